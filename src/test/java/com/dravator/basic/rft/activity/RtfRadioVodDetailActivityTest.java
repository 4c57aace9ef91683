/*
 * Drives the radio programme detail page, opened by its router path, against the BackendRule
 * server. Players gives GSYVideoManager a media item whose URL names p1 and v2. open builds the
 * page from the intent the router started, and playing checks the shared GSYVideoManager on both
 * its state and this page's player tag. The long test follows one page through sharing, the view
 * statistic, the intro tab, pausing, backgrounding and leaving; the short one opens a programme
 * the backend does not know.
 */
package com.dravator.basic.rft.activity;

import static com.dravator.basic.core.widget.media.Players.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.widget.media.Players;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class RtfRadioVodDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        // Players is reset first, so a media item from another test cannot play here.
        Players.resetMedia();
        Players.media("http://media.example/rtf/p1-v2.mp3", 1_800_000);
    }

    private ActivityController<RtfRadioVodDetailActivity> open(String programId, String vodId) {
        // Navigation from the application context records the started intent on the application,
        // which is where the next line reads it.
        ARouter.getInstance().build("/rft/RftRadioVodDetailActivity")
                .withString("programId", programId)
                .withString("vodId", vodId)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RtfRadioVodDetailActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RtfRadioVodDetailActivity> page = Robolectric.buildActivity(RtfRadioVodDetailActivity.class, intent).setup();
        idle(50);
        return page;
    }

    private boolean playing() {
        // GSYVideoManager is one shared instance, so the tag check ties the answer to this page's
        // player.
        return GSYVideoManager.instance().isPlaying() && "RadioDetailPlayer".equals(GSYVideoManager.instance().getPlayTag());
    }

    @Test
    public void playsTheAskedItemPausesInTheBackgroundAndReleasesOnBack() throws InterruptedException {
        ActivityController<RtfRadioVodDetailActivity> page = open("p1", "v2");
        assertTrue(playing());

        // the programme was loaded: its view is counted, and the share is of the item that plays
        org.robolectric.util.ReflectionHelpers.setStaticField(com.dravator.basic.common.utils.FastClickUtils.class, "lastClickTime", -1000L);
        // The click comes right after FastClickUtils' static lastClickTime is set to -1000, so it
        // is not measured against a click time left by an earlier test.
        page.get().getBinding().ivShare.performClick();
        Intent send = shadowOf(page.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the item's title, a newline and the share URL of vod v2, the item
        // that plays.
        assertEquals("早间新闻 第二期\nhttps://share.news.example/rtf/vod/v2", send.getStringExtra(Intent.EXTRA_TEXT));
        Map<String, String> view = null;
        // Polls for up to 50 rounds of 20 ms, about one second, for a program_view statistic.
        // Within each pass the latest match wins.
        for (int i = 0; i < 50 && view == null; i++) {
            Thread.sleep(20);
            for (Map<String, String> sent : backend.server.recorded("statistic")) {
                view = "program_view".equals(sent.get("event")) ? sent : view;
            }
        }
        assertEquals("p1", view.get("id"));
        // The view is counted for programme p1 with type "27".
        assertEquals("27", view.get("type"));

        // the intro tab: the programme's name, the pages below the title bar, and the player plays on
        page.get().getBinding().tlTabs.getTabAt(1).select();
        idle(50);
        android.widget.RelativeLayout.LayoutParams pager =
                (android.widget.RelativeLayout.LayoutParams) page.get().getViewPage().getLayoutParams();
        // The pager is laid out below the title bar rather than over it.
        assertEquals(com.dravator.basic.rft.R.id.ll_title_bar, pager.getRules()[android.widget.RelativeLayout.BELOW]);
        assertTrue(org.robolectric.shadows.ShadowView.innerText(page.get().getViewPage()).contains("早间新闻"));
        assertTrue(playing());

        // another screen of the app over it: it plays on
        page.pause();
        idle(600);
        assertTrue(playing());
        page.resume();

        // the app in the background: paused, and playing again on return
        page.pause().stop();
        idle(600);
        assertFalse(GSYVideoManager.instance().isPlaying());
        page.start().resume();
        assertTrue(playing());

        page.get().getBinding().ivBack.performClick();
        assertTrue(page.get().isFinishing());
        // Destroying the page after the back click stops playback and clears GSYVideoManager's
        // listener.
        page.pause().stop().destroy();
        assertFalse(GSYVideoManager.instance().isPlaying());
        assertNull(GSYVideoManager.instance().listener());
    }

    @Test
    public void anUnknownProgrammePlaysNothing() {
        // The backend does not know this programme id, and no vod id is given.
        ActivityController<RtfRadioVodDetailActivity> page = open("nope", null);
        assertFalse(GSYVideoManager.instance().isPlaying());
        org.robolectric.util.ReflectionHelpers.setStaticField(com.dravator.basic.common.utils.FastClickUtils.class, "lastClickTime", -1000L);
        page.get().getBinding().ivShare.performClick();
        // With no item loaded, the share click starts no activity.
        assertNull(shadowOf(page.get()).getNextStartedActivity());
        page.pause().stop().destroy();
    }
}
