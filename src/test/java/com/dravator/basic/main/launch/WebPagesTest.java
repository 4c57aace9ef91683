/*
 * Drives the app's web pages under Robolectric, whose web view loads nothing. Each test reads the
 * loaded URL from the ShadowWebView and calls the page's web view client and chrome client itself,
 * in place of real load and title events. The home-shell tests start the app through Launcher
 * against the BackendRule server and take tab fragments from the pager adapter. The other tests
 * build a link channel, a UrlActivity or the SmartRobotActivity directly, from an ARouter path or
 * a recorded intent. The controllers under test are kept in splash or controller so tearDown can
 * end them, and sticky EventBus events are cleared between tests.
 */
package com.dravator.basic.main.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.SmartRobotActivity;
import com.dravator.basic.main.fragment.UrlChannelFragment;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.basic.main.guide.UrlActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.user.UserManager;
import backend.BackendRule;

/** Web pages: the link tab of the home shell, /main/LinkChannelFragment, /main/url and the smart robot. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * The test server serves the site data and pages, and records the statistic messages that
     * events() counts.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set only by home(), so it is null in tests that never start the home shell.
     */
    private ActivityController<SplashMainActivity> splash;
    /**
     * Holds the activity a test builds directly; it is null in tests that build none through it.
     */
    private ActivityController<?> controller;

    @After
    public void tearDown() {
        // The default EventBus is a process-wide singleton, so a sticky PopEvent posted by one
        // test or launch would otherwise still be there in the next.
        EventBus.getDefault().removeAllStickyEvents();
        // JUnit makes a fresh test instance for each test, so a null here only means this test
        // left that controller unused.
        for (ActivityController<?> c : new ActivityController<?>[]{splash, controller}) {
            if (c != null) {
                // Each activity goes through pause, stop and destroy, so its lifecycle has ended
                // before the next test starts.
                c.pause().stop().destroy();
            }
        }
    }

    /**
     * The fragment's webView wrapper hands back its view, which the tests cast to the platform
     * WebView so Robolectric can shadow it.
     */
    static android.webkit.WebView system(UrlFragment page) {
        return (android.webkit.WebView) page.webView.getView();
    }

    /**
     * The shadow keeps the last loaded URL and evaluated script, the go-back count and the clients
     * the page installed; the tests read and call these.
     */
    static ShadowWebView web(UrlFragment page) {
        return shadowOf(system(page));
    }

    /** What a page does when it has loaded (Robolectric's web view loads nothing). */
    static void finish(UrlFragment page) {
        // The last loaded URL is passed back as the finished page. The page's view must already
        // exist, because the client is read from its web view.
        web(page).getWebViewClient().onPageFinished(system(page), web(page).getLastLoadedUrl());
    }

    /**
     * The test goes on with the activity that agreeAndWait hands back. The controller stays in
     * splash so that tearDown destroys it.
     */
    private SplashMainActivity home(Intent intent) {
        splash = Launcher.start(intent);
        SplashMainActivity activity = Launcher.agreeAndWait(splash.get());
        Launcher.settle(300);
        return activity;
    }

    @Test
    public void theServiceTabShowsItsPageFromTheBackend() throws Exception {
        // After the home shell starts, the third footer tab is clicked. The tab's clickable view
        // sits two parents above its badge view.
        SplashMainActivity activity = home(Launcher.launchIntent());
        ((View) HomeShellTest.tabs(activity, R.id.tv_foot_badge).get(2).getParent().getParent()).performClick();
        Launcher.settle(50);
        // The backend's site puts the service page in that slot, so the pager adapter made a link
        // channel for it.
        UrlChannelFragment page = (UrlChannelFragment) activity.getMVuPagerAdapter().getFragment(2);
        // The expected address is on the test server, so the tab's URL comes from the site data
        // the backend serves.
        String url = backend.server.url() + "/h5/service/index.html";
        assertEquals(url, web(page).getLastLoadedUrl());
        // Nothing has finished loading yet, so the loading view still shows.
        assertEquals(View.VISIBLE, page.loadingView.getVisibility());

        // Finishing the load hides the loading view, and the title the chrome client receives is
        // kept in webTitle.
        finish(page);
        web(page).getWebChromeClient().onReceivedTitle(system(page), "便民服务");
        assertEquals(View.GONE, page.loadingView.getVisibility());
        assertEquals("便民服务", page.webTitle);
        // the launch's pop advert and float news are for the first page only
        assertNotNull(EventBus.getDefault().getStickyEvent(PopEvent.class).getBean());
        assertNull(page.getChildFragmentManager().findFragmentByTag("PopAdvertDialog"));
        assertNull(page.rootLayout.findViewById(R.id.cl_mid_news));
    }

    @Test
    public void theFirstLinkTabShowsThePopAdvertAndTheFloatNews() throws Exception {
        // This rewrites the served site: the service tab at index 2 of the footer is taken out and
        // written over the first entry, so the link channel becomes page 0. For a footer [A, B, S,
        // D], remove(2) leaves [A, B, D] and set(0, S) gives [S, B, D].
        Launcher.serveSite(backend.server, site -> {
            JsonArray feet = site.getAsJsonObject("appTheme").getAsJsonArray("footList");
            JsonElement service = feet.remove(2);
            feet.set(0, service);
        });
        SplashMainActivity activity = home(Launcher.launchIntent());
        UrlChannelFragment page = (UrlChannelFragment) activity.getMVuPagerAdapter().getFragment(0);
        // As the first page, the link channel shows the launch's pop advert as a child dialog
        // tagged PopAdvertDialog.
        DialogFragment advert = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("PopAdvertDialog");
        assertTrue(advert.getDialog().isShowing());
        // The close button removes the dialog fragment once the settle has run.
        advert.getDialog().findViewById(R.id.iv_pop_close).performClick();
        Launcher.settle(50);
        assertFalse(advert.isAdded());

        // cl_mid_news is the float news view, which only the first page has.
        View news = page.rootLayout.findViewById(R.id.cl_mid_news);
        assertEquals(View.VISIBLE, news.getVisibility());
        // Clearing drops the activities started during launch, so the next started activity is the
        // one the news click opens.
        shadowOf(activity).clearNextStartedActivities();
        news.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), opened.getComponent().getClassName());
        // The WebBean extra carries the title and URL of the news item the backend served.
        WebBean bean = opened.getParcelableExtra("web_bean");
        assertEquals("城市新闻早知道", bean.getTitle());
        assertEquals("https://news.example/h5/pop/pop-now.html", bean.getUrl());
        // The close icon hides the float news but leaves it in the layout.
        page.rootLayout.findViewById(R.id.iv_news_close).performClick();
        assertEquals(View.GONE, news.getVisibility());
    }

    /**
     * Builds the link channel the way the router does: a fixed service URL plus the given query, a
     * channel with the name events() filters on, and the back-button flag. The fragment is added
     * with commitNow to a bare FragmentActivity, so its view and web view exist on return, and the
     * host's controller goes in controller for tearDown.
     */
    private UrlChannelFragment linkPage(String query, boolean showLeftBack) {
        ChannelBean channel = new ChannelBean();
        channel.setName("服务");
        UrlChannelFragment page = (UrlChannelFragment) ARouter.getInstance().build("/main/LinkChannelFragment")
                .withParcelable("web_bean", new WebBean(0, "服务", "https://service.news.example/h5/service/index.html" + query))
                .withParcelable("channel", channel).withBoolean("SHOW_LEFT_BACK", showLeftBack).navigation();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ((FragmentActivity) controller.get()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        return page;
    }

    private int events(String event) {
        Launcher.settle(200);
        // The count is taken after Launcher.settle(200) and only covers this channel's messages,
        // matched on both the event name and the channel name.
        return (int) backend.server.recorded("statistic").stream()
                .filter(m -> event.equals(m.get("event")) && "服务".equals(m.get("channelName"))).count();
    }

    @Test
    public void aLinkChannelReportsItsChannelSharesAndPausesWhenPreloaded() {
        PopDataBean pop = new PopDataBean();
        // A sticky pop event does exist here, so the missing advert below follows from the
        // position alone.
        EventBus.getDefault().postSticky(new PopEvent(pop));
        // showSideShareMenu=1 gives the page its share icon, and xhPreload=1 turns on
        // preloadEnabled.
        UrlChannelFragment page = linkPage("?showSideShareMenu=1&xhPreload=1", false);
        // Entering the channel reports channel_enter exactly once.
        assertEquals(1, events("channel_enter"));
        // no position given: not the first channel, so no pop advert
        assertEquals(-1, page.position);
        assertNull(page.getChildFragmentManager().findFragmentByTag("PopAdvertDialog"));

        assertTrue(page.preloadEnabled);
        assertEquals(View.VISIBLE, page.shareIcon.getVisibility());
        web(page).getWebChromeClient().onReceivedTitle(system(page), "便民服务");
        page.shareIcon.performClick();
        // The share starts a chooser whose EXTRA_INTENT holds the send intent. Its text is the
        // title received above, a newline and the loaded URL.
        Intent send = shadowOf(page.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("便民服务\n" + web(page).getLastLoadedUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
        // the share icon hides after 5 s and comes back when a touch on the page ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, page.shareIcon.getVisibility());
        // A bare ACTION_UP at (0, 0) is enough to bring the icon back.
        system(page).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, page.shareIcon.getVisibility());

        // Pausing the host reports channel_exit, and with preloading on, it pauses the web view
        // too.
        controller.pause();
        assertEquals(1, events("channel_exit"));
        assertTrue(web(page).wasOnPauseCalled());
    }

    @Test
    public void aPlainLinkChannelKeepsRunningAndItsBackButtonFollowsTheHistory() {
        // With an empty query there is no preloading and the shareIcon field stays null.
        // showLeftBack is true here.
        UrlChannelFragment page = linkPage("", true);
        assertFalse(page.preloadEnabled);
        assertNull(page.shareIcon);
        // The back button follows the web view's history and is rechecked each time a page
        // finishes. It starts hidden, shows once canGoBack is true and a page finishes, and hides
        // again once canGoBack is false.
        assertEquals(View.GONE, page.backButton.getVisibility());
        web(page).setCanGoBack(true);
        finish(page);
        assertEquals(View.VISIBLE, page.backButton.getVisibility());
        // One click goes back exactly one step.
        page.backButton.performClick();
        assertEquals(1, web(page).getGoBackInvocations());
        web(page).setCanGoBack(false);
        finish(page);
        assertEquals(View.GONE, page.backButton.getVisibility());
        // Without preloading, pausing the host leaves the web view running, even after a settle.
        controller.pause();
        Launcher.settle(250);
        assertFalse(web(page).wasOnPauseCalled());
    }

    @Test
    public void theLoginPathPreloadsOnlyForASignedInUser() {
        UrlChannelFragment page = linkPage("", false);
        // This URL is only checked with isPreloadUrl and never loaded. The answer turns on whether
        // UserManager holds a user.
        String url = "https://activity.news.example/cloud-application-o2o-user-h5/index.html";
        assertFalse(page.isPreloadUrl(url));
        UserInfoBean user = new UserInfoBean();
        user.setId("u-1");
        UserManager.getInstance().setUserInfo(user);
        assertTrue(page.isPreloadUrl(url));
    }

    @Test
    public void aLinkOpensUrlActivityWithItsTitleAndPage() {
        // The deep link rides in the launch intent's data, and the splash starts UrlActivity with
        // its title and web_url query values.
        SplashMainActivity activity = home(new Intent(Launcher.launchIntent())
                .setData(Uri.parse("xhnews://app/main/url?title=便民服务&web_url=https://service.news.example/h5/service/index.html")));
        // Robolectric only records started activities, so the test builds UrlActivity itself from
        // the recorded intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(UrlActivity.class, started).setup();
        UrlActivity page = (UrlActivity) controller.get();
        assertEquals("便民服务", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        UrlFragment web = (UrlFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The page loads web_url's path on the test server, not the host named in the link.
        assertEquals(backend.server.url() + "/h5/service/index.html", web(web).getLastLoadedUrl());
        // The right_btn click closes the page.
        page.findViewById(R.id.right_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void urlActivityTakesTheWebBeanAndThePageTitleOrShowsNothing() {
        // The WebBean has no title but getHtmlTitle is set, so the title bar takes the title the
        // page reports.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UrlActivity.class)
                .putExtra("web_bean", new WebBean(13, null, "https://service.news.example/h5/service/index.html"))
                .putExtra("getHtmlTitle", true);
        controller = Robolectric.buildActivity(UrlActivity.class, intent).setup();
        UrlActivity page = (UrlActivity) controller.get();
        UrlFragment web = (UrlFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        web(web).getWebChromeClient().onReceivedTitle(system(web), "便民服务");
        assertEquals("便民服务", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());

        // The first activity is ended here because controller is about to be replaced, and
        // tearDown only sees the last one.
        controller.pause().stop().destroy();
        // With no extras at all, the fragment gets no WebBean and loads nothing.
        controller = Robolectric.buildActivity(UrlActivity.class).setup();
        web = (UrlFragment) ((UrlActivity) controller.get()).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertNull(web.webBean);
        assertNull(web(web).getLastLoadedUrl());
    }

    @Test
    public void theSmartRobotSendsTheInputToItsPageAndFillsItByVoice() {
        // This host exists only for the router's navigation. The robot activity is then built from
        // the intent the host recorded.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/main/SmartRobotActivity").navigation(host);
        controller = Robolectric.buildActivity(SmartRobotActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        SmartRobotActivity robot = (SmartRobotActivity) controller.get();
        UrlFragment page = (UrlFragment) robot.getCurrentFragment();
        // The robot's current fragment is a UrlFragment loading this fixed address with its query
        // options.
        assertEquals("MediaConvergenceSample-ROBOT?hideTopView=1&showstatusbar=0", web(page).getLastLoadedUrl());

        EditText input = robot.findViewById(R.id.inputEdt);
        input.setText("你好");
        // The send action wraps the text in a nativeCallJS call on xhWebJSBridge, with sendMessage
        // as both action and callback and the text as content. It evaluates that script and then
        // clears the input.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("javascript:window.xhWebJSBridge.nativeCallJS({\"actionName\":\"sendMessage\",\"callbackActionName\":"
                + "\"sendMessage\",\"parameters\":{\"content\":\"你好\"}})", web(page).getLastEvaluatedJavascript());
        assertEquals("", input.getText().toString());

        // voice input: the speech provider's dialog listens; what it recognises fills the input
        robot.findViewById(R.id.voiceIv).performClick();
        // The voice click creates a SpeechRecognizer asking for zh-CN, and the test takes the
        // latest one.
        Launcher.settle(300);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertEquals("zh-CN", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("明天天气")));
        // One recognition result fills the input, and the recognizer is destroyed once results
        // arrive.
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("明天天气", input.getText().toString());
        assertTrue(shadowOf(recognizer).isDestroyed());
    }
}
