/*
 * Lets a subclass decide each item's gaps from its adapter position. The framework's
 * getItemOffsets calls the abstract overload and copies its four values into the item's rect.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps around each item, given by position.
 */
public abstract class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    /** The gaps of one item. */
    public static class ItemOffsets {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /** Gaps that start at none. */
    public static class DefaultItemOffsets extends ItemOffsets {
    }

    public abstract ItemOffsets getItemOffsets(int position, RecyclerView parent);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The position can be RecyclerView.NO_POSITION (-1) for an item being removed. The
        // returned offsets must not be null, since their fields are read at once.
        ItemOffsets offsets = getItemOffsets(parent.getChildAdapterPosition(view), parent);
        outRect.set(offsets.left, offsets.top, offsets.right, offsets.bottom);
    }
}
