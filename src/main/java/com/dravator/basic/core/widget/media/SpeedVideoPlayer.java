package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The standard player with what the project's players share: the news id of the video (for its statistics) and
 * whether the mobile-data tip is shown.
 */
public class SpeedVideoPlayer extends StandardGSYVideoPlayer {

    public String videoNewsId;
    public boolean needShowWifiTip = true;

    public SpeedVideoPlayer(Context context) {
        super(context);
    }

    public SpeedVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        super.setNeedShowWifiTip(needShowWifiTip);
        this.needShowWifiTip = needShowWifiTip;
    }
}
