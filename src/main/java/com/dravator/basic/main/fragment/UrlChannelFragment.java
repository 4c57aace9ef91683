/*
 * Shows a channel's web page on top of UrlFragment and lays a back button, a side share icon and a
 * floating news card over the page in rootLayout. Touch callbacks from the web view client show
 * these controls and cancel their hiding, and hideFloatRunnable hides them again after 5000 ms.
 * onUrlChanged sets preloadEnabled, which pauseWebIfPreload and onLazyLoadResume read to decide
 * whether the page is paused. Sticky EventBus events bring a pop-up advert and a float news card,
 * and both are shown only when position is 0. Channel enter and exit statistics follow the
 * lazy-load resume and pause callbacks.
 */
package com.dravator.basic.main.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import rx.BaseObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.base.WebTouchListener;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;

import app.user.UserManager;

import api.VodProgramApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import helper.PopNewsLauncher;
import helper.ViewClickHelper;
import app.launch.ShareManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dialog.PopAdvertDialog;

import web.TouchWebViewClient;

/**
 * ARouter finds this class by this path, and newInstance builds exactly this path, so the two
 * strings must stay equal.
 */
@Route(path = "/main/LinkChannelFragment")
public class UrlChannelFragment extends UrlFragment {
    public ImageView shareIcon;
    /**
     * Stays -1 when the bundle has no "mPosition"; isFirstChannel is true only for 0, and both
     * sticky event handlers check it.
     */
    public int position = -1;
    /**
     * Read from the "channel" bundle key, which newInstance does not put, so it is null unless the
     * caller adds it; the alias request, the share picture and the statistics calls are then
     * skipped.
     */
    public ChannelBean channel;
    /**
     * Once set it is never cleared here, so a repeated PopEvent opens no second dialog.
     */
    public PopAdvertDialog popAdvertDialog;
    public ObjectAnimator floatAnimator;
    public View floatNewsView;
    /**
     * True from the start of a nudge until a click on the card resumes it; while true,
     * startFloatAnimation returns at once, so only one nudge is ever held.
     */
    public boolean floatAnimPaused;
    /**
     * Kept as one final instance because removeCallbacks only drops a runnable that is the same
     * object that was posted.
     */
    public final Runnable hideFloatRunnable = () -> hideFloatViews();

    public boolean preloadEnabled;

    /**
     * Same as the three-argument form with showLeftBack set to false.
     */
    public static UrlChannelFragment newInstance(WebBean webBean, int position) {
        return newInstance(webBean, position, false);
    }

    public static UrlChannelFragment newInstance(WebBean webBean, int position, boolean showLeftBack) {
        // navigation() creates the routed fragment with these extras; initBundle later reads
        // "mPosition" back with -1 as the default.
        return (UrlChannelFragment) ARouter.getInstance().build("/main/LinkChannelFragment").withParcelable("web_bean", webBean).withInt("mPosition", position).withBoolean("SHOW_LEFT_BACK", showLeftBack).navigation();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channel = bundle.getParcelable("channel");
        position = bundle.getInt("mPosition", -1);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The extra request only runs for the LowerT variant and a channel whose alias is "lb".
        if (AppVariantUtils.isVariantLowerT()) {
            if (channel != null && TextUtils.equals(channel.getAlias(), "lb")) {
                String programId = "38cd433fa20640d79b3e633ac2d33545";
                VodProgramListParams params = new VodProgramListParams();
                // Page 1 with size 1 asks for just the first program of the list.
                params.setPageNum(1);
                params.setPageSize(1);
                params.setProgramId(programId);

                // The request runs on the io scheduler, its result comes back on the main thread,
                // and it is bound to the context's lifecycle.
                RetrofitManager.getInstance().create(VodProgramApi.class).getVodProgramList(params.getMapNotNull())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToContext(context))
                        .subscribe(new BaseObserver<VodProgramListResult>() {
                            @Override
                            public void onNext(VodProgramListResult vodProgramListResult) {
                                if (vodProgramListResult != null && vodProgramListResult.isSuccess()) {
                                    List<VodProgramBean> vodPrograms = vodProgramListResult.getList();
                                    if (vodPrograms != null && !vodPrograms.isEmpty()) {
                                        VodProgramBean vodProgramBean = vodPrograms.get(0);
                                        if (vodProgramBean != null && !TextUtils.isEmpty(vodProgramBean.getShareUrl())) {
                                            // webBean is updated as well, so later checks on
                                            // webBean.getUrl(), such as the home path test in
                                            // pauseWebIfPreload, see the share URL.
                                            webBean.setUrl(vodProgramBean.getShareUrl());
                                            loadUrl(vodProgramBean.getShareUrl());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the stack trace is printed and the page keeps the URL
                                // it already had.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        });
            }
        }
        if (!preloadEnabled) {
            // Calls UrlFragment's version directly; this class's override would return at once
            // here because preloadEnabled is false.
            super.pauseWebIfPreload();
        }

        if (channel != null) {
            reportChannelEnter();
        }

        // Hides the back button and share icon after 5000 ms. removeCallbacks in onUserTouch
        // drops every queued copy of this runnable, and onUserRelease queues it again.
        webView.postDelayed(hideFloatRunnable, 5000);
        if (webView.mWebViewCallbackClient instanceof TouchWebViewClient) {
            ((TouchWebViewClient) webView.mWebViewCallbackClient).setWebTouchListener(new WebTouchListener() {
                @Override
                public boolean onUserTouch(MotionEvent motionEvent) {
                    webView.removeCallbacks(hideFloatRunnable);
                    startFloatAnimation();
                    return false;
                }

                @Override
                public boolean onUserRelease(MotionEvent motionEvent) {
                    // The back button is shown only when the web view has history to go back to.
                    updateBackButton(webView.canGoBack());
                    if (shareIcon != null) {
                        shareIcon.setVisibility(View.VISIBLE);
                    }
                    webView.removeCallbacks(hideFloatRunnable);
                    webView.postDelayed(hideFloatRunnable, 5000);
                    return false;
                }
            });
        }
    }

    /**
     * Slides the float card right by half its width and pauses it there. For a 200 px wide card,
     * translationX goes from 0 to 100 in 500 ms, and the pause in onAnimationRepeat holds it at
     * 100 before the reverse run starts; a click resumes the reverse run, which brings it back to
     * 0.
     */
    public final void startFloatAnimation() {
        if (floatAnimPaused) {
            return;
        }
        // With no card, or a hidden one, nothing runs and floatAnimPaused stays false, so the next
        // touch tries again.
        if (floatNewsView != null && floatNewsView.getVisibility() == View.VISIBLE) {
            PropertyValuesHolder slide = PropertyValuesHolder.ofFloat("translationX", 0, (floatNewsView.getRight() - floatNewsView.getLeft()) / 2f);
            floatAnimator = ObjectAnimator.ofPropertyValuesHolder(floatNewsView, slide).setDuration(500);
            floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
            floatAnimator.setRepeatCount(1);
            floatAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            floatAnimator.start();
            floatAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    animation.pause();
                }
            });
            // Set here so that later touches do not start a second nudge while this one is held.
            floatAnimPaused = true;
        }
    }

    @Override
    public void addBackButton() {
        if (AppVariantUtils.isVariantLowerT()) {
            if (backButton != null) {
                return;
            }
            backButton = new ImageView(context);
            backButton.setImageResource(R.drawable.ic_back_link_channel);
            backButton.setOnClickListener(this::onBackButtonClick);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(20), 0, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            rootLayout.addView(backButton, lp);
            backButton.setVisibility(View.GONE);
        } else {
            super.addBackButton();
        }
    }

    /**
     * Goes one step back in web history, or hides the button when there is nothing to go back to.
     */
    private void onBackButtonClick(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUrlChanged(String urlPath) {
        super.onUrlChanged(urlPath);
        if (AppVariantUtils.isVariantLowerL()) {
            // The LowerL variant uses isPreloadUrl, which adds a login rule; other variants only
            // look for the "xhPreload=1" marker.
            preloadEnabled = isPreloadUrl(urlPath);
        } else {
            preloadEnabled = !TextUtils.isEmpty(urlPath) && urlPath.contains("xhPreload=1");
        }
        // innerModule 链接时隐藏网页
        if (!TextUtils.isEmpty(urlPath) && urlPath.startsWith("innerModule:")) {
            webView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(urlPath) && urlPath.contains("showSideShareMenu=1")) {
            // The parent check also covers a rebuilt rootLayout: an icon still tied to an old
            // layout fails it, so a new icon is made and added.
            if (shareEnabled && (shareIcon == null || shareIcon.getParent() != rootLayout)) {
                // The icon is added on the first matching URL change of each view. Later changes
                // keep the existing one, which is hidden or shown later.
                shareIcon = new ImageView(context);
                shareIcon.setImageResource(R.drawable.ic_share_home_channel);
                shareIcon.setOnClickListener(this::onShareClick);
                int width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                // The LowerI variant gets a fixed 42 x 93 dp icon; every other variant wraps the
                // drawable.
                if (AppVariantUtils.isVariantLowerI()) {
                    width = SizeUtils.dp2px(42);
                    height = SizeUtils.dp2px(93);
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                // For LowerT the icon sits at the top, 20 dp down, the same top margin as the back
                // button; other variants place it 30 dp (LowerI) or 20 dp above the bottom.
                if (AppVariantUtils.isVariantLowerT()) {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    lp.setMargins(0, SizeUtils.dp2px(20), 0, 0);
                } else {
                    if (AppVariantUtils.isVariantLowerI()) {
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        lp.setMargins(0, 0, 0, SizeUtils.dp2px(30));
                    } else {
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        lp.setMargins(0, 0, 0, SizeUtils.dp2px(20));
                    }
                }
                // Whatever the variant, the icon is aligned to the parent's end edge.
                lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                rootLayout.addView(shareIcon, lp);
            }
        }
    }

    /**
     * Without pageShareInfo, shares the current URL with webTitle as the title, or the page title
     * when webTitle is empty. With it, that object itself is shared and only an empty share URL is
     * filled from the web view. The channel logo becomes the picture when a channel is known.
     */
    private void onShareClick(View v) {
        ShareInfo shareInfo = new ShareInfo();
        if (pageShareInfo == null) {
            shareInfo.setShareUrl(webView.getUrl());
            if (TextUtils.isEmpty(webTitle)) {
                shareInfo.setShareTitle(webView.getTitle());
            } else {
                shareInfo.setShareTitle(webTitle);
            }
        } else {
            shareInfo = pageShareInfo;
            if (TextUtils.isEmpty(shareInfo.getShareUrl())) {
                shareInfo.setShareUrl(webView.getUrl());
            }
        }
        if (channel != null) {
            shareInfo.setSharePic(channel.getLogo());
        }
        // The callback is set on the shared manager before share is called on it.
        ShareManager.getInstance().setCallback(shareCallback);
        ShareManager.getInstance().share(hostActivity, shareInfo, false);
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        if (channel != null) {
            reportChannelExit();
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        if (channel != null) {
            reportChannelEnter();
        }
        // Reloads with a null event each time the loaded fragment resumes; the override below only
        // reads the web view's URL, not the event.
        reload(null);
    }

    @Override
    public void pauseWebIfPreload() {
        if (webView == null || webBean == null || !preloadEnabled) {
            return;
        }
        String homePath = AppFeatureConfig.getHomeServePath();
        if (!TextUtils.isEmpty(homePath) && webBean.getUrl().contains(homePath)) {
            super.pauseWebIfPreload();
            webView.onPause();
            return;
        }
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                UrlChannelFragment.super.pauseWebIfPreload();
                // If the fragment resumed during the 200 ms wait, the web view is left running.
                if (!isResumeLoaded()) {
                    webView.onPause();
                }
            }
        }, 200);
    }

    public final boolean isPreloadUrl(String url) {
        // A null or empty URL is never a preload URL.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains("cloud-application-o2o-user-h5")) {
            // 仅登录后才管控
            return UserManager.INSTANCE.isLogin(context);
        }
        return url.contains("xhPreload=1");
    }

    @Override
    public void reload(RefreshEvent event) {
        super.reload(event);
        if (AppVariantUtils.isVariantLowerTZero()) {
            if (webView != null && !TextUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("h5-smart-information/index.html#/?")) {
                webView.reload();
            }
        }
    }

    public void showFloatView(List<PopDataBean> data) {
        // Only the first item is shown; a null or empty list shows nothing.
        if (data != null && !data.isEmpty()) {
            showFloatNews(data.get(0));
        }
    }

    @Override
    public void setUserVisible(boolean visible) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof MainFragment || parentFragment instanceof ChildChannelFragment) {
                return;
            }
        }
        super.setUserVisible(visible);
    }

    /**
     * Builds a float card from the layout, loads its image, puts it 100 dp above the bottom-end
     * corner of rootLayout, and wires its close button and click handling.
     */
    public void showFloatNews(PopDataBean popDataBean) {
        // Inflated with no parent, so its layout params come only from lp below.
        View floatLayout = LayoutInflater.from(context).inflate(R.layout.layout_news_first, null);
        floatNewsView = floatLayout.findViewById(R.id.cl_mid_news);

        ImageView newsImage = floatLayout.findViewById(R.id.iv_news);

        ImageLoader.load(0, context, newsImage, popDataBean.getFloatUrl(), 3.0F, null, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 添加到屏幕最底部
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        lp.bottomMargin = SizeUtils.dp2px(100);
        // An earlier card is looked up by the same id and removed before the new layout is added.
        View oldFloatNews = rootLayout.findViewById(R.id.cl_mid_news);

        if (oldFloatNews != null) {
            rootLayout.removeView(oldFloatNews);
        }
        rootLayout.addView(floatLayout, lp);
        rootLayout.findViewById(R.id.iv_news_close).setOnClickListener(this::hideFloatNews);
        // 点击事件监听
        ViewClickHelper.setClickListener(floatNewsView, clickedView -> onFloatNewsClick(popDataBean, clickedView));
    }

    private void hideFloatNews(View view) {
        // Hides the card and clears its touch listener.
        floatNewsView.setVisibility(View.GONE);
        floatNewsView.setOnTouchListener(
                null);
    }

    private void onFloatNewsClick(PopDataBean popDataBean, View clickedView) {
        // The first click after a nudge only resumes the animation so the card slides back, and
        // nothing opens; a later click opens the news item.
        if (floatAnimPaused && floatAnimator != null) {
            floatAnimator.resume();
            floatAnimPaused = false;
            return;
        }
        PopNewsLauncher.openPopNews(context, popDataBean);
    }

    public boolean isFirstChannel() {
        // Position 0 is the only one that shows pop-up adverts and float news.
        return position == 0;
    }

    /**
     * Run by hideFloatRunnable; it hides the back button and share icon but leaves the float card
     * as it is.
     */
    private void hideFloatViews() {
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
        if (shareIcon != null) {
            shareIcon.setVisibility(View.GONE);
        }
    }

    //进入栏目统计
    private void reportChannelEnter(){
        // The statistic uses webBean's title rather than the channel's, and nothing is reported
        // when webBean is null.
        if (webBean != null) {
            AppStatisticUtils.getInstance().reportChannelStatus(true, webBean.getTitle());
        }
    }
    //退出栏目统计
    public final void reportChannelExit() {
        if (webBean != null) {
            AppStatisticUtils.getInstance().reportChannelStatus(false, webBean.getTitle());
        }
    }

    /**
     * A sticky subscriber gets the last posted PopEvent on the main thread as soon as it
     * registers; only the first channel shows the dialog, at most once per fragment instance.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handlePopAdvert(PopEvent event) {
        PopDataBean dataBean = event.getBean();
        if (dataBean != null && popAdvertDialog == null && isFirstChannel()) {
            popAdvertDialog = PopAdvertDialog.newInstance(dataBean);
            popAdvertDialog.show(getChildFragmentManager(), PopAdvertDialog.class.getSimpleName());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleFloatNews(FloatEvent event) {
        // The LowerLZero and N variants never show float news.
        if (AppVariantUtils.isVariantLowerLZero() || AppVariantUtils.isVariantN()) {
            return;
        }
        List<PopDataBean> dataBeans = new ArrayList<>();
        PopDataBean dataBean = event.getBean();
        if (dataBean != null) {
            dataBeans.add(dataBean);
        }
        if (!dataBeans.isEmpty()) {
            // The card is not added before rootLayout exists or on any channel other than the
            // first.
            if (rootLayout != null) {
                if (isFirstChannel()) {
                    showFloatView(dataBeans);
                }
            }
        }
    }
}
