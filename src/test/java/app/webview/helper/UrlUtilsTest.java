/*
 * Tests UrlUtils: parsing a URL query into a typed Bundle or a String map, and openUrl. openUrl
 * returns false when it leaves a URL alone and true when it starts an activity for it. Its
 * behaviour depends on the shared static appLinkEnabled flag, which each openUrl test sets first.
 */
package app.webview.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {
    @Test
    public void bundleTypesEachKnownParameter() {
        // widthPercent becomes a float and showProgress an int, and values are percent-decoded.
        // Only the first '=' splits, so k=a=b gives "a=b", and a part with no '=' is skipped. The
        // fragment stays in the last value, giving "x#top".
        Bundle b = UrlUtils.parseBundle("https://h.example/p?widthPercent=0.5&showProgress=1&title=%E6%96%B0&k=a=b&bare&title2=x#top");
        assertEquals(0.5f, b.getFloat("widthPercent"), 0f);
        assertEquals(1, b.getInt("showProgress"));
        assertEquals("新", b.getString("title"));
        assertEquals("a=b", b.getString("k"));
        assertFalse(b.containsKey("bare"));
        assertEquals("x#top", b.getString("title2"));
        // A URL with no query gives an empty bundle, and a bad escape such as %zz gives an empty
        // string.
        assertTrue(UrlUtils.parseBundle("https://h.example/p").isEmpty());
        assertEquals("", UrlUtils.parseBundle("https://h.example/p?title=%zz").getString("title"));
    }

    @Test
    public void bundleSkipsANumberThatIsNone() {
        // Numeric keys whose value is empty or not a number, such as heightPercent= and
        // hideTopView=yes, are left out rather than stored. title is still kept.
        Bundle b = UrlUtils.parseBundle("https://h.example/p?heightPercent=&hideTopView=yes&title=t");
        assertFalse(b.containsKey("heightPercent"));
        assertFalse(b.containsKey("hideTopView"));
        assertEquals("t", b.getString("title"));
    }

    @Test
    public void paramMapKeepsStringsAndBlanksBadEscapes() {
        // %20 decodes to a space, and %zz blanks the value instead of failing.
        Map<String, String> map = UrlUtils.parseParamMap("https://h.example/p?a=1&b=%zz&c=%20x");
        assertEquals("1", map.get("a"));
        assertEquals("", map.get("b"));
        assertEquals(" x", map.get("c"));
    }

    @Test
    public void openUrlLeavesWebLinksAndStartsOthers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UrlUtils.appLinkEnabled.set(true);
        // An http link to an .apk is left alone while the flag is on. A tel: URI is started as
        // ACTION_VIEW with that data.
        assertFalse(UrlUtils.openUrl(activity, "https://h.example/a.apk"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(UrlUtils.openUrl(activity, "tel:10086"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("tel:10086", started.getDataString());
    }

    @Test
    public void failedLaunchHandsTheNextApkLinkToTheSystem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UrlUtils.appLinkEnabled.set(true);
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(UrlUtils.openUrl(activity, "weixin://dl"));
        assertFalse(UrlUtils.appLinkEnabled.get());

        shadowOf(activity.getApplication()).checkActivities(false);
        assertTrue(UrlUtils.openUrl(activity, "https://h.example/a.apk"));
        assertTrue(UrlUtils.appLinkEnabled.get());
        assertFalse(UrlUtils.openUrl(activity, "https://h.example/a.apk"));
    }
}
