/*
 * Tests that KeyboardHeightAdjuster, once attached, gives the first child of the content frame a
 * fixed layout height. That height follows the bottom of the window's visible display frame, so it
 * shrinks when a keyboard covers part of the screen and returns when it goes.
 */
package app.webview.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHeightAdjusterTest {
    @Test
    public void keyboardCoverShrinksTheContentAndItsHidingRestoresIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // attach runs after the first layout, and requestLayout then gives it a new layout pass to
        // measure.
        KeyboardHeightAdjuster.attach(activity);
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        content.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        int fullHeight = content.getHeight();
        int screenHeight = content.getRootView().getHeight();
        // With nothing covering the window, the child's height is written as an explicit value
        // equal to its full height.
        assertEquals(fullHeight, content.getLayoutParams().height);

        // Robolectric's visible frame is the display: a display shorter than the window stands for a keyboard.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(screenHeight / 2);
        content.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        Rect frame = new Rect();
        content.getWindowVisibleDisplayFrame(frame);
        // With the display at half height, the visible frame ends at screenHeight / 2, and the
        // child's height is set to that bottom.
        assertEquals(screenHeight / 2, frame.bottom);
        assertEquals(frame.bottom, content.getLayoutParams().height);

        // Restoring the display height brings the child back to its original full height.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(screenHeight);
        content.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fullHeight, content.getLayoutParams().height);
    }
}
