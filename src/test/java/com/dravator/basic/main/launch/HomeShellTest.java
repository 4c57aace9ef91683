/*
 * Tests for the launcher's home shell, and for the intents a running launcher receives. `home`
 * starts the launch and waits past the agreement, so tests work on a finished launch. Tabs are
 * found by walking the bottom bar for views with a given id, in layout order, so a tab index
 * equals its position in the bar. `newIntent` clears earlier recorded starts before delivering an
 * intent, so each check sees only what that intent caused. Every test must assign `controller`,
 * because tearDown pauses, stops and destroys it.
 */
package com.dravator.basic.main.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.QuXianEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.SubscribeCountHelper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import area.QuXianSelector;
import app.launch.ChannelPageActivity;
import backend.BackendRule;

/** The home shell of the launcher (tabs, badge, keyboard, back) and the intents a running launcher takes. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Assigned by each test, through `home` or directly. tearDown dereferences it unconditionally,
     * so a test that never assigns it fails after it ends.
     */
    private ActivityController<SplashMainActivity> controller;
    private SplashMainActivity activity;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Launcher.agreeAndWait returns the activity once the launch has gone past the agreement step.
     * From then on, tabs and the pager exist.
     */
    private void home() {
        controller = Launcher.start(Launcher.launchIntent());
        activity = Launcher.agreeAndWait(controller.get());
    }

    /** Views with the given id inside the view, in layout order. */
    static List<View> views(View view, int id, List<View> into) {
        if (view.getId() == id) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
        return into;
    }

    /**
     * Only the bottom bar is searched, so index i is the i-th foot tab.
     */
    static List<View> tabs(SplashMainActivity activity, int id) {
        return views(activity.findViewById(R.id.magic_indicator_main), id, new ArrayList<>());
    }

    /**
     * The text color of a tab's name shows whether it is selected: the theme color marks the
     * selected tab, and the normal foot color marks the others.
     */
    static int nameColor(SplashMainActivity activity, int tab) {
        return ((TextView) tabs(activity, R.id.tv_foot_name).get(tab)).getCurrentTextColor();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.view_pager_main);
    }

    private void newIntent(Intent intent) {
        // Clearing first means `getNextStartedActivity` afterwards returns only what this intent
        // started, not what the launch started earlier.
        shadowOf(activity).clearNextStartedActivities();
        controller.newIntent(intent);
        Launcher.settle(100);
    }

    @Test
    public void aTabClickShowsItsPageAndMarksItsFoot() {
        home();
        int themeColor = AppThemeInstance.getInstance().getThemeColor();
        int normal = ContextCompat.getColor(activity, R.color.foot_text_normal);
        assertEquals(0, pager().getCurrentItem());
        assertEquals(themeColor, nameColor(activity, 0));

        ((View) tabs(activity, R.id.tv_foot_badge).get(2).getParent().getParent()).performClick();
        Launcher.settle(50);
        assertEquals(2, pager().getCurrentItem());
        assertEquals(themeColor, nameColor(activity, 2));
        assertEquals(normal, nameColor(activity, 0));
        // Selecting a tab resumes that tab's fragment, and moves the theme color from tab 0 to tab
        // 2.
        assertTrue(activity.getMVuPagerAdapter().getFragment(2).isResumed());
    }

    @Test
    public void theSubscribeTabShowsTheUnreadCount() throws Exception {
        // The site config is copied from the backend data, given an extra subscribe entry, and
        // routed back, so the launch builds a fifth tab at index 4.
        JsonObject site = backend.server.data("site.sitejson").getAsJsonObject();
        JsonObject subscribe = new JsonObject();
        subscribe.addProperty("name", "订阅");
        subscribe.addProperty("toolType", "subscribe");
        site.getAsJsonObject("appTheme").getAsJsonArray("footList").add(subscribe);
        backend.server.route("/json/config/site.sitejson", request -> site);
        home();
        List<View> badges = tabs(activity, R.id.tv_foot_badge);
        assertEquals(5, badges.size());
        assertEquals(View.GONE, badges.get(4).getVisibility());

        // The unread count reaches the badge through the default EventBus: 3 shows the badge with
        // "3" on the subscribe tab only, and 0 hides it again.
        EventBus.getDefault().post(new SubscribeCountHelper.UpdateCountEvent(3));
        assertEquals(View.VISIBLE, badges.get(4).getVisibility());
        assertEquals("3", ((TextView) badges.get(4)).getText().toString());
        assertEquals(View.GONE, badges.get(0).getVisibility());
        EventBus.getDefault().post(new SubscribeCountHelper.UpdateCountEvent(0));
        assertEquals(View.GONE, badges.get(4).getVisibility());
    }

    @Test
    public void theBottomBarHidesWhileTheKeyboardIsUp() {
        home();
        View bar = activity.findViewById(R.id.magic_indicator_main);
        View decor = activity.getWindow().getDecorView();
        int screenHeight = decor.getRootView().getHeight();
        assertEquals(View.VISIBLE, bar.getVisibility());

        // The keyboard is simulated by halving the display height and forcing a layout; the bar
        // hides while the height is short.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(screenHeight / 2);
        decor.requestLayout();
        Launcher.settle(50);
        assertEquals(View.GONE, bar.getVisibility());

        // Restoring the full height shows the bar again.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(screenHeight);
        decor.requestLayout();
        Launcher.settle(50);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void backIsIgnoredDuringTheLaunchThenAskedTwiceToExit() {
        controller = Launcher.start(Launcher.launchIntent());
        activity = controller.get();
        // Before the agreement, back does nothing: the page stays open and no toast is shown.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        Launcher.agreeAndWait(activity);
        activity.onBackPressed();
        // After the launch, the first back only shows the exit toast, and the second back
        // finishes.
        assertEquals(activity.getString(R.string.main_string_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPushOrALinkOpensItsPage() {
        home();
        // A push payload in "data" with a url is opened as an ACTION_VIEW of that url. The extra
        // is then emptied on the activity's intent.
        newIntent(new Intent(Launcher.launchIntent()).putExtra("data", "{\"title\":\"突发\",\"url\":\"https://news.example/a/1\"}"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://news.example/a/1", started.getDataString());
        assertEquals("", activity.getIntent().getStringExtra("data"));

        // A deep link is routed to the service page with the raw URI passed along, and the data is
        // then removed from the activity's intent.
        newIntent(new Intent(Launcher.launchIntent()).setData(Uri.parse("xhnews://app/main/activity/ServiceActivity?from=link")));
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("xhnews://app/main/activity/ServiceActivity?from=link", started.getStringExtra(ARouter.RAW_URI));
        assertNull(activity.getIntent().getData());
    }

    /** A subscriber of the district events. */
    public static class QuXianEvents {
        public final List<QuXianEvent> got = new ArrayList<>();

        @Subscribe
        public void on(QuXianEvent event) {
            got.add(event);
        }
    }

    @Test
    public void aDistrictShortcutShowsTheSecondTab() {
        home();
        QuXianEvents events = new QuXianEvents();
        // The subscriber is unregistered in finally, because the default EventBus is shared across
        // the process and a later post could otherwise reach it.
        EventBus.getDefault().register(events);
        try {
            newIntent(new Intent(Launcher.launchIntent())
                    .putExtra("SHORTCUT_EXTRA_PARAM_CHANNEL_DATA", "{\"id\":\"c-dc\",\"name\":\"东城区\"}")
                    .putExtra("SHORTCUT_EXTRA_PARAM_IS_QUXIAN_SELECT", true));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // A district shortcut moves the pager to tab 1, posts one district event for the channel
        // and saves the channel under the district key. It then removes the channel extra from the
        // activity's intent.
        assertEquals(1, pager().getCurrentItem());
        assertEquals(1, events.got.size());
        assertEquals("东城区", events.got.get(0).getChannel().getName());
        assertTrue(SpUtils.getString(activity, QuXianSelector.KEY_QUXIAN_CHANNEL).contains("东城区"));
        assertFalse(activity.getIntent().hasExtra("SHORTCUT_EXTRA_PARAM_CHANNEL_DATA"));

        // A plain channel shortcut opens the channel in its own page.
        newIntent(new Intent(Launcher.launchIntent()).putExtra("SHORTCUT_EXTRA_PARAM_CHANNEL_DATA", "{\"name\":\"要闻\"}"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("要闻", ((ChannelBean) page.getParcelableExtra(ChannelPageActivity.CHANNEL)).getName());
    }

    @Test
    public void navigationExtrasPickTheTabAndChannel() {
        home();
        newIntent(new Intent(Launcher.launchIntent()).putExtra("first_navigation_position", 3));
        assertEquals(3, pager().getCurrentItem());
        assertEquals(AppThemeInstance.getInstance().getThemeColor(), nameColor(activity, 3));

        // Position 9 is past the four tabs, so the pager stays on tab 3.
        newIntent(new Intent(Launcher.launchIntent()).putExtra("first_navigation_position", 9));
        assertEquals(3, pager().getCurrentItem());

        // second_navigation picks the channel inside the first tab's own channel pager, here
        // channel 2.
        newIntent(new Intent(Launcher.launchIntent()).putExtra("first_navigation_position", 0).putExtra("second_navigation", 2));
        assertEquals(0, pager().getCurrentItem());
        ViewPager channels = activity.getMVuPagerAdapter().getFragment(0).requireView().findViewById(R.id.view_pager_channel);
        assertEquals(2, channels.getCurrentItem());

        newIntent(new Intent(Launcher.launchIntent()).putExtra("first_navigation_position", 2));
        // A cancellation intent brings the pager back to tab 0, even from tab 2.
        newIntent(new Intent(Launcher.launchIntent()).putExtra("cancellation", true));
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void skipAdvertRestartsTheLaunch() {
        home();
        View firstTab = tabs(activity, R.id.tv_foot_name).get(0);
        // Skipping the advert starts the launch again, so the state is no longer FINISHED until
        // the agreement passes again.
        newIntent(new Intent(Launcher.launchIntent()).putExtra("KEY_SKIP_ADVERT", true));
        assertNotEquals(BaseLaunchActivity.LaunchState.FINISHED, activity.currentLaunchState());

        Launcher.agreeAndWait(activity);
        assertEquals(BaseLaunchActivity.LaunchState.FINISHED, activity.currentLaunchState());
        assertEquals(4, pager().getAdapter().getCount());
        List<View> names = tabs(activity, R.id.tv_foot_name);
        assertEquals(4, names.size());
        // The relaunch builds new tab views: four pages and four names, with a first name view
        // that differs from the one held before, and "我的" last.
        assertNotEquals(firstTab, names.get(0));
        assertEquals("我的", ((TextView) names.get(3)).getText().toString());
    }
}
