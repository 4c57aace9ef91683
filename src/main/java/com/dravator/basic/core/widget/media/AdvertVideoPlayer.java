/*
 * Plays an advert clip with all player chrome hidden. Only the thumbnail obeys the base player's
 * visibility requests, taps on the video surface skip the base touch handling, and the progress
 * timer never starts. A caller can inject its own AudioPlayerManager, which then replaces the
 * default manager everywhere the player asks for one. It can also make the player ignore transient
 * audio-focus loss.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.dravator.basic.core.R;

import app.media.AudioPlayerManager;

public class AdvertVideoPlayer extends XYVideoPlayer {

    /**
     * When non-null, getGSYVideoManager returns this instead of the inherited manager, so every
     * playback call goes to it.
     */
    public AudioPlayerManager videoManager;

    public boolean ignoreAudioLoss;

    public AdvertVideoPlayer(Context context) {
        super(context);
    }

    public AdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Hides the top and bottom control bars as soon as the base layout exists.
        mTopContainer.setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
    }

    /**
     * Left empty so a tap never brings up the control UI.
     */
    @Override
    public void onClickUiToggle(MotionEvent e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_advert_video_cover;
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // Only the thumbnail layout takes the requested visibility. Every other view the base
        // class toggles is forced to GONE, even when asked to show.
        if (view != null) {
            if (view == mThumbImageViewLayout) {
                view.setVisibility(visibility);
            } else {
                view.setVisibility(GONE);
            }
        }
    }

    @Override
    public void changeUiToPreparingShow() {
    }

    @Override
    public void startProgressTimer() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false for the surface container skips the base class's touch handling there.
        if (v.getId() == com.dravator.basic.common.R.id.surface_container) {
            return false;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void onLossTransientAudio() {
        // When set, the advert keeps playing through a transient audio-focus loss instead of
        // reacting as the base class does.
        if (ignoreAudioLoss) {
            return;
        }
        super.onLossTransientAudio();
    }

    @Override
    public void onPrepared() {
        ((AudioPlayerManager) getGSYVideoManager()).setPrepared(true);
        super.onPrepared();
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        if(videoManager != null){
            return videoManager;
        }
        return super.getGSYVideoManager();
    }

    public void setVideoManager(AudioPlayerManager videoManager) {
        this.videoManager = videoManager;
    }

    public void setIgnoreAudioLoss(boolean ignoreAudioLoss) {
        this.ignoreAudioLoss = ignoreAudioLoss;
    }
}
