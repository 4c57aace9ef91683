/*
 * Adds even spacing around items in grid and staggered-grid lists, skipping header items before
 * startPosition and the trailing footer items. For each item, it works out the item's column and
 * how many columns fit. It then splits spacing between left and right (top and bottom in
 * horizontal lists), so every gap between two items adds up to spacing. includeEdge also puts
 * spacing along the outer edges. Values taken from the layout manager are stored in fields and
 * reused across calls.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 带间距的布局的间距分割线设置
 * RecyclerView的间距分割线设置
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * orientation starts at 1, the vertical value. footerCount starts at 1, so the last item gets
     * no spacing unless setFooterCount changes it. spanCount is overwritten on each call from the
     * layout manager.
     */
    public int spacing, spanCount, orientation = 1, startPosition, footerCount = 1;
    /**
     * firstFullSpanIndex remembers the first full-span item seen in the first row of a staggered
     * grid and is never reset in this class.
     */
    public int firstFullSpanIndex = -1, lastIndex = -1;
    public boolean includeEdge;

    /**
     * spacing is in pixels, since it is written straight into the offsets Rect.
     */
    public SpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * Sets the number of trailing items that get no spacing. With 10 items and a count of 1, only
     * index 9 is skipped; with 0, none are.
     */
    public SpacingItemDecoration setFooterCount(int count) {
        this.footerCount = count;
        return this;
    }

    /**
     * Items below this adapter position, such as headers, get no spacing. The value is subtracted
     * before the first-row checks.
     */
    public SpacingItemDecoration setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int itemCount = state.getItemCount();
        int lastIndex = itemCount - 1;

        int realPosition = parent.getChildAdapterPosition(view);
        if (realPosition < startPosition || realPosition > lastIndex - footerCount) {
            // Headers and footers leave here without any offsets from this decoration.
            return;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int position = 0;
        int spanGroupIndex = -1;
        boolean fullSpan = false;

        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
            //列数
            int spanCount = manager.getSpanCount();
            //占据列数
            int spanSize = spanSizeLookup.getSpanSize(realPosition);
            orientation = manager.getOrientation();
            // An item wider than one column is treated as if the grid had fewer columns. With 4
            // columns and a span size of 2, the effective count is 2, and dividing the column
            // index by spanSize below puts position in the same units.
            this.spanCount = spanCount / spanSize;

            //当前item所在列
            position = spanSizeLookup.getSpanIndex(realPosition, spanCount) / spanSize;
            //当前item所在行, 减去head头部数
            spanGroupIndex = spanSizeLookup.getSpanGroupIndex(realPosition, spanCount) - startPosition;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager.LayoutParams layoutParams
                    = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            orientation = manager.getOrientation();
            //当前item所在列
            position = layoutParams.getSpanIndex();
            //是否占满一行
            fullSpan = layoutParams.isFullSpan();
            // Assigns the field directly, whereas the grid branch writes this.spanCount from its
            // own local.
            spanCount = manager.getSpanCount();
        }
        // 获取绘制的位置, 之前需要去掉head头部
        realPosition -= startPosition;

        // With edges, spacing 30 and three vertical columns, columns 0, 1 and 2 get left/right
        // offsets of 30/10, 20/20 and 10/30. The outer edges get 30, and each inner gap gets 10+20
        // or 20+10 = 30.
        if (includeEdge) {
            if (fullSpan) {
                // Full-span items get no side offsets, since they have no neighbours in their row.
                outRect.left = 0;
                outRect.right = 0;
            } else {
                if (orientation == OrientationHelper.VERTICAL) {
                    outRect.left = spacing - position * spacing / spanCount;
                    outRect.right = (position + 1) * spacing / spanCount;
                } else {
                    outRect.top = spacing - position * spacing / spanCount;
                    outRect.bottom = (position + 1) * spacing / spanCount;
                }
            }

            // With edges, only the first row gets leading spacing on top (or left). Every item
            // gets trailing spacing below (or right), which also supplies the gaps between rows.
            if (spanGroupIndex > -1) {
                if (spanGroupIndex < 1 && realPosition < spanCount) {
                    if (orientation == OrientationHelper.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            } else {
                // In a staggered grid, the first row ends early at the first full-span item found
                // there; items from that index on get no leading spacing.
                if (firstFullSpanIndex == -1 && realPosition < spanCount && fullSpan) {
                    firstFullSpanIndex = realPosition;
                }
                if ((firstFullSpanIndex == -1 || realPosition < firstFullSpanIndex)
                        && realPosition < spanCount) {
                    if (orientation == OrientationHelper.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            }

            if (orientation == OrientationHelper.VERTICAL) {
                outRect.bottom = spacing;
            } else {
                outRect.right = spacing;
            }
        } else {
            // Without edges, spacing 30 and three columns give left/right offsets of 0/20, 10/10
            // and 20/0. The outer edges stay flush, and each inner gap still totals 30.
            if (fullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                if (orientation == OrientationHelper.VERTICAL) {
                    outRect.left = position * spacing / spanCount;
                    outRect.right = spacing - (position + 1) * spacing / spanCount;
                } else {
                    outRect.top = position * spacing / spanCount;
                    outRect.bottom = spacing - (position + 1) * spacing / spanCount;
                }
            }

            if (spanGroupIndex > -1) {
                // Without edges, every row except the first gets leading spacing, which creates
                // the gaps between rows.
                if (spanGroupIndex >= 1) {
                    if (orientation == OrientationHelper.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            } else {
                if (firstFullSpanIndex == -1 && realPosition < spanCount && fullSpan) {
                    firstFullSpanIndex = realPosition;
                }
                // In a staggered grid, leading spacing goes to items past the first spanCount and
                // to full-span items other than index 0. Once a full-span item has been seen in
                // the first row, every item except index 0 gets it too.
                if (realPosition >= spanCount
                        || fullSpan && realPosition != 0 || firstFullSpanIndex != -1 && realPosition != 0) {
                    if (orientation == OrientationHelper.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            }
        }
    }
}
