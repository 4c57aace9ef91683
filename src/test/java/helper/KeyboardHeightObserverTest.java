/*
 * Checks that KeyboardHeightObserver reports how much of the window a keyboard covers. The test
 * sets a content view and idles the looper so the first layout is done, then registers a listener
 * that records every reported height in order. Each later step requests a layout and idles again
 * so the observer can run. Changing the default display height fakes the keyboard going up and
 * down.
 */
package helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHeightObserverTest {
    @Test
    public void reportsTheCoveredHeightWhileTheKeyboardIsUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        // Idling before observe lets the first layout finish, so the report of 0 comes from the
        // requestLayout below.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> reports = new ArrayList<>();
        KeyboardHeightObserver.INSTANCE.observe(activity.getWindow(), height -> reports.add(height));
        View decor = activity.getWindow().getDecorView();
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), reports);

        // Robolectric's visible frame is the display: a display shorter than the window stands for a keyboard.
        int screenHeight = decor.getRootView().getHeight();
        // The expected report is the root height minus the shortened display height. It is written
        // with the same integer division, so an odd screenHeight still matches exactly.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(screenHeight / 2);
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0, screenHeight - screenHeight / 2), reports);

        // Restoring the full display height brings the covered height back to 0, and that 0 is
        // reported as a new entry.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(screenHeight);
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0, screenHeight - screenHeight / 2, 0), reports);
    }
}
