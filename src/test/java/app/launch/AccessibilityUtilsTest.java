/*
 * Checks AccessibilityUtils against Robolectric's AccessibilityManager. It reports false for a
 * null context and true only after the shadow enables the manager. setDescription leaves an
 * existing description alone on an empty text and does nothing for a null view.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityUtilsTest {
    @Test
    public void reportsTheServiceStateAndKeepsDescriptionsOnEmptyText() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AccessibilityUtils.isAccessibilityEnabled(null));
        assertFalse(AccessibilityUtils.isAccessibilityEnabled(context));
        // Robolectric's manager starts disabled, and the shadow switches it on for this
        // application.
        shadowOf((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        assertTrue(AccessibilityUtils.isAccessibilityEnabled(context));

        View view = new View(context);
        AccessibilityUtils.setDescription(view, "播放");
        AccessibilityUtils.setDescription(view, "");
        AccessibilityUtils.setDescription(null, "x");
        assertEquals("播放", view.getContentDescription());
    }
}
