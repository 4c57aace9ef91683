/*
 * Smooth scroller for RecyclerView that brings the target item to the middle of the visible area
 * instead of an edge.
 */
package app.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 滚动到中间
 */
public class CenterSmoothScroller extends LinearSmoothScroller {
    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Time per pixel equals 100 ms per inch of screen; at 400 dpi, each pixel takes 0.25 ms.
        return 100f / (float) displayMetrics.densityDpi;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Ignores snapPreference and returns the shift from the view's centre to the box's centre.
        // For example, a box of 0..1000 and a view of 100..300 give 500 - 200 = 300.
        return (boxStart + (boxEnd - boxStart) / 2)
                - (viewStart + (viewEnd - viewStart) / 2);
    }
}
