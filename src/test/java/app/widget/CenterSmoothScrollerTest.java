/*
 * Checks that CenterSmoothScroller moves an item's centre onto the list box's centre, and that its
 * scroll speed follows screen density.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CenterSmoothScrollerTest {
    @Test
    public void scrollsTheItemCentreToTheBoxCentre() {
        CenterSmoothScroller scroller = new CenterSmoothScroller(RuntimeEnvironment.getApplication());
        // An item spanning 100..300 has its centre at 200 and the box 0..1000 has its centre at
        // 500, so the move is 300. The second case gives 500 - 900 = -400, whatever snap
        // preference is passed.
        assertEquals(300, scroller.calculateDtToFit(100, 300, 0, 1000, -1));
        assertEquals(-400, scroller.calculateDtToFit(800, 1000, 0, 1000, 1));
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.densityDpi = 400;
        // At 400 dpi the result is 0.25, which is 100 divided by densityDpi.
        assertEquals(0.25f, scroller.calculateSpeedPerPixel(metrics), 0f);
    }
}
