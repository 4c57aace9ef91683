/*
 * Checks that TextChangeWatcher forwards each text change to its listener together with the field
 * it watches, so one listener can serve several fields.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextChangeWatcherTest {
    @Test
    public void forwardsEachChangeWithItsField() {
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        EditText phone = new EditText(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        TextChangeWatcher.TextChangedListener listener = (s, view) -> seen.add((view == name ? "name:" : "phone:") + s);
        name.addTextChangedListener(new TextChangeWatcher(name, listener));
        phone.addTextChangedListener(new TextChangeWatcher(phone, listener));
        // A second watcher with a null listener on the same field must not fail or report
        // anything.
        phone.addTextChangedListener(new TextChangeWatcher(phone, null));
        // setText and append each produce exactly one report.
        name.setText("Li");
        phone.append("1");
        assertEquals(List.of("name:Li", "phone:1"), seen);
    }
}
