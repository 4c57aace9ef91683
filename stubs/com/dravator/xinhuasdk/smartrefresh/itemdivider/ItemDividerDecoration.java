// Stand-in for the divider decoration of the maker's SDK (com.dravator.xinhuasdk, not published): a gap of the
// given size between the rows of a vertical list, none after the last.
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    private final int size;

    private ItemDividerDecoration(int size) {
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = position >= 0 && position < state.getItemCount() - 1 ? size : 0;
    }

    public static class Builder {
        private final Context context;
        private int size;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder sizeRes(int sizeRes) {
            return size(context.getResources().getDimensionPixelSize(sizeRes));
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public ItemDividerDecoration build() {
            return new ItemDividerDecoration(size);
        }
    }
}
