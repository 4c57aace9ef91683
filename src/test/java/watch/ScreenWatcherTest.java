/*
 * Checks that the singleton ScreenWatcher puts one content observer on external images while a
 * page is registered, and removes it when the page is unregistered.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenWatcherTest {
    @Test
    public void itWatchesTheImagesWhileRegistered() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenWatcher.getInstance().register(page);
        // Registering the same page twice still leaves a single observer.
        ScreenWatcher.getInstance().register(page);
        assertEquals(1, shadowOf(page.getContentResolver()).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
        // One unregister removes it despite the double register.
        ScreenWatcher.getInstance().unregister(page);
        assertEquals(0, shadowOf(page.getContentResolver()).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
    }
}
