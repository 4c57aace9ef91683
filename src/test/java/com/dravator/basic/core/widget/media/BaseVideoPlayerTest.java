/*
 * Drives the news video player through its start button under changing network states, while
 * BackendRule captures the statistics the player sends. Each test starts from Players.reset with
 * the site's playTrace flag off. add sets up a player with a title and a tag and attaches it at
 * 640x360, and hookedPlayer counts calls to the overlay's back and share hooks in the hooks array.
 * The tests cover play, pause and resume on wifi; the mobile-data overlay and its continue button;
 * pausing on a switch to mobile; the no-network toast; overlays cleared through the EventBus; and
 * the trace and heartbeat events, which sent reads back.
 */
package com.dravator.basic.core.widget.media;

import static com.dravator.basic.core.widget.media.Players.VIDEO;
import static com.dravator.basic.core.widget.media.Players.idle;
import static com.dravator.basic.core.widget.media.Players.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.BaseLiveBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.media.AudioPlayerManager;
import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class BaseVideoPlayerTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Activity activity;
    /**
     * Index 0 counts back presses and index 1 counts share presses on the overlay; as an instance
     * field it starts at zero in every test.
     */
    private final int[] hooks = new int[2];

    @Before
    public void setUp() {
        activity = Players.reset();
        Players.siteFlags("\"playTrace\":false");
    }

    private XYVideoPlayer player(String url, String tag) {
        return add(new XYVideoPlayer(activity), url, tag);
    }

    /** A player whose overlay back and share hooks count their calls. */
    private XYVideoPlayer hookedPlayer() {
        return add(new XYVideoPlayer(activity) {
            @Override
            public void onNetBackAction() {
                hooks[0]++;
            }

            @Override
            public void onNetShareAction() {
                hooks[1]++;
            }
        }, VIDEO, "a");
    }

    private XYVideoPlayer add(XYVideoPlayer player, String url, String tag) {
        player.setUp(url, true, "新闻视频");
        player.setPlayTag(tag);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(player, new FrameLayout.LayoutParams(640, 360));
        return player;
    }

    /**
     * Polls up to 50 times, 20 ms apart (about one second), rebuilding the list of matching
     * statistic requests on each pass, since the backend may receive them on another thread. It
     * returns as soon as expected is reached, or else whatever matched when time ran out, so the
     * caller's size assertion sees a short list.
     */
    private List<Map<String, String>> sent(String event, int expected) throws InterruptedException {
        List<Map<String, String>> found = new ArrayList<>();
        for (int i = 0; i < 50 && found.size() < expected; i++) {
            Thread.sleep(20);
            found.clear();
            for (Map<String, String> sent : backend.server.recorded("statistic")) {
                if (event.equals(sent.get("event"))) {
                    found.add(sent);
                }
            }
        }
        return found;
    }

    @Test
    public void startButtonPlaysPausesAndResumesOnWifi() {
        XYVideoPlayer player = player(VIDEO, "a");
        player.getStartButton().performClick();
        // The click only moves the player to preparing; idle(0) runs the queued prepare callback,
        // which reaches playing.
        assertEquals(XYVideoPlayer.CURRENT_STATE_PREPAREING, player.getCurrentState());
        idle(0);
        assertEquals(XYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(AudioPlayerManager.instance().isPlaying());
        player.getStartButton().performClick();
        assertEquals(XYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        assertFalse(AudioPlayerManager.instance().isPlaying());
        player.getStartButton().performClick();
        assertEquals(XYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(AudioPlayerManager.instance().isPlaying());
    }

    @Test
    public void mobileDataAsksFirstAndContinueAllowsEveryPlayer() {
        // Mobile data is set without a broadcast, so the player finds it when it checks on start.
        network(ConnectivityManager.TYPE_MOBILE, false);
        XYVideoPlayer player = hookedPlayer();
        player.getStartButton().performClick();
        // Even after a second of looper time the player stays in the normal state, held back by
        // the overlay.
        idle(1000);
        // refused until the overlay's button is pressed
        assertEquals(XYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        assertSame(player, player.netStatusView.getParent());
        TextView button = player.netStatusView.findViewById(R.id.tv_network_btn);
        assertEquals("继续播放", button.getText().toString());
        player.netStatusView.findViewById(R.id.net_back).performClick();
        player.netStatusView.findViewById(R.id.net_share).performClick();
        assertEquals(1, hooks[0]);
        assertEquals(1, hooks[1]);

        // Pressing continue removes the overlay and starts playback; the second player below shows
        // that mobile play is then allowed for every player, not only this one.
        button.performClick();
        idle(0);
        assertNull(player.netStatusView);
        assertEquals(XYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        XYVideoPlayer other = player(VIDEO, "b");
        other.getStartButton().performClick();
        assertNull(other.netStatusView);
        // Preparing rather than normal shows that the second player skipped the prompt.
        assertEquals(XYVideoPlayer.CURRENT_STATE_PREPAREING, other.getCurrentState());
    }

    @Test
    public void switchToMobilePausesWithTheOverlayAndWifiTakesItAway() {
        XYVideoPlayer player = player(VIDEO, "a");
        player.getStartButton().performClick();
        idle(2000);
        // This time the change is broadcast, so a player that is already playing reacts at once.
        network(ConnectivityManager.TYPE_MOBILE, true);
        assertEquals(XYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        assertFalse(AudioPlayerManager.instance().isPlaying());
        assertNotNull(player.netStatusView);
        // Back on wifi the overlay is removed, but playback stays paused.
        network(ConnectivityManager.TYPE_WIFI, true);
        assertNull(player.netStatusView);
        // the paused player resumes from its start button
        player.getStartButton().performClick();
        assertTrue(AudioPlayerManager.instance().isPlaying());
    }

    @Test
    public void withoutNetworkAToastTellsSoAndNothingPlays() {
        // A type of -1 clears the active network entirely.
        network(-1, false);
        XYVideoPlayer player = player(VIDEO, "a");
        player.getStartButton().performClick();
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(player.netStatusView);
        assertEquals(XYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
    }

    @Test
    public void overlaysFollowTheEventBus() {
        network(ConnectivityManager.TYPE_MOBILE, false);
        XYVideoPlayer first = player(VIDEO, "a");
        XYVideoPlayer second = player(VIDEO, "b");
        first.getStartButton().performClick();
        assertNotNull(first.netStatusView);
        // a player that shows its overlay for a play request tells the others to drop theirs
        second.setNeedShowWifiTip(false);
        // Making the second player's overlay visible and then running the looper leaves only its
        // overlay in place.
        second.setNetworkBgStatus(android.view.View.VISIBLE);
        idle(0);
        assertNull(first.netStatusView);
        assertNotNull(second.netStatusView);
        // A status event with yet another tag removes the second player's overlay as well.
        org.greenrobot.eventbus.EventBus.getDefault().post(new fn.NetStatusEvent(0, "c"));
        assertNull(second.netStatusView);
    }

    @Test
    public void traceIsSentWhenAPlayerStopsOnlyWithTheSiteFlag() throws InterruptedException {
        // This first run happens with playTrace off, so stopping it sends no trace; the id off
        // would show up in the traces if it did.
        XYVideoPlayer player = player(VIDEO, "a");
        player.videoNewsId = "off";
        player.getStartButton().performClick();
        idle(3000);
        // Releasing all players stops the one that is playing, which is when a trace is sent.
        AudioPlayerManager.releaseAll();

        Players.siteFlags("\"playTrace\":true");
        player.videoNewsId = "n1";
        // Restarted with the flag on; this run is released midway, so its trace has is_complete 0.
        player.getStartButton().performClick();
        idle(3000);
        XYVideoPlayer other = player(VIDEO, "b");
        // The second player has no videoNewsId set, yet its trace carries n2, the id of the bean
        // set as its tag.
        NewsItemBean item = new NewsItemBean();
        item.setId("n2");
        item.setTitle("另一条");
        other.setTag(item);
        other.getStartButton().performClick();
        // 11 000 ms passes the end of the 10 000 ms clip, so this player completes on its own and
        // reports is_complete 1.
        idle(11_000);
        assertEquals(XYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, other.getCurrentState());
        AudioPlayerManager.releaseAll();

        List<Map<String, String>> traces = sent("video_trace", 2);
        assertEquals(2, traces.size());
        assertEquals("n1", traces.get(0).get("id"));
        assertEquals("新闻视频", traces.get(0).get("title"));
        // content_length is the clip's registered duration in milliseconds.
        assertEquals("10000", traces.get(0).get("content_length"));
        assertEquals("0", traces.get(0).get("is_complete"));
        assertEquals("n2", traces.get(1).get("id"));
        assertEquals("1", traces.get(1).get("is_complete"));
    }

    @Test
    public void liveHeartbeatEveryMinuteUntilTheStreamStops() throws InterruptedException {
        Players.siteFlags("\"playTrace\":true");
        // A one-hour stream, so it cannot end on its own during the test.
        Players.media("http://live.example/tv1.m3u8", 3_600_000);
        XYVideoPlayer player = player("http://live.example/tv1.m3u8", "live");
        BaseLiveBean live = new BaseLiveBean();
        live.setSourceId("tv1");
        live.setSourceName("新闻频道");
        live.setLiveType("2");
        player.setLive(true);
        player.setLiveBean(live);
        player.getStartButton().performClick();
        idle(0);
        // One heartbeat is expected at start with length 0 and another after 60 000 ms with length
        // 60.
        idle(60_000);
        AudioPlayerManager.releaseAll();
        // Two more minutes after the release produce no further beats: sent waits for 3, but only
        // 2 arrive.
        idle(120_000);

        List<Map<String, String>> beats = sent("live_heartbeat", 3);
        assertEquals(2, beats.size());
        assertEquals("0", beats.get(0).get("heartbeatLength"));
        assertEquals("60", beats.get(1).get("heartbeatLength"));
        assertEquals("新闻频道", beats.get(1).get("title"));
        assertEquals("2", beats.get(1).get("source_type"));
    }
}
