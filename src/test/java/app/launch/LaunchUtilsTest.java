/*
 * Checks two helpers. AnalyticsCacheUtils.shouldRecordEvent answers true for a type-and-item pair
 * only the first time until its cache is cleared, and parseLongOrZero turns unparsable text into
 * 0. JsonConverter.toMap turns nested org.json objects and arrays into plain maps and lists.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LaunchUtilsTest {
    @Test
    public void anEventIsRecordedOncePerDayForEachTypeAndItem() {
        // Clearing first keeps pairs recorded by other tests from affecting the answers.
        AnalyticsCacheUtils.clearCache();
        assertTrue(AnalyticsCacheUtils.shouldRecordEvent("view", "42"));
        assertFalse(AnalyticsCacheUtils.shouldRecordEvent("view", "42"));
        // The same item under another type is a separate pair, so it records again.
        assertTrue(AnalyticsCacheUtils.shouldRecordEvent("share", "42"));
        AnalyticsCacheUtils.clearCache();
        assertTrue(AnalyticsCacheUtils.shouldRecordEvent("view", "42"));
        assertEquals(0, AnalyticsCacheUtils.parseLongOrZero("soon"));
    }

    @Test
    public void jsonBecomesMapsAndLists() throws Exception {
        Map<String, Object> map = JsonConverter.toMap(new JSONObject("{\"a\":1,\"b\":{\"c\":[\"x\",{\"d\":true}]}}"));
        // Numbers keep their boxed Integer type, so they compare equal to 1.
        assertEquals(1, map.get("a"));
        List<?> list = (List<?>) ((Map<?, ?>) map.get("b")).get("c");
        assertEquals("x", list.get(0));
        assertEquals(true, ((Map<?, ?>) list.get(1)).get("d"));
    }
}
