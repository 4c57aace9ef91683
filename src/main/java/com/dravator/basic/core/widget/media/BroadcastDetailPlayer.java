package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import app.media.AudioPlayerManager;

/**
 * The player of a broadcast (TV) detail: plays on a media manager of its own when one is set (the broadcast holder sets one), so it plays beside the list videos.
 */
public class BroadcastDetailPlayer extends XYVideoPlayer {

    public AudioPlayerManager videoManager;

    public BroadcastDetailPlayer(Context context) {
        super(context);
    }

    public BroadcastDetailPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        if (videoManager != null) {
            return videoManager;
        }
        return super.getGSYVideoManager();
    }
}
