/*
 * Checks Core2Application's app-wide lifecycle handling against a backend server that BackendRule
 * starts for each test. Site flags saved through LocalDataManager decide the behaviour: one flag
 * makes going to the background show a toast, and another posts an AppBackFromSystemSettingEvent
 * on return from system settings. Foreground, background and memory callbacks are sent to the
 * server as statistic events. The test reads them back by polling, because they arrive
 * concurrently.
 */
package com.dravator.basic.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravator.basic.core.base.ActivityTracker;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.AppBackFromSystemSettingEvent;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.utils.SiteVariantFlags;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import appstate.SystemSettingTracker;
import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class Core2ApplicationTest {
    /**
     * Starts the server and runs Rx work in line for each test, then undoes both afterwards.
     */
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Robolectric creates the manifest's application class, so the cast gives the real app
     * instance.
     */
    private final Core2Application app = (Core2Application) RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(AppBackFromSystemSettingEvent event) {
        events.add(event);
    }

    /**
     * Stores site info with a fixed id plus the given JSON fields, then refreshes SiteVariantFlags
     * so the new flags take effect.
     */
    private static void useSiteConfig(String json) {
        new LocalDataManager(RuntimeEnvironment.getApplication()).saveSiteInfo(new Gson().fromJson(
                "{\"id\":\"ea1cf11ceacd4d6b914fa9d78e550b91\"," + json + "}", RequestSiteInfoResult.class));
        SiteVariantFlags.refresh();
    }

    /** The statistic events the server has received (sent side by side, so in any order), waiting a little for the ones still on their way. */
    private List<String> statistics(int expected) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // Polls up to 100 times, 20 ms apart, about 2 s in all. It rebuilds the list from scratch
        // on each pass so the list is a fresh snapshot. An event with a level reads as "name
        // level".
        for (int i = 0; i < 100 && names.size() < expected; i++) {
            Thread.sleep(20);
            names.clear();
            for (Map<String, String> event : backend.server.recorded("statistic")) {
                names.add(event.get("event") + (event.containsKey("level") ? " " + event.get("level") : ""));
            }
        }
        return names;
    }

    @Test
    public void foregroundAndBackgroundAreTrackedAndReported() throws Exception {
        useSiteConfig("\"backgroundHint\":true");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Once resumed, the activity is the tracker's current activity.
        assertSame(controller.get(), ActivityTracker.INSTANCE.getCurrentActivity());
        // Stopping the only activity sends the app to the background, which shows the toast under
        // the backgroundHint flag.
        controller.pause().stop();
        assertEquals("新闻已切换到后台运行", ShadowToast.getTextOfLatestToast());
        app.onLowMemory();
        app.onTrimMemory(20);
        // Waits for four events: foreground from setup, background from stop, and the two memory
        // calls.
        List<String> reported = statistics(4);
        // Sorted because the events may arrive in any order.
        reported.sort(null);
        assertEquals(List.of("app_background", "app_foreground", "low_memory", "trim_memory 20"), reported);
        controller.destroy();
        // Destroying the activity clears the tracker.
        assertNull(ActivityTracker.INSTANCE.getCurrentActivity());
    }

    @Test
    public void returnFromSystemSettingsIsPostedOnce() {
        useSiteConfig("\"systemSettingReturn\":true");
        EventBus.getDefault().register(this);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause().stop();
        // Marks the app as inside system settings while it is in the background.
        SystemSettingTracker.setInSystemSetting(true);
        // The first return posts the event and clears the flag. The later stop and start find the
        // flag cleared and post nothing more.
        controller.start().resume().pause().stop();
        controller.start();
        EventBus.getDefault().unregister(this);
        assertEquals(1, events.size());
        assertTrue(!SystemSettingTracker.isInSystemSetting());
        // No toast appears, because this site config lacks backgroundHint.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
