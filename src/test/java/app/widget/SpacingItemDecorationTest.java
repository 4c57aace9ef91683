/*
 * Lays six 100x100 items into a 600x2000 px RecyclerView under grid and staggered layout managers,
 * then reads the offsets SpacingItemDecoration gives each item. The offsets helper builds the
 * list, its adapter and its layout, and asks the layout manager for each child's decoration rect.
 * Each test compares those strings by adapter position. The cases are spacing with outer edges,
 * spacing without edges with a skipped header and footer, and a full-span staggered item.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpacingItemDecorationTest {

    /** Lays out six items in a list of 600x2000 px and returns each item's offsets as "l,t,r,b". */
    private static String[] offsets(RecyclerView.LayoutManager manager, SpacingItemDecoration decoration,
                                    int fullSpanPosition) {
        // A started activity supplies a context with a window and a theme for the views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // The layout params come from the manager under test. In a staggered grid they are
                // StaggeredGridLayoutManager.LayoutParams, so the bind step can set full span on
                // them.
                item.setLayoutParams(manager.generateLayoutParams(new ViewGroup.LayoutParams(100, 100)));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Only staggered params carry a full-span flag, and a fullSpanPosition of -1
                // leaves every item at one span.
                if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams())
                            .setFullSpan(position == fullSpanPosition);
                }
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // An exact measure followed by a layout pass makes the list place its children. 2000 px of
        // height holds all six 100 px items, so every result slot gets filled.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        String[] result = new String[6];
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            Rect rect = new Rect();
            // Fills rect with the offsets the decoration supplied for this child.
            manager.calculateItemDecorationsForChild(child, rect);
            // Results are stored by adapter position, because child order need not match it.
            result[list.getChildAdapterPosition(child)] = rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
        }
        return result;
    }

    @Test
    public void gridWithEdgesSplitsSpacingByColumn() {
        // With edges, 30 px spacing and 3 columns, the left/right pairs are 30/10, 20/20 and
        // 10/30. Each item gives up 40 px, and every gap between columns adds up to 30, for
        // example 10 + 20. Only the first row gets a top offset.
        String[] o = offsets(new GridLayoutManager(null, 3), new SpacingItemDecoration(30, true).setFooterCount(0), -1);
        assertEquals("30,30,10,30", o[0]);
        assertEquals("20,30,20,30", o[1]);
        assertEquals("10,30,30,30", o[2]);
        assertEquals("30,0,10,30", o[3]);
    }

    @Test
    public void gridWithoutEdgesSkipsHeaderAndFooter() {
        GridLayoutManager grid = new GridLayoutManager(null, 3);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 3 : 1;
            }
        });
        // Position 0 spans all three columns and is skipped because the start position is 1. The
        // last item, position 5, gets nothing because the footer count is left unset here.
        String[] o = offsets(grid, new SpacingItemDecoration(30, false).setStartPosition(1), -1);
        assertEquals("0,0,0,0", o[0]);
        // Without edges the pairs are 0/20, 10/10 and 20/0, so the outer sides stay flush while
        // the inner gaps still sum to 30.
        assertEquals("0,0,20,0", o[1]);
        assertEquals("10,0,10,0", o[2]);
        assertEquals("20,0,0,0", o[3]);
        // Position 4 starts the second data row, so it takes the 30 px top offset.
        assertEquals("0,30,20,0", o[4]);
        assertEquals("0,0,0,0", o[5]);
    }

    @Test
    public void staggeredFullSpanItemEndsTheFirstRow() {
        String[] o = offsets(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL),
                new SpacingItemDecoration(30, true).setFooterCount(0), 1);
        assertEquals("30,30,10,30", o[0]);
        // The full-span item gets only a bottom offset and closes the first row, so position 2
        // opens a new row in the first column with no top offset.
        assertEquals("0,0,0,30", o[1]);
        assertEquals("30,0,10,30", o[2]);
    }
}
