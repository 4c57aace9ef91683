/*
 * Holds the setup that the player tests share: a known video URL, a reset of playback and network
 * state, media durations for Robolectric's MediaPlayer shadow, the active network, site flags, and
 * main-looper time. reset calls resetMedia and then builds a fresh activity. The player tests call
 * it in @Before and afterwards move time only through idle, so callbacks posted by players run at
 * predictable points.
 */
package com.dravator.basic.core.widget.media;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.utils.SiteVariantFlags;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.media.AudioPlayerManager;
import lq.MobileNetPlaySetting;

/** What the player tests share: media the MediaPlayer shadow knows, the network, the site flags, time. */
public final class Players {
    public static final String VIDEO = "http://media.example/v1.mp4";

    /** Fresh shared state: no one allowed mobile data, nothing playing, wifi, known media. */
    public static Activity reset() {
        resetMedia();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static void resetMedia() {
        // Mobile play is disallowed again, so a continue press in an earlier test cannot carry
        // over into the next one.
        MobileNetPlaySetting.setMobilePlayAllowed(false);
        // players of an earlier test are gone with its application
        AudioPlayerManager.instance().setListener(null);
        AudioPlayerManager.releaseAll();
        // The library's video manager keeps its own static state, so it is cleared and released in
        // the same way.
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setListener(null);
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        // Every test sees VIDEO as a 10 000 ms clip; the MediaInfo's second argument is the
        // preparation delay, so 0 lets prepare complete as soon as the looper runs.
        media(VIDEO, 10_000);
        // Wifi is set without a broadcast, which only changes what the next connectivity check
        // reads.
        network(ConnectivityManager.TYPE_WIFI, false);
    }

    public static void media(String url, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** type -1: no network. With broadcast, the change is announced as Android does. */
    public static void network(int type, boolean broadcast) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type leaves no active network at all; any other type becomes a connected,
        // available network of that type.
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        if (broadcast) {
            // Sending the connectivity action and then idling lets receivers registered by players
            // handle the change before the caller continues.
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle(0);
        }
    }

    public static void siteFlags(String json) {
        // The comma after the fixed id is already in place, so json must be one or more members
        // without a leading comma; the object is saved as the site info before the flags are
        // refreshed.
        new LocalDataManager(RuntimeEnvironment.getApplication()).saveSiteInfo(
                new Gson().fromJson("{\"id\":\"ea1cf11ceacd4d6b914fa9d78e550b91\"," + json + "}", RequestSiteInfoResult.class));
        SiteVariantFlags.refresh();
    }

    public static void idle(long ms) {
        // idleFor moves the clock forward by ms and runs what falls due; the extra idle then runs
        // tasks posted during that pass, so idle(0) just drains the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
