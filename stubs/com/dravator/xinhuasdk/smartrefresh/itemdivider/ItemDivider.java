// Stand-in for the list divider of the maker's SDK (com.dravator.xinhuasdk, not published): a drawable under each
// row of a vertical list (or a line of a colour, from an offset on the left), the last row's only when asked.
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDivider extends RecyclerView.ItemDecoration {
    private final Drawable drawable;
    private final int height;
    private final boolean lastVisible;
    private final int offset;

    private ItemDivider(Builder builder) {
        drawable = builder.drawableRes != 0 ? ContextCompat.getDrawable(builder.context, builder.drawableRes)
                : new android.graphics.drawable.ColorDrawable(ContextCompat.getColor(builder.context, builder.colorRes));
        offset = builder.offset;
        height = builder.height > 0 ? builder.height : Math.max(drawable == null ? 0 : drawable.getIntrinsicHeight(), 1);
        lastVisible = builder.lastVisible;
    }

    private boolean divided(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        return lastVisible || position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, divided(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; drawable != null && i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (divided(child, parent)) {
                drawable.setBounds(parent.getPaddingLeft() + offset, child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height);
                drawable.draw(canvas);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int drawableRes;
        private int height;
        private boolean lastVisible;
        private int colorRes;
        private int offset;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawable(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        public Builder setDrawable(int drawableRes) {
            return drawable(drawableRes);
        }

        public Builder setSize(int width, int height) {
            this.height = height;
            return this;
        }

        public Builder setSize(int sizeRes) {
            height = context.getResources().getDimensionPixelSize(sizeRes);
            return this;
        }

        public Builder setColor(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder setOffset(int offsetRes) {
            offset = context.getResources().getDimensionPixelSize(offsetRes);
            return this;
        }

        public Builder setShowLastDivider() {
            return setLastVisible();
        }

        public Builder setLastVisible() {
            lastVisible = true;
            return this;
        }

        public ItemDivider build() {
            return new ItemDivider(this);
        }
    }
}
