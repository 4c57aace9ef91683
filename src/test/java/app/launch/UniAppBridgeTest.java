package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import backend.BackendRule;
import io.dcloud.feature.sdk.UniMPActivity;

/**
 * Opening a uni mini-program by its id through UniAppBridge and the UniService that ARouter finds:
 * fetched and released first when it is not on the device or its version code differs.
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppBridgeTest {
    private static final String URL = "https://hoo.news.example/hoo/wgt/demo-app.wgt";

    @Rule
    public BackendRule backend = new BackendRule();

    static UniMPActivity opened(Activity host) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UniMPActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UniMPActivity.class, intent).setup().get();
    }

    @Test
    public void opensAProgramByItsIdFetchingItWhenMissingOrChanged() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(UniAppBridge.INSTANCE.isAppReady("__UNI__CARD"));
        UniAppBridge.INSTANCE.openAppWithCode(host, "__UNI__CARD", "pages/detail?id=1", 103, URL);
        UniMPActivity page = opened(host);
        String entry = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(entry.endsWith("/unimp/__UNI__CARD/www/index.html#/pages/detail?id=1"));
        assertEquals(103, UniAppBridge.INSTANCE.getAppInfo("__UNI__CARD").optInt("code"));

        // the same code: opened as it is; another code with a package address: fetched again first
        File marker = new File(new File(entry.substring("file://".length(), entry.indexOf('#'))).getParentFile(), "marker");
        assertTrue(marker.createNewFile());
        UniAppBridge.INSTANCE.openAppWithCode(host, "__UNI__CARD", null, 103, URL);
        opened(host);
        assertTrue(marker.exists());
        UniAppBridge.INSTANCE.openAppWithCode(host, "__UNI__CARD", "pages/a", 104, URL);
        UniMPActivity last = opened(host);
        assertFalse(marker.exists());

        UniAppBridge.INSTANCE.release();
        assertTrue(last.isFinishing());

        // not on the device and no package address: nothing to open
        UniAppBridge.INSTANCE.openAppWithCode(host, "__UNI__NONE", "pages/a", null, null);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
