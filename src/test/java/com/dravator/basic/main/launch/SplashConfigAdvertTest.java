/*
 * Drives the launch from the site config onwards: the theme colour and gray mode taken from a
 * served or stored config, the splash ad from a cached ad config, and launch data that skips the
 * ad and is routed. Each test starts the activity through Launcher against its own backend server.
 * Ads need a second launch, because the first one only fetches and caches the ad config.
 * stateWithoutAnAdsTime waits less than an ad would take, so reaching FINISHED within that time
 * shows no ad was shown.
 */
package com.dravator.basic.main.launch;

import static com.dravator.basic.main.launch.BaseLaunchActivity.LaunchState.AD_SHOWING;
import static com.dravator.basic.main.launch.BaseLaunchActivity.LaunchState.FINISHED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceActivity;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.launch.ChannelPageActivity;
import backend.BackendRule;

/** The launch from the site config on: config applied, the splash ad, launch data that skips it. */
@RunWith(RobolectricTestRunner.class)
public class SplashConfigAdvertTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The number of pages in the main view pager, used as the count of bottom tabs the config
     * produced.
     */
    private static int tabs(SplashMainActivity activity) {
        return ((NoScrollViewPager) activity.findViewById(R.id.view_pager_main)).getAdapter().getCount();
    }

    /**
     * The ad is on screen while a SplashAdvertFragment is among the activity's fragments.
     */
    private static boolean hasAdvert(SplashMainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SplashAdvertFragment);
    }

    /** Waits at most 2.5 s for the end of the launch: less than an ad would take (3 s after it shows). */
    private static BaseLaunchActivity.LaunchState stateWithoutAnAdsTime(SplashMainActivity activity) {
        // 25 rounds of 100 ms give 2.5 s, half a second less than an ad's 3 s.
        for (int i = 0; i < 25 && activity.currentLaunchState() != FINISHED; i++) {
            Launcher.settle(100);
        }
        return activity.currentLaunchState();
    }

    @Test
    public void fetchedConfigSetsTheThemeColourAndGray() throws Exception {
        Launcher.serveSite(backend.server, site -> {
            site.getAsJsonObject("appTheme").addProperty("themeColor", "#1E88E5");
            site.addProperty("globalGray", true);
        });
        SplashMainActivity activity = Launcher.home();
        // Compared in lower case, so the case of the stored colour string does not affect the
        // result.
        assertEquals("#1e88e5", EmptyLayout.themeColor.toLowerCase());
        // 0xFF1E88E5 is the served colour with full alpha; both refresh headers keep it in static
        // fields.
        assertEquals(0xFF1E88E5, CustomRefreshHeader.k);
        assertEquals(0xFF1E88E5, SmartRefreshHeaderView.themeColor);
        View decor = activity.getWindow().getDecorView();
        // Gray mode shows as a hardware layer on the decor view, whose layer paint (read by
        // reflection) has a colour matrix filter.
        assertEquals(View.LAYER_TYPE_HARDWARE, decor.getLayerType());
        Paint paint = ReflectionHelpers.getField(decor, "mLayerPaint");
        assertTrue(paint.getColorFilter() instanceof ColorMatrixColorFilter);
    }

    @Test
    public void failedConfigRequestUsesTheStoredConfig() throws Exception {
        // The config is changed before it is stored: a green theme, and the fourth entry removed
        // from footList.
        JsonObject site = backend.server.data("site.sitejson").getAsJsonObject();
        site.getAsJsonObject("appTheme").addProperty("themeColor", "#2E7D32");
        site.getAsJsonObject("appTheme").getAsJsonArray("footList").remove(3);
        Launcher.storeSite(site);
        // With the server stopped the config request fails, so the 3 tabs and the green colour can
        // only come from the stored config.
        backend.server.stop();
        SplashMainActivity activity = Launcher.home();
        assertEquals(FINISHED, activity.currentLaunchState());
        assertEquals(3, tabs(activity));
        assertEquals(0xFF2E7D32, CustomRefreshHeader.k);
        // No layer on the decor view means gray mode stays off.
        assertEquals(View.LAYER_TYPE_NONE, activity.getWindow().getDecorView().getLayerType());
    }

    @Test
    public void cachedAdShowsUntilSkippedThenTheHomeShell() {
        // The first launch shows no ad but caches the ad config for the next one.
        Launcher.home();
        // a first launch shows no ad; a later one shows the ad of the cached ad config
        SplashMainActivity activity = Launcher.start(Launcher.launchIntent()).get();
        // Up to 3 s for the skip button to appear.
        for (int i = 0; i < 30 && activity.findViewById(R.id.tv_skip) == null; i++) {
            Launcher.settle(100);
        }
        assertEquals(AD_SHOWING, activity.currentLaunchState());
        assertTrue(hasAdvert(activity));
        activity.findViewById(R.id.tv_skip).performClick();
        Launcher.settle(100);
        assertEquals(FINISHED, activity.currentLaunchState());
        assertFalse(hasAdvert(activity));
        // After the skip the fragment is removed and its button is no longer in the view tree.
        assertNull(activity.findViewById(R.id.tv_skip));
        assertEquals(4, tabs(activity));
    }

    @Test
    public void withoutAnAdTheLaunchGoesStraightOn() {
        // With this route the cached ad config holds no ads, so the second launch has nothing to
        // show.
        backend.server.route("/json/config/ad.adjson", request -> Map.of("osAd", false, "videoList", List.of(), "picList", List.of()));
        Launcher.home();
        SplashMainActivity activity = Launcher.start(Launcher.launchIntent()).get();
        assertEquals(FINISHED, stateWithoutAnAdsTime(activity));
        assertFalse(hasAdvert(activity));
        assertEquals(4, tabs(activity));
    }

    @Test
    public void launchDataIsRoutedAndTheAdSkipped() {
        Launcher.home();
        List<Intent> started = new ArrayList<>();
        // Three kinds of launch data: a "data" extra with a URL, a deep link URI, and a shortcut
        // channel extra.
        for (Intent intent : List.of(
                Launcher.launchIntent().putExtra("data", "{\"title\":\"要闻\",\"url\":\"https://news.example/a/1\"}"),
                Launcher.launchIntent().setData(Uri.parse("dravator://app/main/activity/ServiceActivity")),
                Launcher.launchIntent().putExtra("SHORTCUT_EXTRA_PARAM_CHANNEL_DATA", "{\"id\":\"c-local\",\"name\":\"本地\"}"))) {
            SplashMainActivity activity = Launcher.start(intent).get();
            // the ad cached by the first launch would show for 3 s
            assertEquals(FINISHED, stateWithoutAnAdsTime(activity));
            // After the launch the intent no longer counts as carrying launch data.
            assertFalse(activity.hasLaunchData(activity.getIntent()));
            assertEquals(4, tabs(activity));
            // Each launch should have started exactly one page, which is checked below.
            started.add(shadowOf(activity).getNextStartedActivity());
        }
        // The "data" extra opens its URL, the deep link opens ServiceActivity, and the shortcut
        // opens ChannelPageActivity.
        assertEquals("https://news.example/a/1", started.get(0).getDataString());
        assertEquals(ServiceActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals(ChannelPageActivity.class.getName(), started.get(2).getComponent().getClassName());
    }
}
