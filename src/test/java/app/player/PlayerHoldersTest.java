/*
 * Tests the radio and broadcast player holders, which hand out one player and one float view each
 * until releasePlayer drops them. Each test starts from Players.reset(), which gives the activity
 * the floats are shown in, with the radio source registered through Players.media. tearDown
 * releases both holders so no player or float carries over. Dragging sends down, move and up
 * events to the player's surface container, and the test reads the FrameLayout margins that place
 * the player inside its float.
 */
package app.player;

import static com.dravator.basic.core.widget.media.Players.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dravator.basic.core.widget.floatView.BroadcastDetailPlayerFloatView;
import com.dravator.basic.core.widget.floatView.XYRadioPlayerFloatView;
import com.dravator.basic.core.widget.media.BroadcastDetailPlayer;
import com.dravator.basic.core.widget.media.Players;
import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.AudioPlayerManager;

@RunWith(RobolectricTestRunner.class)
public class PlayerHoldersTest {
    static final String RADIO = "http://radio.example/fm1.mp3";
    private Activity activity;

    @Before
    public void setUp() {
        // The activity returned by reset is the one later passed to show(), so the floats attach
        // to it.
        activity = Players.reset();
        Players.media(RADIO, 600_000);
    }

    @After
    public void tearDown() {
        // Releasing both holders after every test keeps a later test from getting a player left
        // over from this one.
        RadioPlayerHolder.INSTANCE.releasePlayer();
        BroadcastPlayerHolder.INSTANCE.releasePlayer();
    }

    /** Drags the player by its picture to (x, y) on screen, from 10 px inside its corner. */
    private static void drag(XYVideoPlayer player, int x, int y) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) player.getLayoutParams();
        View surface = player.getSurface_container();
        long t = SystemClock.uptimeMillis();
        // The press starts 10 px inside the player's top-left corner. A move to (x, y) therefore
        // shifts the margins by (x − left − 10, y − top − 10) before any clamping.
        int fromX = params.leftMargin + 10;
        int fromY = params.topMargin + 10;
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // All three events share the down time t, with the move 50 ms and the release 100 ms after
        // it.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int[] margins(XYVideoPlayer player) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) player.getLayoutParams();
        return new int[]{params.leftMargin, params.topMargin};
    }

    @Test
    public void radioPlaysBesideTheListInAFloatThatDragsAndResets() {
        XYRadioPlayer player = RadioPlayerHolder.INSTANCE.getOrCreatePlayer();
        // Until the player is released, each call returns the same player.
        assertSame(player, RadioPlayerHolder.INSTANCE.getOrCreatePlayer());
        player.setUp(RADIO, true, "早间新闻");
        player.startPlayLogic();
        idle(0);
        assertTrue(player.videoManager.isPlaying());
        // Playing the radio player leaves the shared AudioPlayerManager idle.
        assertFalse(AudioPlayerManager.instance().isPlaying());

        XYRadioPlayerFloatView floatView = RadioPlayerHolder.INSTANCE.getOrCreateFloatView();
        assertSame(floatView, RadioPlayerHolder.INSTANCE.getFloatView());
        floatView.setPlayer(player);
        floatView.show(activity);
        idle(50);
        // The player can move within the float's size less its own. A newly shown float puts it in
        // the bottom-right corner, at margins (maxLeft, maxTop).
        int maxLeft = floatView.getWidth() - floatView.playerWidth;
        int maxTop = floatView.getHeight() - floatView.playerHeight;
        assertTrue(maxLeft > 0 && maxTop > 0);
        assertEquals(maxLeft, margins(player)[0]);
        assertEquals(maxTop, margins(player)[1]);

        // From 10 px inside the corner to (maxLeft − 90, maxTop − 40) moves the player by −100 and
        // −50.
        drag(player, maxLeft - 90, maxTop - 40);
        assertEquals(maxLeft - 100, margins(player)[0]);
        assertEquals(maxTop - 50, margins(player)[1]);
        // A drag far to the left and far below clamps the left margin to 0 and the top margin to
        // maxTop.
        drag(player, -500, 5000);
        assertEquals(0, margins(player)[0]);
        assertEquals(maxTop, margins(player)[1]);
        assertTrue(player.videoManager.isPlaying());

        // Asking again returns the same float, but the player goes back to the right edge.
        assertSame(floatView, RadioPlayerHolder.INSTANCE.getOrCreateFloatView());
        assertEquals(maxLeft, margins(player)[0]);

        // Release stops playback and clears the float. The next getOrCreatePlayer then builds a
        // new player.
        RadioPlayerHolder.INSTANCE.releasePlayer();
        assertFalse(player.videoManager.isPlaying());
        assertNull(RadioPlayerHolder.INSTANCE.getFloatView());
        assertNotSame(player, RadioPlayerHolder.INSTANCE.getOrCreatePlayer());
    }

    @Test
    public void broadcastKeepsItsFloatWhereItWasDragged() {
        BroadcastDetailPlayer player = BroadcastPlayerHolder.INSTANCE.getOrCreatePlayer();
        // The broadcast player's video manager is a different object from the AudioPlayerManager
        // instance.
        assertNotSame(AudioPlayerManager.instance(), player.videoManager);
        BroadcastDetailPlayerFloatView floatView = BroadcastPlayerHolder.INSTANCE.getOrCreateFloatView();
        floatView.setPlayer(player);
        floatView.show(activity);
        idle(50);
        // From 10 px inside the corner, a move to (10, 10) puts the player at margins (0, 0)
        // wherever it started. Unlike the radio float, asking for the float again keeps that spot.
        drag(player, 10, 10);
        assertSame(floatView, BroadcastPlayerHolder.INSTANCE.getOrCreateFloatView());
        assertEquals(0, margins(player)[0]);
        assertEquals(0, margins(player)[1]);
    }
}
