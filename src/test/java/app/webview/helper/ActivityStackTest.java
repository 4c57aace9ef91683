/*
 * Tests the singleton ActivityStack. Its activities list is cleared first because it keeps entries
 * across tests.
 */
package app.webview.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {
    @Test
    public void popFinishesOnlyWhenForcedAndRemoveDropsEveryEntry() {
        ActivityStack stack = ActivityStack.getInstance();
        assertSame(stack, ActivityStack.getInstance());
        stack.activities.clear();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        stack.push(first, "web");
        stack.push(second, "web");
        // first is pushed twice, giving first, second, first from bottom to top.
        stack.push(first, "web");

        // pop(false) drops the top first without finishing it. pop(true) then drops second and
        // finishes it, leaving only the bottom first.
        stack.pop(false);
        assertFalse(first.isFinishing());
        stack.pop(true);
        assertTrue(second.isFinishing());

        stack.push(first, "again");
        // remove drops both entries for first. pop(true) on the empty stack neither throws nor
        // changes it.
        stack.remove(first);
        assertTrue(stack.activities.isEmpty());
        stack.pop(true);
        assertEquals(0, stack.activities.size());
    }
}
