/*
 * Checks the advert video player with either the shared AudioPlayerManager or an injected one,
 * using the Players helpers to reset state and to advance the main looper. The playing helper
 * attaches a player to the activity's content view, sets its manager and audio-loss flag, sets it
 * to loop the shared test video, and starts it. The tests then check several things: that no
 * controls show, that looping outlasts the ten-second clip, that surface taps are left unhandled,
 * and that a transient loss of audio focus pauses playback only when it is not ignored.
 */
package com.dravator.basic.core.widget.media;

import static com.dravator.basic.core.widget.media.Players.VIDEO;
import static com.dravator.basic.core.widget.media.Players.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.AudioPlayerManager;

@RunWith(RobolectricTestRunner.class)
public class AdvertVideoPlayerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Players.reset();
    }

    /**
     * Passing null keeps the player on the shared instance; the first and third tests confirm this
     * by checking AudioPlayerManager.instance().
     */
    private AdvertVideoPlayer playing(AudioPlayerManager manager, boolean ignoreAudioLoss) {
        AdvertVideoPlayer player = new AdvertVideoPlayer(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(player);
        player.setVideoManager(manager);
        player.setIgnoreAudioLoss(ignoreAudioLoss);
        player.setUp(VIDEO, true, "广告");
        player.setLooping(true);
        player.startPlayLogic();
        // idle(0) runs the posted prepare callbacks without moving the clock, so the player is
        // already playing when this returns.
        idle(0);
        return player;
    }

    /**
     * Takes the listener from the last audio focus request and tells it that focus is lost for a
     * moment, as the system would.
     */
    private static void loseAudioFocusForAMoment() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
    }

    @Test
    public void playsLoopingWithoutControlsAndLeavesSurfaceTapsToTheRow() {
        AdvertVideoPlayer player = playing(null, false);
        assertEquals(AdvertVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(AudioPlayerManager.instance().isPlaying());
        assertEquals(View.GONE, player.findViewById(com.dravator.basic.core.R.id.layout_top).getVisibility());
        assertEquals(View.GONE, player.findViewById(com.dravator.basic.core.R.id.layout_bottom).getVisibility());
        assertEquals(View.GONE, player.getStartButton().getVisibility());
        // The test video lasts 10 000 ms (set in Players.resetMedia), so 25 000 ms passes its end
        // twice; the player still being in the playing state shows that looping restarts it.
        idle(25_000);
        assertEquals(AdvertVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        View surface = player.findViewById(com.dravator.basic.common.R.id.surface_container);
        MotionEvent up = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0);
        // A false return means the player leaves the up event unconsumed for the list row, and the
        // bottom bar stays hidden, so the tap brought up no controls.
        assertFalse(player.onTouch(surface, up));
        assertEquals(View.GONE, player.findViewById(com.dravator.basic.core.R.id.layout_bottom).getVisibility());
    }

    @Test
    public void anInjectedManagerPlaysItInsteadOfTheSharedOne() {
        // tmpInstance is built around a different player, which keeps this manager apart from the
        // shared one.
        AdvertVideoPlayer other = new AdvertVideoPlayer(activity);
        AudioPlayerManager own = AudioPlayerManager.tmpInstance(other);
        AdvertVideoPlayer player = playing(own, false);
        assertTrue(own.isPlaying());
        assertFalse(AudioPlayerManager.instance().isPlaying());
        // 10 000 is the duration that Players.resetMedia registers for VIDEO.
        assertEquals(10_000, own.getDuration());
        assertEquals(AdvertVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void aTransientAudioLossPausesUnlessIgnored() {
        AdvertVideoPlayer player = playing(null, true);
        loseAudioFocusForAMoment();
        assertEquals(AdvertVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(AudioPlayerManager.instance().isPlaying());

        // Changing the flag on a running player applies to the next loss of focus.
        player.setIgnoreAudioLoss(false);
        loseAudioFocusForAMoment();
        assertEquals(AdvertVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        assertFalse(AudioPlayerManager.instance().isPlaying());
    }
}
