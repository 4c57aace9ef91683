/*
 * ItemTouchHelper callback for reordering items by drag only, with swipe turned off. Grid-like
 * layouts may drag in four directions and other layouts only up and down. Every accepted move is
 * reported to an ItemMoveListener with the source and target adapter positions.
 */
package app.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

import drag.ItemMoveListener;

public class ItemMoveCallback extends ItemTouchHelper.Callback {
    public ItemMoveListener itemMoveListener;

    public ItemMoveCallback(ItemMoveListener adapter) {
        itemMoveListener = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = 0;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Flexbox, grid and staggered layouts place items side by side, so horizontal moves are
        // allowed there; any other layout manager allows vertical moves only.
        if (layoutManager instanceof FlexboxLayoutManager
                || layoutManager instanceof GridLayoutManager
                || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        // Moves between items of different view types are refused, so an item can only take the
        // place of one of the same type.
        if (srcViewHolder.getItemViewType() != targetViewHolder.getItemViewType()) {
            return false;
        }
        if (itemMoveListener != null) {
            itemMoveListener.onItemMove(srcViewHolder.getAdapterPosition(),
                    targetViewHolder.getAdapterPosition());
        }
        // Returns true even without a listener, so the helper treats the move as accepted.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
