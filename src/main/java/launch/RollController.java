/*
 * Auto-advances horizontal RecyclerViews. startRoll posts a repeating step on the view, and
 * stopRoll removes it. Every INTERVAL milliseconds the step smooth-scrolls to the next adapter
 * position, wrapping to 0. Both calls share the map from view to step, so stopRoll cancels exactly
 * the runnable that startRoll posted.
 */
package launch;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Rolls a horizontal strip on by one item every few seconds, back to the first after the last, until it is stopped.
 */
public class RollController {
    public static final RollController instance = new RollController();
    static final long INTERVAL = 3000L;

    /**
     * Weak keys let a view dropped without stopRoll leave the map; a view already in the map is
     * not started a second time.
     */
    private final Map<RecyclerView, Runnable> rolls = new WeakHashMap<>();

    public void startRoll(RecyclerView recyclerView) {
        if (rolls.containsKey(recyclerView)) {
            return;
        }
        Runnable step = new Runnable() {
            private int position;

            @Override
            public void run() {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter != null && adapter.getItemCount() > 1) {
                    // The position starts at 0, so with 3 items the step scrolls to 1, 2, 0, 1 and
                    // so on; with 0 or 1 items nothing scrolls, but the step keeps rescheduling
                    // itself.
                    position = (position + 1) % adapter.getItemCount();
                    recyclerView.smoothScrollToPosition(position);
                }
                recyclerView.postDelayed(this, INTERVAL);
            }
        };
        rolls.put(recyclerView, step);
        recyclerView.postDelayed(step, INTERVAL);
    }

    public void stopRoll(RecyclerView recyclerView) {
        Runnable step = rolls.remove(recyclerView);
        if (step != null) {
            recyclerView.removeCallbacks(step);
        }
    }
}
