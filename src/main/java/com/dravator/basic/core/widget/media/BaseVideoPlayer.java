/*
 * Adds mobile-network handling, live heartbeats and statistics reporting to the speed-capable
 * player, with playback routed through the shared AudioPlayerManager singleton. init sets up a
 * connectivity watcher that pauses playback and shows a mobile-data overlay. startPrepare starts a
 * once-a-minute heartbeat for live streams. onCompletion either stops that heartbeat or reports a
 * trace record for on-demand items. The overlay field netStatusView is shared state: it sits in
 * this view or in the fullscreen player, and every removal mirrors that choice before clearing the
 * field. EventBus lets players dismiss each other's overlays.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.BaseLiveBean;
import com.dravator.basic.dao.utils.NewsStatisticUtils;
import com.dravator.basic.dao.utils.SiteVariantFlags;

import app.media.AudioPlayerManager;
import fn.NetStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import lq.MobileNetPlaySetting;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public class BaseVideoPlayer extends SpeedVideoPlayer {

    public String traceNewsId;
    public String traceNewsTitle;
    public boolean live;

    public BaseLiveBean liveBean;

    /**
     * Registration is guarded because onAttachedToWindow also registers, and EventBus rejects
     * registering the same subscriber twice.
     */
    public BaseVideoPlayer(final Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public BaseVideoPlayer(final Context context) {
        super(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Created by initNetInfoModule and set back to null by stopNetInfoModule, so null means "not
     * watching". onAttachedToWindow relies on this to restart the watcher.
     */
    public NetInfoModule netInfoModule;
    /**
     * Holds the last connection type seen, so the listener only acts on a real change of type.
     */
    public String lastNetType;

    public TextView networkButton;
    /**
     * The overlay currently shown, or null. Its parent is the fullscreen player or this view,
     * depending on the fullscreen state when it was added.
     */
    public View netStatusView;
    public Handler heartbeatHandler;
    public Runnable heartbeatRunnable;
    /**
     * Decides the heartbeatLength sent: 0 for the first report, 60 afterwards.
     */
    public boolean firstHeartbeat = true;
    /**
     * Remembers that heartbeats were started, so onAttachedToWindow can resume them after
     * onDetachedFromWindow removed the pending callback.
     */
    private boolean heartbeatRunning;

    @Override
    public void init(Context context) {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        // Prefers the activity context when one can be found, falling back to the context passed
        // in.
        if (getActivityContext() != null) {
            this.mContext = getActivityContext();
        } else {
            this.mContext = context;
        }
        super.init(context);
        // The watcher is created and resumed right away. The heartbeat objects are only built here
        // and start later, in startPrepare.
        initNetInfoModule();
        resumeNetInfoModule();
        initHeartbeat();
    }

    public final void initNetInfoModule() {
        if (netInfoModule == null) {
            // The callback runs on connectivity changes. Both branches act only when the type
            // differs from lastNetType.
            netInfoModule = new NetInfoModule(mContext.getApplicationContext(), connectionType -> {
                if (!lastNetType.equals(connectionType)) {
                    // On a switch to WIFI it posts NetStatusEvent 0 with this player's tag, so
                    // every registered player's getMediaNet drops its overlay. It then removes
                    // this player's own overlay, from whichever parent holds it.
                    if (TextUtils.equals(connectionType, "WIFI")) {
                        if (!TextUtils.isEmpty(getPlayTag())) {
                            EventBus.getDefault().post(new NetStatusEvent(0, getPlayTag()));
                        }
                        if (netStatusView != null) {
                            if (isIfCurrentIsFullscreen()) {
                                ViewGroup vp = getFullWindowPlayer();
                                if (vp != null) {
                                    vp.removeView(netStatusView);
                                }
                            } else {
                                removeView(netStatusView);
                            }
                            netStatusView = null;
                        }
                    } else if (TextUtils.equals(connectionType, "MOBILE")) {
                        // On a switch to MOBILE it acts only when the shared manager is playing,
                        // mobile play is not allowed and needShowWifiTip is set. It pauses by
                        // clicking the start button, whose PLAYING branch pauses, on the
                        // fullscreen player if one is active. Then it shows the overlay.
                        // Exceptions are swallowed so the listener keeps working.
                        try {
                            if (AudioPlayerManager.instance().isPlaying()
                                    && !MobileNetPlaySetting.isMobilePlayAllowed()
                                    && isShowWifiNeeded(this)) {
                                if (isIfCurrentIsFullscreen()) {
                                    GSYVideoControlView vp = getFullWindowPlayer();
                                    if (vp != null) {
                                        vp.getStartButton().performClick();
                                    }
                                } else {
                                    getStartButton().performClick();
                                }
                                showWifiDialog();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Updated on every callback, whether or not the type changed.
                lastNetType = connectionType;
            });
            // Seeds the value with the current type so the first callback reacts only to an actual
            // change.
            lastNetType = netInfoModule.getCurrentConnectionType();
        }
    }

    public void resumeNetInfoModule() {
        if (netInfoModule != null) {
            netInfoModule.onHostResume();
        }
    }

    public void stopNetInfoModule() {
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
            // Cleared so that onAttachedToWindow knows to build and resume a new watcher.
            netInfoModule = null;
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Network changes stop being watched once playback completes.
        stopNetInfoModule();
        if (SiteVariantFlags.isPlayTraceEnabled()) {
            NewsItemBean newsItemBean = getNewsItemBean();
            // Live streams only stop their heartbeat. On-demand items take their trace id and
            // title from a NewsItemBean tag, or else from videoNewsId and mTitle; with neither,
            // nothing is reported.
            if (live) {
                stopHeartbeat();
            } else if (newsItemBean != null) {
                traceNewsId = newsItemBean.getContentId();
                traceNewsTitle = newsItemBean.getTitle();
                sendTraceStatistic();
            } else if (!TextUtils.isEmpty(videoNewsId)) {
                traceNewsId = videoNewsId;
                traceNewsTitle = mTitle;
                sendTraceStatistic();
            }
        }
    }

    @Override
    public void clickStartIcon() {
        // Clicks with no URL only log an error.
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }
        // The state machine works like this. NORMAL or ERROR starts playback, unless the
        // mobile-data confirmation is needed, in which case the overlay is shown. PLAYING pauses,
        // PAUSE resumes and AUTO_COMPLETE restarts. Any other state, such as preparing, ignores
        // the click.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The state is set to PAUSE even if onVideoPause threw, because the exception is only
            // printed.
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen");
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickStop");
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            // If the video never actually played and no start-after-prepare is pending, that is
            // requested before the manager is told to start.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            try {
                getGSYVideoManager().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }


    @Override
    public boolean isShowNetConfirm() {
        // With remember-choice on, a stored "allow mobile play" suppresses the confirmation.
        // Otherwise the base decision stands.
        if (MobileNetPlaySetting.isRememberChoiceEnabled()) {
            return super.isShowNetConfirm() && !MobileNetPlaySetting.isMobilePlayAllowed();
        }
        return super.isShowNetConfirm();
    }

    public boolean isStatisticEnabled() {
        // Returns false here, so the pause and play reports below run only in a subclass whose
        // override returns true.
        return false;
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        if (isStatisticEnabled()) {
            NewsItemBean newsItemBean = getNewsItemBean();
            if (newsItemBean != null) {
                if (SiteVariantFlags.isPlayStatisticEnabled()) {
                    AppStatisticUtils.getInstance().reportVideoPause(NewsStatisticUtils.buildParams(newsItemBean));
                }
            }

        }
    }

    @Override
    public void resolveUIState(int state) {
        super.resolveUIState(state);
        if (isStatisticEnabled()) {
            NewsItemBean newsItemBean = getNewsItemBean();
            if (newsItemBean != null) {
                if (SiteVariantFlags.isPlayStatisticEnabled()) {
                    // Any transition that resolves to PLAYING is reported, so both first start and
                    // resume count as a play.
                    if (state == CURRENT_STATE_PLAYING) {
                        AppStatisticUtils.getInstance().reportVideoPlay(NewsStatisticUtils.buildParams(newsItemBean));
                    }
                }
            }
        }
    }

    public NewsItemBean getNewsItemBean() {
        // Only a NewsItemBean tag counts. A missing tag or a tag of another type yields null.
        Object object = getTag();
        if (object != null) {
            if (object instanceof NewsItemBean) {
                return (NewsItemBean) getTag();
            }
        }
        return null;
    }

    @Override
    public boolean isLockLandByAutoFullSize() {
        boolean lockLand = mLockLand;
        // With auto-full-with-size on, the landscape lock follows the video's shape. A horizontal
        // video locks landscape and a vertical one does not. Otherwise mLockLand is used as is.
        if (isAutoFullWithSize()) {
            lockLand = !isVerticalVideo();
        }
        return lockLand;
    }

    @Override
    public void showWifiDialog() {
        // With no network, only a toast appears and the overlay is not shown.
        if (!NetworkUtils.isAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        setNetStatusView(true);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // All instances share one manager. The application context is attached on every lookup
        // before the singleton is returned.
        AudioPlayerManager.instance().attachContext(getContext().getApplicationContext());
        return AudioPlayerManager.instance();
    }

    @Override
    public void releaseVideos() {
        // Releases everything held by the shared manager, not just this view's playback.
        AudioPlayerManager.releaseAll();
    }

    @Override
    public void release() {
        // stopHeartbeat clears heartbeatRunning here, so a later attach will not restart
        // heartbeats.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopHeartbeat();
        super.release();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopNetInfoModule();
        // Only the pending callback is removed. heartbeatRunning stays true, so onAttachedToWindow
        // posts it again and the next report carries heartbeatLength 60, because firstHeartbeat is
        // already false.
        if (heartbeatHandler != null && heartbeatRunnable != null) {
            heartbeatHandler.removeCallbacks(heartbeatRunnable);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Rebuilds the watcher stopped by detach or completion.
        if (netInfoModule == null) {
            initNetInfoModule();
            resumeNetInfoModule();
        }
        if (heartbeatRunning) {
            startHeartbeat();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMediaNet(NetStatusEvent event) {

        if (event != null) {
            // Type 0 is what the WIFI branch posts. Every subscriber drops its overlay, whatever
            // play tag the event carries.
            if (event.netType == 0) {
                if (netStatusView != null) {
                    if (isIfCurrentIsFullscreen()) {
                        ViewGroup vp = getFullWindowPlayer();
                        if (vp != null) {
                            vp.removeView(netStatusView);
                        }
                    } else {
                        removeView(netStatusView);
                    }
                    netStatusView = null;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlayTag(String tag) {

        // The String events come from setNetStatusView. Each player whose tag differs from the
        // posted one drops its overlay, leaving it only on the poster.
        if (!TextUtils.equals(mPlayTag, tag)) {
            if (netStatusView != null) {
                if (isIfCurrentIsFullscreen()) {
                    ViewGroup vp = getFullWindowPlayer();
                    if (vp != null) {
                        vp.removeView(netStatusView);
                    }
                } else {
                    removeView(netStatusView);
                }
                netStatusView = null;
            }
        }
    }

    public void setNetworkBgStatus(int status) {

        // GONE removes the overlay. Any other value goes through showWifiDialog, which may only
        // show a toast.
        if (status == View.GONE) {
            if (netStatusView != null) {
                if (isIfCurrentIsFullscreen()) {
                    ViewGroup vp = getFullWindowPlayer();
                    if (vp != null) {
                        vp.removeView(netStatusView);
                    }
                } else {
                    removeView(netStatusView);
                }
                netStatusView = null;
            }
        } else {
            showWifiDialog();
        }

    }

    private void setNetStatusView(boolean isPlay) {

        // Any existing overlay is removed first, so a fresh one is inflated each time.
        if (netStatusView != null) {
            if (isIfCurrentIsFullscreen()) {
                ViewGroup vp = getFullWindowPlayer();
                if (vp != null) {
                    vp.removeView(netStatusView);
                }
            } else {
                removeView(netStatusView);
            }
            netStatusView = null;
        }
        if (netStatusView == null) {
            netStatusView = LayoutInflater.from(mContext).inflate(R.layout.video_net_wifi, null);
            networkButton = netStatusView.findViewById(R.id.tv_network_btn);

            // The top bar holding back and share is shown only for vertical videos.
            netStatusView.findViewById(R.id.net_top).setVisibility(isVerticalVideo() ? VISIBLE : GONE);
            netStatusView.findViewById(R.id.net_back).setOnClickListener(v -> onNetBackClick(v));
            netStatusView.findViewById(R.id.net_share).setOnClickListener(v -> onNetShareClick(v));

            FrameLayout itemFrameLayout = netStatusView.findViewById(R.id.rl_network_bg);
            networkButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepting stores the mobile-play permission before resuming. In fullscreen,
                    // a paused fullscreen player is resumed through its start button; otherwise
                    // startPlayLogic runs. Inline, the PAUSE case repeats clickStartIcon's resume
                    // steps through the static accessors below.
                    MobileNetPlaySetting.setMobilePlayAllowed(true);
                    if (isIfCurrentIsFullscreen()) {
                        GSYVideoPlayer gsyVideoPlayer = getFullWindowPlayer();
                        if (gsyVideoPlayer != null && gsyVideoPlayer.getCurrentState() == CURRENT_STATE_PAUSE) {
                            try {
                                gsyVideoPlayer.getStartButton().performClick();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (gsyVideoPlayer != null) {
                            gsyVideoPlayer.startPlayLogic();
                        }
                    } else {
                        if (getPlayState(BaseVideoPlayer.this) == CURRENT_STATE_PAUSE) {
                            if (getListenerCallBack(BaseVideoPlayer.this) != null && checkCurrentMediaListener(BaseVideoPlayer.this)) {
                                if (isFullscreenState(BaseVideoPlayer.this)) {
                                    getFullscreenCallBack(BaseVideoPlayer.this).onClickResumeFullscreen(getFullscreenOriginUrl(BaseVideoPlayer.this), getFullscreenTitle(BaseVideoPlayer.this), BaseVideoPlayer.this);
                                } else {
                                    getVideoCallBack(BaseVideoPlayer.this).onClickResume(getOriginUrl(BaseVideoPlayer.this), getTitle(BaseVideoPlayer.this), BaseVideoPlayer.this);
                                }
                            }
                            if (!isHadPlay(BaseVideoPlayer.this) && !isStartAfterPrepared(BaseVideoPlayer.this)) {
                                startAfterPrepared();
                            }
                            try {
                                getGSYVideoManager().start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            setPlayerState(BaseVideoPlayer.this, CURRENT_STATE_PLAYING);
                        } else {
                            startPlayLogic();
                        }
                    }
                    // The overlay is removed from the same parent chosen when it was added, then
                    // the field is cleared.
                    if (isIfCurrentIsFullscreen()) {
                        ViewGroup vp = getFullWindowPlayer();
                        if (vp != null) {
                            vp.removeView(netStatusView);
                        }
                    } else {
                        removeView(netStatusView);
                    }
                    netStatusView = null;

                }
            });

            itemFrameLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Swallow touches so they don't reach the player underneath the overlay.
            itemFrameLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // The overlay goes into the fullscreen player while fullscreen is active, otherwise
            // into this view. Every removal path makes the same choice.
            if (isIfCurrentIsFullscreen()) {
                ViewGroup vp = getFullWindowPlayer();
                if (vp != null) {
                    vp.addView(netStatusView);
                }
            } else {
                addView(netStatusView);
            }

            // Broadcasting the play tag makes other inline players drop their overlays through
            // getPlayTag(String). This is skipped in fullscreen, when needShowWifiTip is set, or
            // when the tag is empty.
            if (!needShowWifiTip && isPlay) {
                if (!TextUtils.isEmpty(getPlayTag()) && !isIfCurrentIsFullscreen()) {
                    EventBus.getDefault().post(getPlayTag());
                }
            }
        } else {
            netStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These are fixed entry points for the overlay's back and share buttons. The actions they call
     * do nothing here.
     */
    public final void onNetBackClick(View view) {
        onNetBackAction();
    }

    public void onNetBackAction() {
    }

    public final void onNetShareClick(View view) {
        onNetShareAction();
    }

    public void onNetShareAction() {
    }

    public String getTraceNewsId() {
        return traceNewsId;
    }

    public void setTraceNewsId(String traceNewsId) {
        this.traceNewsId = traceNewsId;
    }

    public String getTraceNewsTitle() {
        return traceNewsTitle;
    }

    public void setTraceNewsTitle(String traceNewsTitle) {
        this.traceNewsTitle = traceNewsTitle;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public BaseLiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(BaseLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    @Override
    public void startPrepare() {
        super.startPrepare();
        // Heartbeats run only for live content and only when the trace flag is on.
        if (SiteVariantFlags.isPlayTraceEnabled()) {
            if (live) {
                startHeartbeat();
            }
        }
    }

    public final void initHeartbeat() {
        // Bound to the main looper, so heartbeats and their reschedules run on the UI thread.
        heartbeatHandler = new Handler(Looper.getMainLooper());
        // Reports a live heartbeat and reschedules itself every minute.
        heartbeatRunnable = new Runnable() {
            @Override
            public void run() {
                getNewsItemBean();
                sendHeartbeat();
                // Reschedules itself 60,000 ms later, until stopHeartbeat or detach removes the
                // callback.
                heartbeatHandler.postDelayed(this, 60 * 1000);
            }
        };
    }

    public void startHeartbeat() {
        if (heartbeatHandler != null && heartbeatRunnable != null) {
            // Removing before posting keeps repeated starts from stacking duplicate runnables. The
            // first heartbeat is sent immediately.
            heartbeatHandler.removeCallbacks(heartbeatRunnable);
            heartbeatHandler.post(heartbeatRunnable);
            heartbeatRunning = true;
        }
    }

    public void stopHeartbeat() {
        // The flag is cleared even when the handler was never created.
        heartbeatRunning = false;
        if (heartbeatHandler != null && heartbeatRunnable != null) {
            heartbeatHandler.removeCallbacks(heartbeatRunnable);
        }
    }

    public final void sendHeartbeat() {
        // Without a liveBean nothing is sent, and firstHeartbeat stays true for the next try.
        if (liveBean == null) {
            return;
        }
        HashMap<String, String> otherMap = new HashMap<>();
        otherMap.put("id", liveBean.getSourceId());
        otherMap.put("title", liveBean.getSourceName());
        // For example, the first report carries "0" and every later one "60", matching the
        // 60-second reschedule.
        otherMap.put("heartbeatLength", String.valueOf(firstHeartbeat ? 0 : 60));
        otherMap.put("source_type", liveBean.getLiveType());
        AppStatisticUtils.getInstance().reportLiveHeartbeat(otherMap);
        firstHeartbeat = false;
    }

    public final void sendTraceStatistic() {
        // Without a trace id, no record is sent.
        if (TextUtils.isEmpty(traceNewsId)) {
            return;
        }
        long currentPos = getGSYVideoManager().getCurrentPosition();
        long duration = getGSYVideoManager().getDuration();
        String complete = "0";
        // The clip counts as complete only if the position equals the duration exactly. For
        // example, 120000 and 120000 gives "1", while 119950 and 120000 gives "0".
        if (currentPos == duration) {
            complete = "1";
        }
        HashMap<String, String> otherMap = new HashMap<>();
        otherMap.put("id", traceNewsId);
        otherMap.put("title", traceNewsTitle);
        otherMap.put("content_length", duration + "");
        otherMap.put("is_complete", complete);
        AppStatisticUtils.getInstance().reportVideoTrace(otherMap);
    }

    /**
     * These static accessors expose the inherited player fields to code holding an instance, such
     * as the overlay listener. getVideoCallBack, getFullscreenCallBack and getListenerCallBack all
     * return the same mVideoAllCallBack, and both URL and title pairs read the same fields.
     */
    public static boolean checkCurrentMediaListener(BaseVideoPlayer basePlayer) {
        return basePlayer.isCurrentMediaListener();
    }

    public static VideoAllCallBack getVideoCallBack(BaseVideoPlayer basePlayer) {
        return basePlayer.mVideoAllCallBack;
    }

    public static String getOriginUrl(BaseVideoPlayer basePlayer) {
        return basePlayer.mOriginUrl;
    }

    public static String getTitle(BaseVideoPlayer basePlayer) {
        return basePlayer.mTitle;
    }

    public static boolean isHadPlay(BaseVideoPlayer basePlayer) {
        return basePlayer.mHadPlay;
    }

    public static boolean isStartAfterPrepared(BaseVideoPlayer basePlayer) {
        return basePlayer.mStartAfterPrepared;
    }

    public static void setPlayerState(BaseVideoPlayer basePlayer, int playState) {
        // Goes through setStateAndUi, so the UI is updated along with the state.
        basePlayer.setStateAndUi(playState);
    }

    public static boolean isFullscreenState(BaseVideoPlayer basePlayer) {
        return basePlayer.mIfCurrentIsFullscreen;
    }

    public static String getFullscreenOriginUrl(BaseVideoPlayer basePlayer) {
        return basePlayer.mOriginUrl;
    }

    public static String getFullscreenTitle(BaseVideoPlayer basePlayer) {
        return basePlayer.mTitle;
    }

    public static VideoAllCallBack getFullscreenCallBack(BaseVideoPlayer basePlayer) {
        return basePlayer.mVideoAllCallBack;
    }

    public static boolean isShowWifiNeeded(BaseVideoPlayer basePlayer) {
        return basePlayer.needShowWifiTip;
    }

    public static int getPlayState(BaseVideoPlayer basePlayer) {
        return basePlayer.mCurrentState;
    }

    public static VideoAllCallBack getListenerCallBack(BaseVideoPlayer basePlayer) {
        return basePlayer.mVideoAllCallBack;
    }

    public static void callSendHeartbeat(BaseVideoPlayer basePlayer) {
        // Sends one heartbeat right away, without scheduling another.
        basePlayer.sendHeartbeat();
    }

    public static Handler getHeartbeatHandler(BaseVideoPlayer basePlayer) {
        return basePlayer.heartbeatHandler;
    }

}
