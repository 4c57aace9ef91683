package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import app.media.AudioPlayerManager;

/**
 * A radio player: plays a station or programme on a media manager of its own when one is set (the radio holder sets one), so it plays beside the list videos.
 */
public class XYRadioPlayer extends XYVideoPlayer {

    public AudioPlayerManager videoManager;

    public XYRadioPlayer(Context context) {
        super(context);
    }

    public XYRadioPlayer(Context context, AttributeSet attrs) {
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
