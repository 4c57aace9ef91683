// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer, not served by the registries): full
// screen through the window. A second player of the same class is laid over the activity's content, takes over the
// media manager and the state; its back button (or onBackFullscreen) hands both back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.utils.Debuger;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mHideStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected ViewGroup getViewGroup() {
        Context context = getActivityContext();
        return context == null ? null : ((Activity) context).findViewById(android.R.id.content);
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup vp = getViewGroup();
        if (vp == null) {
            return null;
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            Debuger.printfError("startWindowFullscreen: " + e);
            return null;
        }
        full.setId(R.id.full_id);
        full.mIfCurrentIsFullscreen = true;
        full.mHideStatusBar = statusBar;
        cloneParams(this, full);
        vp.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (full.getBackButton() != null) {
            full.getBackButton().setOnClickListener(v -> onBackFullscreen());
        }
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(full);
        full.addTextureView();
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mLooping = from.mLooping;
        to.mHadPlay = from.mHadPlay;
        to.mHadPrepared = from.mHadPrepared;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        if (from.mTitleTextView != null && to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitleTextView.getText());
        }
    }

    /**
     * The full-window player laid over the activity, or null outside full screen.
     */
    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(R.id.full_id);
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    public void onBackFullscreen() {
        GSYVideoPlayer full = getFullWindowPlayer();
        if (full == null) {
            return;
        }
        mCurrentState = full.mCurrentState;
        mHadPlay = full.mHadPlay;
        mHadPrepared = full.mHadPrepared;
        ((ViewGroup) full.getParent()).removeView(full);
        if (full.mHideStatusBar) {
            ((Activity) full.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getGSYVideoManager().listener() == full) {
            getGSYVideoManager().setListener(this);
        }
        getGSYVideoManager().setLastListener(null);
        addTextureView();
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    public boolean isVerticalVideo() {
        return getGSYVideoManager().getVideoHeight() > getGSYVideoManager().getVideoWidth();
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    protected boolean isLockLandByAutoFullSize() {
        return mAutoFullWithSize ? !isVerticalVideo() : mLockLand;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    private boolean mShowFullAnimation = true;

    /** Whether entering fullscreen is animated; this stand-in enters it at once. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }
}
