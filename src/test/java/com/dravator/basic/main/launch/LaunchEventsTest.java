/*
 * Checks what the launcher activity does once its launch has finished on the home shell: the
 * statistics it sends, its ad config requests, the pop news and update task chain, and how it
 * reacts to events on the default EventBus. Setup routes the ad config endpoint to an answer
 * without ads and counts each request. It then launches and agrees through Launcher, waits, and
 * only then registers the test as a subscriber, so its two @Subscribe methods collect what the
 * launcher posts afterwards into posted. Statistic requests arrive from background threads, so
 * assertions read them through sent(), which polls the backend's recordings.
 */
package com.dravator.basic.main.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.RefreshMainFootEvent;
import com.dravator.basic.dao.model.events.AppBackFromSystemSettingEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MainActivityBlackModeSetEvent;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.events.VideoShareEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.user.UserManager;
import backend.BackendRule;
import json.GsonUtils;
import launch.LaunchRouter;
import login.LoginActivity;
import user.PushAliasManager;

/** The launcher's EventBus subscriptions and what runs after its launch, on the home shell. */
@RunWith(RobolectricTestRunner.class)
public class LaunchEventsTest {
    /**
     * Each test gets its own backend server; tests add routes to it and read back the requests it
     * has recorded.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Incremented once per ad config request; the first test expects exactly 2 by the end of
     * setup.
     */
    private final AtomicInteger adFetches = new AtomicInteger();
    /**
     * Filled by the subscriber methods in delivery order; one test relies on that order by
     * checking the last element.
     */
    private final List<Object> posted = new ArrayList<>();
    /**
     * The controller is kept so tearDown can take the same activity through pause, stop and
     * destroy.
     */
    private ActivityController<SplashMainActivity> controller;
    private SplashMainActivity activity;

    /**
     * Stores the event object itself, so a test can check which type arrived and where it sits in
     * posted.
     */
    @Subscribe
    public void on(FollowListChangeEvent event) {
        posted.add(event);
    }

    /**
     * Stores only the type, so tests can call contains with constants such as
     * MediaCheckEvent.RELOAD_USER_UI.
     */
    @Subscribe
    public void on(MediaCheckEvent event) {
        posted.add(event.getType());
    }

    @Before
    public void home() {
        // Answering with osAd false and empty video and picture lists means no splash ad holds up
        // the launch in setup.
        backend.server.route("/json/config/ad.adjson", request -> {
            adFetches.incrementAndGet();
            return Map.of("osAd", false, "videoList", List.of(), "picList", List.of());
        });
        controller = Launcher.start(Launcher.launchIntent());
        activity = Launcher.agreeAndWait(controller.get());
        // The extra 300 ms lets requests fired at the end of the launch arrive and their
        // main-thread work run before a test starts.
        Launcher.settle(300);
        // Registering after the launch keeps events posted during the launch out of posted.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering first stops this instance from getting events while the activity is
        // destroyed, and keeps it off the shared default bus in later tests.
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
    }

    /** The statistic events of that name the stand-in has got, waited for up to 2 s. */
    private List<Map<String, String>> sent(String event) {
        // Up to 40 rounds of 50 ms (2 s). The loop stops after the first round whose scan finds a
        // match, so found holds the matches of one scan only, and a copy that arrives later is not
        // counted. With no match in 2 s the list is empty, and a caller's get(0) throws.
        List<Map<String, String>> found = new ArrayList<>();
        for (int i = 0; i < 40 && found.isEmpty(); i++) {
            Launcher.settle(50);
            for (Map<String, String> sent : backend.server.recorded("statistic")) {
                if (event.equals(sent.get("event"))) {
                    found.add(sent);
                }
            }
        }
        return found;
    }

    /**
     * Only the id is set; the reload test relies on the backend answering for that id.
     */
    private static UserInfoBean user(String id) {
        UserInfoBean user = new UserInfoBean();
        user.setId(id);
        return user;
    }

    @Test
    public void afterLaunchStatisticsGoOutTheAdsAreRefreshedAndTheTasksRun() {
        // Exactly one of each: a second open_app already recorded by the first matching scan would
        // make the size 2.
        assertEquals(1, sent("open_app").size());
        assertEquals(1, sent("app_start").size());
        // Exactly two ad config requests by the end of setup, so both a missing and an extra
        // request fail here.
        assertEquals(2, adFetches.get());

        // The task chain: the pop news is posted sticky, then the stand-in's update check offers 1.2.0.
        FloatEvent pop = EventBus.getDefault().getStickyEvent(FloatEvent.class);
        // Both times are compared as raw millisecond values, which shows the sticky FloatEvent
        // carries the backend's pop news bean.
        assertEquals(1577836800000L, pop.getBean().getStartTime());
        assertEquals(4102444800000L, pop.getBean().getEndTime());
        // The latest dialog must be the update offer, so it has to appear after the pop news step
        // of the chain.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // The title names the version the backend's update check offers, 1.2.0.
        assertEquals("是否升级到1.2.0版本？", shadowOf(update).getTitle().toString());
    }

    /** Signs in on the login page as the launcher opens it. */
    private void signIn(String account) {
        // openLogin only records a start request under Robolectric; the login page is then built
        // from that recorded intent, so it gets whatever extras the launcher put in.
        LaunchRouter.openLogin(activity);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), page.getComponent().getClassName());
        // setup() takes the page through create, start and resume, so its views exist before the
        // account is typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, page).setup().get();
        login.accountView.setText(account);
        login.loginButton.performClick();
        // Gives the login request time to return and the events it triggers time to be posted.
        Launcher.settle(300);
    }

    @Test
    public void aSignInOnTheLoginPageBindsTheUserAndALogoutUnbindsIt() {
        // Signing in as "nobody" leaves the push alias empty, so that account binds no user.
        signIn("nobody");
        assertEquals("", SpUtils.getString(activity, PushAliasManager.KEY_PUSH_ALIAS));
        signIn("u2");
        assertEquals("u2", SpUtils.getString(activity, PushAliasManager.KEY_PUSH_ALIAS));
        // Only one user_login statistic across both sign-ins, so the failed "nobody" attempt sends
        // none.
        assertEquals(1, sent("user_login").size());
        AppStatisticUtils.getInstance().onEvent("after_login", null);
        // A statistic sent after the sign-in carries the bound user's id.
        assertEquals("u2", sent("after_login").get(0).get("userId"));
        assertTrue(posted.contains(MediaCheckEvent.RELOAD_USER_UI));
        // The follow list change has to be the last event posted, after the user UI reload.
        assertTrue(posted.get(posted.size() - 1) instanceof FollowListChangeEvent);

        // With no user held, a LoginSuccessEvent makes the launcher clear the alias back to "",
        // and later statistics carry no userId.
        UserManager.getInstance().setUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent());
        assertEquals("", SpUtils.getString(activity, PushAliasManager.KEY_PUSH_ALIAS));
        AppStatisticUtils.getInstance().onEvent("after_logout", null);
        assertNull(sent("after_logout").get(0).get("userId"));
    }

    @Test
    public void userInfoIsReloadedFromTheServerWhileLoggedIn() {
        // Without a user, the reload request does not log anyone in.
        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_INFO));
        assertFalse(UserManager.getInstance().isLogin());

        UserManager.getInstance().setUserInfo(user("u1"));
        // Cleared so the contains check below sees only events from the second post.
        posted.clear();
        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_INFO));
        // The us value comes from the backend's answer for u1 and is set on the stored user.
        assertEquals("us-u1", UserManager.getInstance().getUserInfo().getUs());
        assertTrue(posted.contains(MediaCheckEvent.RELOAD_USER_UI));
        // UserManager is a singleton, so the user is reset to keep it out of later tests.
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void footRefreshAndBlackModeRedrawTheBottomBar() {
        // The first tab view is kept so it can be compared by reference after the refresh.
        Object firstTab = HomeShellTest.tabs(activity, R.id.tv_foot_name).get(0);
        EventBus.getDefault().post(new RefreshMainFootEvent());
        assertEquals(4, HomeShellTest.tabs(activity, R.id.tv_foot_name).size());
        // A reference comparison: the refresh builds new tab views, still 4 of them, instead of
        // keeping the old ones.
        assertFalse(firstTab == HomeShellTest.tabs(activity, R.id.tv_foot_name).get(0));

        EventBus.getDefault().post(new MainActivityBlackModeSetEvent(true));
        ColorDrawable bar = (ColorDrawable) activity.findViewById(R.id.magic_indicator_main).getBackground();
        assertEquals(ContextCompat.getColor(activity, R.color.color_22), bar.getColor());
        // nameColor(activity, 1) reads the name colour of the second tab, index 1.
        assertEquals(ContextCompat.getColor(activity, R.color.foot_text_black_mode), HomeShellTest.nameColor(activity, 1));

        EventBus.getDefault().post(new MainActivityBlackModeSetEvent(false));
        bar = (ColorDrawable) activity.findViewById(R.id.magic_indicator_main).getBackground();
        assertEquals(ContextCompat.getColor(activity, R.color.login_register_bg), bar.getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.foot_text_normal), HomeShellTest.nameColor(activity, 1));
    }

    @Test
    public void aVideoShareOpensTheShareSheet() {
        NewsItemBean item = GsonUtils.fromJson("{\"articleBean\":{\"title\":\"江边晨跑\",\"shareUrl\":\"https://news.example/v/7\"}}", NewsItemBean.class);
        shadowOf(activity).clearNextStartedActivities();
        // With type 100 nothing is started; only the post with type 101 opens the chooser.
        EventBus.getDefault().post(new VideoShareEvent(item, 100));
        assertNull(shadowOf(activity).getNextStartedActivity());

        EventBus.getDefault().post(new VideoShareEvent(item, 101));
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a newline, then the share URL.
        assertEquals("江边晨跑\nhttps://news.example/v/7", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aReturnFromSettingsCountsEnabledNotifications() {
        EventBus.getDefault().post(new AppBackFromSystemSettingEvent());
        // Events after the launch carry the site and the version (StatisticParamProvider).
        Map<String, String> push = sent("open_app_push").get(0);
        // The siteId is compared as a literal string from the backend's site config.
        assertEquals("ea1cf11ceacd4d6b914fa9d78e550b91", push.get("siteId"));
        assertNotNull(push.get("versionName"));

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications turned off, the second return sends no further open_app_push, so the
        // count stays at 1.
        shadowOf(notifications).setNotificationsEnabled(false);
        EventBus.getDefault().post(new AppBackFromSystemSettingEvent());
        Launcher.settle(300);
        assertEquals(1, sent("open_app_push").size());
    }
}
