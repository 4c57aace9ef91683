/*
 * Tests ViewHelper's outline clipping, its animated resize with a progress callback, and setSize
 * on a view that has no layout params.
 */
package app.webview.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {
    @Test
    public void roundCornersClipToTheViewSize() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A radius of 0 leaves clipping off. A radius of 12 turns it on, with an outline rectangle
        // the size of the laid-out view, 0,0 to 100 × 40, and a radius of 12.
        ViewHelper.setRoundCorners(view, 0);
        assertFalse(view.getClipToOutline());
        ViewHelper.setRoundCorners(view, 12);
        assertTrue(view.getClipToOutline());
        view.layout(0, 0, 100, 40);
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 100, 40), rect);
        assertEquals(12f, outline.getRadius(), 0f);
    }

    @Test
    public void animateSizeReachesTheTargetAndReportsProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        // The view starts at 100 × 200 inside an attached frame, so layout params exist and the
        // animation runs on the main looper.
        root.addView(view, new FrameLayout.LayoutParams(100, 200));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        List<Float> progress = new ArrayList<>();
        // The target is 300 × 400. Idling 500 ms lets the animation end, after which the params
        // hold the target and the last reported progress is 1.
        ViewHelper.animateSizeFull(view, 300, 400, 100, null, progress::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(400, params.height);
        assertEquals(1f, progress.get(progress.size() - 1), 0f);

        // setSize hands back a view whose layout params carry 5 × 6 even though the view has no
        // parent.
        View loose = ViewHelper.setSize(new View(activity), 5, 6);
        assertEquals(5, loose.getLayoutParams().width);
        assertEquals(6, loose.getLayoutParams().height);
    }
}
