/*
 * Checks the exit path on a bare activity: the audio player does not handle the back press
 * (false), then ExitHelper.handleExit reports that it handled the exit and finishes the activity.
 */
package exit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import audio.AudioPlayManager;

@RunWith(RobolectricTestRunner.class)
public class ExitHelperTest {
    @Test
    public void theExitFinishesTheHomePage() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(AudioPlayManager.handleBackPressed(home));
        assertTrue(ExitHelper.handleExit(home));
        assertTrue(home.isFinishing());
    }
}
