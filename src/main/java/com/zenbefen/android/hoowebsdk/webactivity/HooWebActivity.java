/*
 * Shows one web page in a WebView, either full screen or as a floating panel whose size, position
 * and chrome come from intent extras. onCreate reads the extras (readIntentParams works out the
 * panel size), registers for app events and, for floating pages, pushes itself on ActivityStack.
 * setupView then lays out the container and action bar, attaches a WebViewListener and loads the
 * URL after stripShareParams has removed the display and share keys from its query. Requests the
 * page raises through WebViewListener wait in shared fields until a picker, a capture, a dialog or
 * a permission result answers and clears them: mFileCallback for file choosing and pendingRequest
 * for camera or microphone access. onPermissionResult is where both flows meet, and finish()
 * destroys the WebView, restores the saved status-bar font style and plays the exit transition.
 */
package com.zenbefen.android.hoowebsdk.webactivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import app.webview.helper.ActivityStack;
import app.webview.helper.KeyboardHeightAdjuster;
import app.webview.helper.ViewHelper;
import sdk.web.page.view.support.position.ContainerPosition;

import share.ShareManager;
import share.ShareHandler;
import event.EventCenter;
import message.EventMessage;
import cache.PermissionCache;
import dialog.TwoOptionsDialog;
import app.share.PermissionDialog;
import permission.PermissionGroup;

import resources.DrawableLoader;

import com.zenbefen.android.hoobase.base.BaseActivity;
import com.zenbefen.android.hoobase.util.AppLog;
import com.zenbefen.android.hoobase.util.BarHelper;
import com.zenbefen.android.hoobase.util.CastHelper;
import com.zenbefen.android.hoobase.util.DimenHelper;
import com.blankj.utilcode.util.PermissionUtils;
import com.zenbefen.android.hoobase.util.ScreenSize;
import com.zenbefen.android.hoobase.util.TextHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.zenbefen.android.hoobase.util.temp.SystemUtil;
import com.zenbefen.android.hoowebsdk.R;
import com.zenbefen.android.hoowebsdk.databinding.LayoutWebBinding;
import com.zenbefen.android.hoowebsdk.webactivity.view.WebActionBar;
import com.zenbefen.android.hoowebsdk.webview.DefaultWebView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HooWebActivity extends BaseActivity {

    // 视频或图片
    private static final int TYPE_PHOTO_OR_VIDEO = 1357;
    // 视频录制请求码
    private static final int RECORD_REQUEST_CODE = 2589;
    // 图片拍照请求码
    private static final int PHOTO_REQUEST_CODE = 2468;
    // 需要打开相机或存储的时候需要申请权限
    static final int TYPE_PERMISSION_TAKE_PHOTO = 0;
    // 获取录音权限
    static final int TYPE_PERMISSION_RECORD_AUDIO = 3;
    // 获取视频录制权限
    static final int TYPE_PERMISSION_RECORD_VIDEO = 4;
    /**
     * Inflated in onCreate before anything else runs; finish, the event handler and the
     * WebViewListener callbacks reach the views through it, so none of them may run before
     * onCreate.
     */
    public LayoutWebBinding binding;
    /**
     * Title used as a share fallback; setupView starts it as the intent title (or empty), and
     * WebViewListener replaces it with the page's own title only when no intent title was given.
     */
    public String pageTitle = "";
    /**
     * File-chooser callback from the WebView that is still waiting for an answer.
     * openFileChooserWithTypes stores it, and it is answered with the chosen Uri, or with an empty
     * array on cancel or failure. It is then set back to null so a late result finds nothing to
     * answer.
     */
    public ValueCallback<Uri[]> mFileCallback = null;

    /**
     * Black wrapper holding the page's fullscreen video view; it is non-null only while fullscreen
     * video is showing, and showCustomView uses that to turn away a second request.
     */
    public FrameLayout customView = null;
    public WebChromeClient.CustomViewCallback mCustomViewCallback = null;

    public boolean canGoBack = true;
    public boolean extraFlag = false;
    /**
     * In floating mode, true while expandActionBar has blown the panel up to full screen and false
     * after collapseActionBar; setupView starts floating pages collapsed.
     */
    public boolean actionBarExpanded = true;

    /**
     * Panel size in pixels (or MATCH_PARENT for the height) worked out by readIntentParams;
     * setupView applies it and collapseActionBar animates back to it.
     */
    public int containerWidth = 0;
    public int containerHeight = 0;
    /**
     * Status-bar font style read in setupView before it is forced to white, so finish can put it
     * back.
     */
    public int savedStatusBarStyle = 0;
    // 分享按钮数据
    public Map<String, Object> shareData = null;

    /**
     * Content Uri of the file the camera writes to; the PHOTO_REQUEST_CODE result is answered with
     * this Uri and not with anything in the result intent.
     */
    public Uri cameraImageUri = null;
    /**
     * Web page camera or microphone request waiting on a runtime permission prompt.
     * PermissionDialogListener sets it, and finishPermissionRequest grants or denies it and then
     * clears it. While it is set, onPermissionResult settles it instead of launching a capture.
     */
    public PermissionRequest pendingRequest = null;
    /**
     * Remembers, per origin and resource, which web media requests were granted, keyed by
     * permissionKey; WebViewListener reads the same keys to grant repeat requests without a
     * dialog.
     */
    public PermissionCache permissionManager = null;

    /**
     * True only for the presentFloat transition. It is set at the end of readIntentParams and read
     * by the layout code, the action bar buttons and finish.
     */
    public boolean isFloating = false;

    public Drawable closeIcon = null;

    /**
     * Each download the page starts is handed to SystemUtil.openUrl by URL alone, with user agent,
     * disposition, MIME type and length ignored, and the activity then closes through finish.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        SystemUtil.openUrl(this, url);
        finish();
    }

    /**
     * Start URL from the intent. setupView replaces it with its stripped form, and reloadPage
     * reloads that value even after the user has navigated elsewhere.
     */
    public String url = "";
    /**
     * Latest URL seen. setupView sets it to url, WebViewListener updates it for each navigation it
     * intercepts, and the share menu uses it as the link.
     */
    public String currentUrl = "";
    /**
     * Fractions of the available width and height; 1 means full size, and they also scale
     * customWidth and customHeight.
     */
    public float widthPercent = 1f;
    public float heightPercent = 1f;
    /**
     * Panel size in dp; 0 means the size is taken as a percentage of the screen instead.
     */
    public int customWidth = 0;
    public int customHeight = 0;
    /**
     * Gravity key for the container; readIntentParams falls back to bottom when the extra is
     * missing, so it is never null when setupView switches on it.
     */
    public String position = ContainerPosition.bottom.name();
    /**
     * Only presentFloat changes behaviour here: it gives a floating panel, an ActivityStack entry
     * and, with center_grows, the grow-in animation. Any value is also passed to
     * PageTransitionType.transitionAnimations in finish.
     */
    public String pageTransition = null;
    /**
     * Key this activity is pushed under on ActivityStack; it is empty when the extra is absent.
     */
    public String uniqueSign = "";
    /**
     * Intent title; when it is non-null it stays on the bar, because WebViewListener skips page
     * titles in that case.
     */
    public String title = null;
    public int hiddenTitle = 0;       //"0"显示标题，"1"不显示标题
    public int forbidLeftSlide = 0; // "0"允许左滑返回 "1"禁止左滑返回
    public int hideTopView = 0;       //"0"显示导航栏，"1"不显示导航栏
    public int hideFullButton = 1;    //"0"显示最大化按钮，"1"不显示最大化按钮
    public int showShareButton = 0;   //"0"不显示分享按钮，"1"显示分享按钮
    public int showOutlinkMenu = 0;   //"0"不显示打开菜单按钮，"1"显示打开菜单按钮
    public int showProgress = 1;      //"0"不显示进度条，"1"显示进度条
    public String progressColor = "#4E6EF3"; //设置进度条的颜色 例如＃FFFFFF
    /**
     * Optional share fields from the intent. Null ones fall back to the page title and current URL
     * in the share menu, and event-supplied shareData can override any of them.
     */
    public String shareTitle = null;
    public String shareContentUrl = null;
    public String shareImageUrl = null;
    public String shareBrief = null;

    public String navBarColor = "#FFFFFFFF"; //设置会话窗口背景颜色 例如＃FFFFFF
    //"0"不使用沉浸式状态栏，"1"使用沉浸式状态栏。Android使用，iOS默认是沉浸式
    public int showStatusBar = 0;

    /**
     * Copies the intent extras into the fields with their defaults, then sizes the container. A
     * floating (presentFloat) page takes its size from customWidth/customHeight in dp, scaled by
     * the percentages and capped at the screen, or from a percentage of the screen when the custom
     * value is 0. Any other page takes the full screen width and foldScreenHeight.
     */
    public void readIntentParams() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            widthPercent = intent.getFloatExtra("widthPercent", 1f);
            heightPercent = intent.getFloatExtra("heightPercent", 1f);
            customWidth = intent.getIntExtra("customWidth", 0);
            customHeight = intent.getIntExtra("customHeight", 0);
            position = intent.getStringExtra("customPosition") == null ? ContainerPosition.bottom.name() : intent.getStringExtra("customPosition");
            pageTransition = intent.getStringExtra("pageTransition");
            uniqueSign = intent.getStringExtra("uniqueSign") == null ? "" : intent.getStringExtra("uniqueSign");
            title = intent.getStringExtra("title");
            hiddenTitle = intent.getIntExtra("hiddenTitle", 0);
            // Several extra keys differ from the field names (forbiddenLeftSlid, hiddenFullButton,
            // hgWebShare*); these same keys are the ones stripShareParams removes from the URL
            // query.
            forbidLeftSlide = intent.getIntExtra("forbiddenLeftSlid", 0);
            hideTopView = intent.getIntExtra("hideTopView", 0);
            hideFullButton = intent.getIntExtra("hiddenFullButton", 1);
            showShareButton = intent.getIntExtra("showShareButton", 0);
            showOutlinkMenu = intent.getIntExtra("showOutlinkMenu", 0);
            showProgress = intent.getIntExtra("showProgress", 1);
            progressColor = intent.getStringExtra("progressColor") == null ? "#4E6EF3" : intent.getStringExtra("progressColor");
            shareTitle = intent.getStringExtra("hgWebShareTitle");
            shareContentUrl = intent.getStringExtra("hgWebShareContentUrl");
            shareImageUrl = intent.getStringExtra("hgWebShareImgUrl");
            shareBrief = intent.getStringExtra("hgWebShareBrief");
            navBarColor = intent.getStringExtra("navBarColor") == null ? "#FFFFFFFF" : intent.getStringExtra("navBarColor");
            showStatusBar = intent.getIntExtra("showStatusBar", 0);
        }

        // Sum of the screen height and the status and navigation bar heights, e.g. 2200 + 80 + 120
        // = 2400 px; it caps custom panel heights.
        int fullScreenHeight = ScreenSize.getScreenHeight() + BarHelper.getStatusBarHeight() + BarHelper.getNavBarHeight();
        // isFloating has not been set for this call yet, so on the first call it is false and
        // heightPercent decides. A value of 1 gives MATCH_PARENT; anything else gives the absolute
        // fullScreenHeight (2400 in the example) for the percentage to scale.
        foldScreenHeight = (!isFloating && heightPercent == 1.0f) ? ViewGroup.LayoutParams.MATCH_PARENT : fullScreenHeight;
        // Loaded once here; setupActionBar puts it on the left button of floating pages, and
        // WebViewListener puts it on the second left button of full-screen pages.
        closeIcon = DrawableLoader.getDrawable(getResources(), R.drawable.common_close, null);

        screenWidth = ScreenSize.getScreenWidth();
        if (PageTransitionType.presentFloat.name().equals(pageTransition)) {
            // Example: screen 1080 px, widthPercent 0.8 and customWidth 0 give 864; a customWidth
            // of 300 dp that converts to 900 px gives min(1080, 720) = 720.
            containerWidth = customWidth == 0 ? (int) (screenWidth * widthPercent) : Math.min(screenWidth, (int) (DimenHelper.dpToPx(customWidth) * widthPercent));
            // Example: heightPercent 0.6, customHeight 0 and foldScreenHeight 2400 give 1440; a
            // custom height is capped at fullScreenHeight rather than foldScreenHeight.
            containerHeight = customHeight == 0 ? (int) (foldScreenHeight * heightPercent) : Math.min(fullScreenHeight, (int) (DimenHelper.dpToPx(customHeight) * heightPercent));
            isFloating = true;
        } else {
            // Full-screen pages ignore the percentages and custom sizes for the width; the height
            // is MATCH_PARENT only when heightPercent is 1.
            containerWidth = screenWidth;
            containerHeight = foldScreenHeight;
            isFloating = false;
        }
    }

    public int initialOffset = -120;
    public int screenWidth = 0;
    public int foldScreenHeight = 0;

    public String extraText = null;
    public int statusBarHeight = 0;
    public boolean shouldRestore = true;
    /**
     * Builds the solid action bar background. A floating panel gets 15 dp rounding on its two top
     * corners (the first four radii) and square bottom corners. On a full-screen page, building
     * the drawable also paints the status bar in the same colour.
     */
    public final Drawable createBackground(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setShape(GradientDrawable.RECTANGLE);
        if (isFloating) {
            shape.setCornerRadii(new float[]{
                    DimenHelper.dpToPx(15), DimenHelper.dpToPx(15), DimenHelper.dpToPx(15), DimenHelper.dpToPx(15),
                    0f, 0f, 0f, 0f // bottom-left, bottom-right
            });
        } else {
            BarHelper.setStatusBarColor(this, color);
        }
        return shape;
    }

    /**
     * Configures the action bar from the display flags and installs the button handler. When
     * hideTopView is 1 the bar is hidden entirely, but the button, title and listener settings
     * below still run.
     */
    public final void setupActionBar() {
        Drawable leftBtnDrawable = null;
        if (isFloating) {
            leftBtnDrawable = closeIcon;
        }

        WebActionBar actionBar = binding.actionBar;
        if (hideTopView == 1) {
            actionBar.setVisibility(View.GONE);
        } else {
            // 设置 ActionBar 的 margin 为状态栏高度
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) actionBar.getLayoutParams();
            // Here, only the immersive status-bar mode pushes the bar down by the status bar
            // height.
            if (showStatusBar == 1) {
                layoutParams.topMargin = BarHelper.getStatusBarHeight();
            }

            // 创建背景
            int statusBarColor = Color.parseColor(navBarColor);

            Drawable backgroundDrawable = createBackground(statusBarColor);
            actionBar.setBackground(backgroundDrawable);
            actionBar.setTitleTextSize(17);
            actionBar.setVisibility(View.VISIBLE);
        }

        // The right button serves both the share menu and the outlink menu, so it shows when
        // either flag is 1; INVISIBLE keeps its slot in the layout.
        actionBar.setRightButtonVisibility((showShareButton == 0 && showOutlinkMenu == 0) ? View.INVISIBLE : View.VISIBLE);
        // Floating pages show the second left button as the expand/collapse toggle. Full-screen
        // pages start without it, and WebViewListener adds it once there is page history.
        actionBar.setLeftSecondVisibility(isFloating ? View.VISIBLE : View.GONE);
        if (leftBtnDrawable != null) {
            actionBar.setBtnLeftDrawable(leftBtnDrawable);
        }
        actionBar.setTitleTextVisibility(hiddenTitle == 0 ? View.VISIBLE : View.GONE);
        actionBar.setTitle(title == null ? "" : title);
        actionBar.setClickListener(new WebActionBar.OnBarButtonClickListener() {
            @Override
            public void onButtonClick(WebActionBar.BarButton buttonType, View v) {
                switch (buttonType) {
                    // A full-screen page steps back in its web history first; a floating page
                    // closes straight away.
                    case BACK:
                        if (!isFloating() && canGoBackInPage()) {
                            getBinding().webView.getIWebView().goBackPage();
                        } else {
                            finish();
                        }
                        break;
                    // On a floating page this toggles the panel size; on a full-screen page it
                    // acts as a close button that skips any remaining web history.
                    case LEFT_SECOND:
                        if (isFloating()) {
                            if (isActionBarExpanded()) {
                                collapseActionBar();
                            } else {
                                expandActionBar();
                            }
                        } else {
                            finish();
                        }
                        break;
                    case MENU:
                        // Share payload: the intent share fields come first, falling back to the
                        // page title and current URL, and then any map from the webUpdateShareData
                        // event overwrites matching keys. Example: shareTitle null, pageTitle
                        // Orders and an event map with title Deal give the title Deal.
                        Map<String, Object> shareData = new HashMap<>();
                        shareData.put("title", getShareTitle() != null ? getShareTitle() : getPageTitle());
                        shareData.put("brief", getShareBrief());
                        shareData.put("contentURL", getShareContentUrl() != null ? getShareContentUrl() : getCurrentUrl());
                        shareData.put("imageLink", getShareImageUrl());
                        if (getShareData() != null) {
                            shareData.putAll(getShareData());
                        }
                        // Put after putAll so webLink is the current URL even if the event map
                        // holds its own.
                        shareData.put("webLink", getCurrentUrl());
                        // With no share handler registered, the tap does nothing.
                        ShareHandler shareHandler = ShareManager.shareHandler;
                        if (shareHandler != null) {
                            shareHandler.share(HooWebActivity.this, shareData);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the binding must exist before setContentView and the event registration,
        // and readIntentParams must fill in the sizes and flags before setupView uses them.
        super.onCreate(savedInstanceState);
        binding = LayoutWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EventCenter.getInstance().register(this);
        permissionManager = PermissionCache.from(this);

        readIntentParams();
        // 只有 presentFloat 需要入栈管理
        if (PageTransitionType.presentFloat.name().equals(pageTransition)) {
            // Only floating pages are tracked, keyed by uniqueSign; onDestroy removes this
            // activity whether or not it was pushed.
            ActivityStack.getInstance().push(this, uniqueSign);
        }
        setupView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 只移除这个 Activity
        ActivityStack.getInstance().remove(this);
        // Pairs with the registration in onCreate.
        EventCenter.getInstance().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        binding.webView.destroyWebView();

        if (isFloating) {
            binding.getRoot().setBackgroundColor(Color.parseColor("#00000000"));
        }
        SystemUtil.setStatusBarFontColor(this, savedStatusBarStyle);

        // 退出动画
        Map<String, Integer> animations = PageTransitionType.transitionAnimations(pageTransition, false);
        // overridePendingTransition applies to the finish just requested, so it comes after
        // super.finish(). The map must hold both keys, or unboxing a null would throw.
        overridePendingTransition(animations.get("enterAnim"), animations.get("exitAnim"));
    }

    /**
     * Lays out the page and starts loading, relying on readIntentParams having set the sizes and
     * flags. The steps run in this order: status-bar margins, WebView and download hookup, action
     * bar, progress bar, status-bar font, backgrounds, container size and gravity, history reset,
     * client listener, then the load and the enter animation.
     */
    public void setupView() {
        KeyboardHeightAdjuster.attach(this);
        // When the bar is shown or immersive mode is on, a status-bar-height top margin goes on
        // the action bar, or on the container when the bar is hidden; the two layout param types
        // match each view's parent layout.
        if (hideTopView != 1 || showStatusBar == 1) {
            ViewGroup.MarginLayoutParams layoutParams;
            if (hideTopView == 1) {
                layoutParams = (FrameLayout.LayoutParams) binding.container.getLayoutParams();
            } else {
                layoutParams = (ConstraintLayout.LayoutParams) binding.actionBar.getLayoutParams();
            }
            // 设置 ActionBar 的 margin 为状态栏高度
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).topMargin = BarHelper.getStatusBarHeight();
            } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).topMargin = BarHelper.getStatusBarHeight();
            }
        }

        webView = (DefaultWebView) binding.webView.getIWebView();
        // The load URL has the display and share keys removed from its query; those values were
        // already read from the intent.
        url = stripShareParams(url);
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        });

        currentUrl = url;
        pageTitle = title == null ? "" : title;
        setupActionBar();

        // When showProgress is not 1 the progress bar is hidden from the start, and
        // WebViewListener then leaves it alone.
        binding.webProgressBar.setVisibility(showProgress == 1 ? View.VISIBLE : View.GONE);
        binding.webProgressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(progressColor)));

        // 3. 获取当前状态栏字体颜色
        savedStatusBarStyle = SystemUtil.getStatusBarFontColor(HooWebActivity.this);
        // 4. 设置当前状态栏字体颜色
        SystemUtil.setStatusBarFontColor(HooWebActivity.this, SystemUtil.StatusBarFontColor.WHITE.getValue());

        // Full-screen pages get an opaque white root. Floating pages leave the root background to
        // playEnterAnimation and collapseActionBar.
        if (!PageTransitionType.presentFloat.name().equals(pageTransition)) {
            binding.getRoot().setBackgroundColor(Color.WHITE);
        }

        //设置全屏webView背景色
        binding.webView.setBackgroundColor(Color.WHITE);

        // The container gets the size from readIntentParams and a gravity from position. center
        // and center_grows both centre it, and a name not listed keeps the gravity from the
        // layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.container.getLayoutParams();
        layoutParams.width = containerWidth;
        layoutParams.height = containerHeight;
        switch (position) {
            case "top":
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case "left":
                layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
            case "right":
                layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
            case "bottom":
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case "center_grows":
            case "center":
                layoutParams.gravity = Gravity.CENTER;
                break;
        }
        // Floating panels start collapsed, so the first LEFT_SECOND tap expands them, and they get
        // 20 dp rounded corners.
        if (isFloating) {
            actionBarExpanded = false;
            ViewHelper.setRoundCorners(binding.container, DimenHelper.dpToPx(20));
        }

        // Any entries already in the WebView's back list are cleared before the first load.
        WebBackForwardList backForwardList = webView.copyBackForwardList();
        if (backForwardList.getSize() != 0) {
            webView.clearHistory();
        }

        // The client listener is attached before loadPage so the callbacks for the first load
        // already reach it.
        binding.webView.setIWebClientListener(new WebViewListener(this));
        binding.webView.loadPage(url);
        playEnterAnimation();

    }

    public DefaultWebView webView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TYPE_PHOTO_OR_VIDEO || requestCode == RECORD_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Uri resultUri = data != null ? data.getData() : null;
                Uri[] results = resultUri != null ? new Uri[]{resultUri} : new Uri[]{};
                if (mFileCallback != null) {
                    mFileCallback.onReceiveValue(results);
                }
            } else {
                if (mFileCallback != null) {
                    mFileCallback.onReceiveValue(new Uri[]{});
                }
            }
            mFileCallback = null;
        } else if (requestCode == PHOTO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Uri[] results = cameraImageUri != null ? new Uri[]{cameraImageUri} : new Uri[]{};
                if (mFileCallback != null) {
                    mFileCallback.onReceiveValue(results);
                }
            } else {
                if (mFileCallback != null) {
                    mFileCallback.onReceiveValue(new Uri[]{});
                }
            }
            mFileCallback = null;
        }
    }

    // 横竖屏旋转的方法
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait shows the system bars and any other orientation hides them, which pairs with
        // showCustomView forcing landscape for fullscreen video.
        super.onConfigurationChanged(newConfig);

        // 判断屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            SystemUtil.showSystemBars(this);
        } else {
            // 横屏
            SystemUtil.hideSystemBars(this);
        }
    }

    /**
     * The back key is always consumed. With forbidLeftSlide 1 it does nothing; otherwise it steps
     * back in web history or finishes. Unlike the bar's back button, it also steps back in history
     * on floating pages.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (forbidLeftSlide == 1) {
                return true; // 拦截事件，不处理任何返回
            }
            if (canGoBackInPage()) {
                binding.webView.getIWebView().goBackPage();
                return true; // 已处理页面回退，拦截事件
            } else {
                finish(); // 无法回退，关闭页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes the request code straight to onPermissionResult, which ignores codes other than its
     * three TYPE_PERMISSION values. Example: results [GRANTED, DENIED] count as denied, [DENIED,
     * GRANTED] as granted, and an empty array as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 以最后一项的授权结果为准
        boolean isGranted = false;
        for (int result : grantResults) {
            isGranted = result == PackageManager.PERMISSION_GRANTED;
        }
        onPermissionResult(requestCode, isGranted);
    }

    /**
     * Handles four app events. Login reloads the start URL, share-button visibility toggles the
     * right button, webUpdateShareData replaces the share override map, and top-navigation
     * visibility shows or hides the bar.
     */
    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (EventCenter.isEvent(event, "hoo", "hooLoginEvent")) {
            reloadPage();
        } else if (EventCenter.isEvent(event, "hoo", "webShareButtonVisibleEvent")) {
            Object object = event.data;
            // A null payload leaves the button as it is; CastHelper decides how a non-null payload
            // maps to a boolean.
            if (object != null) {
                boolean isVisible = CastHelper.toBoolean(object);
                binding.actionBar.setRightButtonVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            }
        } else if (EventCenter.isEvent(event, "hoo", "webUpdateShareData")) {
            Object object = event.data;
            // Any Map payload is taken to have String keys without a check, and it replaces the
            // previous map rather than merging with it.
            if (object instanceof Map) {
                shareData = (Map<String, Object>) object;
            }
        } else if (EventCenter.isEvent(event, "hoo", "webTopNavigationVisibleEvent")) {
            Object object = event.data;
            if (object instanceof Bundle) {
                Bundle bundle = (Bundle) object;
                // Several web activities can be open at once, so the event names its target by the
                // WebView's hash code and other pages ignore it.
                int webViewHashCode = bundle.getInt("webViewHashCode");
                // The boolean stored under the key hideTopView is read as showTopView here. True
                // shows the bar and puts the nav colour on the status bar; false hides the bar and
                // makes the status bar transparent.
                boolean showTopView = bundle.getBoolean("hideTopView");
                if (binding.webView.hashCode() == webViewHashCode) {
                    if (showTopView) {
                        ((ConstraintLayout.LayoutParams) binding.actionBar.getLayoutParams()).topMargin = BarHelper.getStatusBarHeight();
                        BarHelper.setStatusBarColor(this, Color.parseColor(navBarColor));
                        binding.actionBar.setVisibility(View.VISIBLE);
                    } else {
                        BarHelper.setStatusBarColor(this, Color.TRANSPARENT);
                        binding.actionBar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Web back is possible unless the previous history entry is about:blank. At index 0 there is
     * no previous entry, and the WebView's own canGoBack decides.
     */
    public boolean canGoBackInPage() {
        WebBackForwardList history = webView.copyBackForwardList();
        int currentIndex = history.getCurrentIndex();
        if (currentIndex - 1 >= 0) {
            WebHistoryItem previousItem = history.getItemAtIndex(currentIndex - 1);
            if (previousItem != null && "about:blank".equals(previousItem.getUrl())) {
                return false;
            }
        }
        return webView.canGoBack();
    }

    /**
     * Reloads the stripped start URL, not currentUrl, so the page goes back to where it began.
     */
    public final void reloadPage() {
        webView.loadUrl(url);
    }

    /**
     * Grows the floating panel to the screen width and to the decor view height less the status
     * bar when it is shown; e.g. a 2400 px decor with an 80 px status bar gives 2320. It relies on
     * the decor view having been measured.
     */
    public final void expandActionBar() {
        ConstraintLayout container = binding.container;

        int targetWidth = this.screenWidth;
        int statusBarHeight = 0;
        if (SystemUtil.isStatusBarShown(this)) {
            statusBarHeight = BarHelper.getStatusBarHeight();
        }
        int targetHeight = getWindow().getDecorView().getMeasuredHeight() - statusBarHeight;

        binding.actionBar.setLeftSecondSelected(true);

        ViewHelper.animateSize(container, targetWidth, targetHeight);

        // 延迟执行背景色设置
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            }
        }, 400);

        actionBarExpanded = true;
    }

    /**
     * Returns the panel to the size from readIntentParams and restores the semi-transparent dim
     * backdrop at once, without the delay that expand uses.
     */
    public final void collapseActionBar() {
        ConstraintLayout container = binding.container;
        binding.actionBar.setLeftSecondSelected(false);
        ViewHelper.animateSize(container, containerWidth, containerHeight);

        binding.getRoot().setBackgroundColor(Color.parseColor("#80000000"));

        actionBarExpanded = false;
    }

    boolean isActionBarExpanded() {
        return actionBarExpanded;
    }

    public final void openFileChooserWithTypes(ValueCallback<Uri[]> filePathCallback, String[] acceptedTypes) {
        mFileCallback = filePathCallback;
        // 处理接受文件类型的逻辑
        if (acceptedTypes != null) {
            if (acceptedTypes.length == 1 && (acceptedTypes[0].contains("video") || acceptedTypes[0].contains("audio") || acceptedTypes[0].contains("image"))) {
                if (acceptedTypes[0].contains("video")) {
                    // 调用视频录制的方法
                    showVideoOptions(acceptedTypes[0]);
                    return;
                } else if (acceptedTypes[0].contains("image")) {
                    // 调用图片选择的方法
                    showImageOptions(acceptedTypes[0]);
                    return;
                }
            }
            showFileChooser(null);
        }
    }

    public final void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second fullscreen request while one is showing is refused by telling its callback that
        // the view is already hidden.
        if (customView != null) {
            if (callback != null) {
                callback.onCustomViewHidden();
            }
            return;
        }

        // ★ 开始全屏视频
        ShareHandler shareHandler = ShareManager.shareHandler;
        if (shareHandler != null) {
            shareHandler.onEnterFullScreen();
        }

        customView = new FrameLayout(this);
        customView.setBackgroundColor(Color.BLACK);
        mCustomViewCallback = callback;

        customView.addView(view);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();

        // Fullscreen video locks the activity to landscape; hideCustomView sets portrait
        // afterwards, not whatever orientation was in effect before.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if (decor != null) {
            decor.addView(customView);
        }
    }

    public final void hideCustomView() {
        // Without a fullscreen view there is nothing to undo, and the callback is left untouched.
        if (customView == null) return;

        // ★ 全屏视频结束
        ShareHandler shareHandler = ShareManager.shareHandler;
        if (shareHandler != null) {
            shareHandler.onExitFullScreen();
        }

        // Hide the custom view
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (customView != null) {
            customView.removeAllViews();
        }
        if (decor != null) {
            decor.removeView(customView);
        }
        customView = null;

        // The WebView's callback is told only after the wrapper has left the decor view, and it is
        // then forgotten so a repeat call does nothing.
        if (mCustomViewCallback != null) {
            mCustomViewCallback.onCustomViewHidden();
        }
        mCustomViewCallback = null;
    }

    /**
     * Starts video recording for the file callback. Without the video permissions it first shows
     * the explanation dialog. A confirm that ends with all permissions granted comes back through
     * onPermissionResult, which calls this method again now that the check passes, while cancel or
     * denial answers the file callback with an empty result.
     */
    public final void launchVideoCapture() {
        // 相机权限未开通
        if (!PermissionGroup.hasPermissions(this, PermissionGroup.getVideoPermissions())) {
            PermissionDialog.show(this, PermissionGroup.getVideoPermissions(), new PermissionDialog.ConfirmListener() {
                @Override
                public void cancel() {
                    cancelFileCallback();
                }

                @Override
                public void confirm() {
                    String[] requestPermissions = PermissionGroup.getVideoPermissions();
                    PermissionUtils.permission(requestPermissions)
                            .callback(new PermissionUtils.SingleCallback() {
                                @Override
                                public void callback(boolean isAllGranted, List<String> grantedList, List<String> denyForeverList, List<String> deniedList) {
                                    if (isAllGranted) {
                                        onPermissionResult(TYPE_PERMISSION_RECORD_VIDEO, true);
                                        return;
                                    }
                                    if (!deniedList.isEmpty()) {
                                        Toast.makeText(HooWebActivity.this, PermissionDialog.getTip(HooWebActivity.this, requestPermissions), Toast.LENGTH_SHORT).show();
                                        // A denial opens the app's system settings page as well as
                                        // showing the tip.
                                        PermissionUtils.launchAppDetailsSettings();
                                        // With no pending web request this only clears
                                        // pendingRequest; cancelFileCallback then answers the
                                        // page.
                                        onPermissionResult(TYPE_PERMISSION_RECORD_VIDEO, false);
                                        cancelFileCallback();
                                    }
                                }
                            })
                            .request();
                }
            });
            return;
        }
        // A failure to start the capture activity is logged, and the file callback is answered
        // with an empty result.
        try {
            Intent takeVideoIntent = new Intent("android.media.action.VIDEO_CAPTURE");
            // The recording is answered under RECORD_REQUEST_CODE with the Uri from the result
            // intent.
            startActivityForResult(takeVideoIntent, RECORD_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            cancelFileCallback();
        }
    }

    /**
     * Same permission flow as launchVideoCapture, but with the camera permissions; once they are
     * held, it prepares an output file and starts the camera app.
     */
    public final void launchImageCapture() {
        // 相机权限未开通
        if (!PermissionGroup.hasPermissions(this, PermissionGroup.getCameraPermissions())) {
            PermissionDialog.show(this, PermissionGroup.getCameraPermissions(), new PermissionDialog.ConfirmListener() {
                @Override
                public void cancel() {
                    cancelFileCallback();
                }

                @Override
                public void confirm() {
                    String[] requestPermissions = PermissionGroup.getCameraPermissions();
                    PermissionUtils.permission(requestPermissions)
                            .callback(new PermissionUtils.SingleCallback() {
                                @Override
                                public void callback(boolean isAllGranted, List<String> grantedList, List<String> denyForeverList, List<String> deniedList) {
                                    if (isAllGranted) {
                                        onPermissionResult(TYPE_PERMISSION_TAKE_PHOTO, true);
                                        return;
                                    }
                                    if (!deniedList.isEmpty()) {
                                        ToastUtils.showShort(PermissionDialog.getTip(HooWebActivity.this, requestPermissions));
                                        PermissionUtils.launchAppDetailsSettings();
                                        onPermissionResult(TYPE_PERMISSION_TAKE_PHOTO, false);
                                        cancelFileCallback();
                                    }
                                }
                            })
                            .request();
                }
            });
            return;
        }

        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 创建一个作为文件存储的Uri
        File photoFile = new File(getExternalCacheDir(), "output_image.jpg");
        try {
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The authority is the package name plus .fileprovider, and FileProvider.getUriForFile
        // throws IllegalArgumentException unless a provider with that authority covers this
        // directory.
        cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(takePictureIntent, PHOTO_REQUEST_CODE);
    }

    /**
     * Only floating pages at position center_grows get this animation. The system transition is
     * switched off and the panel hidden; 200 ms later the dim backdrop appears and the panel
     * scales from 0 to full size.
     */
    public final void playEnterAnimation() {
        if (PageTransitionType.presentFloat.name().equals(pageTransition) &&
                ContainerPosition.center_grows.name().equals(position)) {
            // 1. 禁用系统过渡动画
            overridePendingTransition(-1, -1);

            // 2. 让根布局完全透明
            binding.getRoot().setBackgroundColor(Color.parseColor("#00000000"));

            // 3. 隐藏容器
            binding.container.setVisibility(View.GONE);

            // 4. 延迟一点时间再操作
            binding.container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding != null) {
                        // 5. 先显示半透明背景
                        binding.getRoot().setBackgroundColor(Color.parseColor("#80000000"));

                        // 6. 显示容器并播放动画
                        binding.container.setVisibility(View.VISIBLE);
                        binding.container.setScaleX(0f);
                        binding.container.setScaleY(0f);
                        binding.container.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .start();
                    }
                }
            }, 200); // 延迟 200ms
        }
    }

    /**
     * Settles pendingRequest and clears it whether or not one was set. A grant gives all the
     * requested resources and records each one in permissionManager, so later requests from the
     * same origin skip the dialog. A denial is not recorded, so the next request asks again;
     * exceptions from either call are logged and swallowed.
     */
    public final void finishPermissionRequest(boolean granted) {
        if (granted) {
            try {
                if (pendingRequest != null) {
                    pendingRequest.grant(pendingRequest.getResources());
                    for (String resource : pendingRequest.getResources()) {
                        permissionManager.put(permissionKey(pendingRequest, resource), true);
                    }
                }
            } catch (Exception e) {
                AppLog.log("WebActivity", e.getMessage());
            }
        } else {
            try {
                if (pendingRequest != null) {
                    pendingRequest.deny();
                }
            } catch (Exception e) {
                AppLog.log("WebActivity", e.getMessage());
            }
        }
        pendingRequest = null;
    }

    /**
     * Cache key origin|resource. WebViewListener builds the same string, so both must keep the
     * same format.
     */
    private static String permissionKey(PermissionRequest request, String resource) {
        return String.valueOf(request.getOrigin()) + "|" + resource;
    }

    /**
     * Central permission outcome. For the photo and video codes with no pending web request this
     * is the file-chooser path, and a grant relaunches the capture. With a pending web request
     * from WebViewListener no capture starts and the request is granted or denied; the audio code
     * only settles the web request, and any other code returns without touching it.
     */
    public final void onPermissionResult(int permissionCode, boolean isGranted) {
        if (permissionCode == TYPE_PERMISSION_TAKE_PHOTO) {
            if (isGranted && pendingRequest == null) {
                launchImageCapture();
            }
        } else if (permissionCode == TYPE_PERMISSION_RECORD_VIDEO) {
            if (isGranted && pendingRequest == null) {
                launchVideoCapture();
            }
        } else if (permissionCode != TYPE_PERMISSION_RECORD_AUDIO) {
            return;
        }
        finishPermissionRequest(isGranted);
    }

    public final void showFileChooser(String acceptType) {
        // 创建一个选择文件的Intent
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 根据传入的类型设置Intent的type
        intent.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), TYPE_PHOTO_OR_VIDEO);
    }

    /**
     * Offers recording a video or picking a file. option2 keeps the page's accept type for the
     * picker, and cancel answers the file callback with an empty array.
     */
    public final void showVideoOptions(final String acceptType) {
        // 获取视频选项的字符串资源
        String takeVideoString = TextHelper.getString(R.string.hmas_take_video);
        String selectVideoString = TextHelper.getString(R.string.hmas_select_video);

        DialogFragment twoOptions = new TwoOptionsDialog(takeVideoString, selectVideoString, new TwoOptionsDialog.OnOptionListener() {
            @Override
            public void onOption(String selected) {
                switch (selected) {
                    case "option1":
                        onVideoOption();
                        break;
                    case "option2":
                        showFileChooser(acceptType);
                        break;
                    case "cancel":
                        if (getFileCallback() != null) {
                            getFileCallback().onReceiveValue(new Uri[]{});
                            setFileCallback(null);
                        }
                        break;
                }
            }
        });

        // Showing after state is saved throws. That is logged, and the callback is answered with an
        // empty result.
        try {
            twoOptions.show(getSupportFragmentManager(), "TwoOptions");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            cancelFileCallback();
        }
    }

    /**
     * Image counterpart of showVideoOptions: option1 shoots a photo and option2 picks with the
     * accept type. Cancel answers empty, and a show after the state is saved is caught the same
     * way.
     */
    public final void showImageOptions(final String acceptType) {
        // 获取图片选项的字符串资源
        String photoShootString = TextHelper.getString(R.string.hmas_photo_shoot);
        String selectPictureString = TextHelper.getString(R.string.hmas_select_picture);

        DialogFragment twoOptions = new TwoOptionsDialog(photoShootString, selectPictureString, new TwoOptionsDialog.OnOptionListener() {
            @Override
            public void onOption(String selected) {
                switch (selected) {
                    case "option1":
                        onPhotoOption();
                        break;
                    case "option2":
                        showFileChooser(acceptType);
                        break;
                    case "cancel":
                        if (getFileCallback() != null) {
                            getFileCallback().onReceiveValue(new Uri[]{});
                            setFileCallback(null);
                        }
                        break;
                }
            }
        });

        try {
            twoOptions.show(getSupportFragmentManager(), "TwoOptions");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            cancelFileCallback();
        }
    }

    /**
     * The package-private accessors below are how WebViewListener and the action bar handler reach
     * the activity's state.
     */
    ValueCallback<Uri[]> getFileCallback() {
        return mFileCallback;
    }

    ValueCallback<Uri[]> setFileCallback(ValueCallback<Uri[]> fileCallback) {
        this.mFileCallback = fileCallback;
        return mFileCallback;
    }

    /**
     * Answers any pending file request with an empty array and clears it; with none pending it
     * only clears.
     */
    private void cancelFileCallback() {
        if (mFileCallback != null) {
            mFileCallback.onReceiveValue(new Uri[]{});
        }
        mFileCallback = null;
    }

    void onVideoOption() {
        launchVideoCapture();
    }

    void onPhotoOption() {
        launchImageCapture();
    }

    String getCurrentUrl() {
        return currentUrl;
    }

    Map getShareData() {
        return shareData;
    }

    String getShareImageUrl() {
        return shareImageUrl;
    }

    String getShareContentUrl() {
        return shareContentUrl;
    }

    int getShowProgress() {
        return showProgress;
    }

    String getShareBrief() {
        return shareBrief;
    }

    String getShareTitle() {
        return shareTitle;
    }

    String getPageTitle() {
        return pageTitle;
    }

    String getIntentTitle() {
        return title;
    }

    Drawable getCloseIcon() {
        return closeIcon;
    }

    LayoutWebBinding getBinding() {
        return binding;
    }

    DefaultWebView getWebView() {
        return webView;
    }

    void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    boolean isFloating() {
        return isFloating;
    }

    PermissionCache getPermissionManager() {
        return permissionManager;
    }

    PermissionRequest setPendingRequest(PermissionRequest pendingRequest) {
        this.pendingRequest = pendingRequest;
        return pendingRequest;
    }

    boolean setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
        return this.canGoBack;
    }

    /**
     * Removes the display and share keys from the query and keeps the other items in their order.
     * Example: page?a=1&showProgress=0&b=2 becomes page?a=1&b=2, page?hideTopView=1 becomes page,
     * and null or empty input gives an empty string.
     */
    public final String stripShareParams(String url) {
        AppLog.print("sam HooWebActivity", "加载URL：" + url);
        if (url == null || url.isEmpty()) {
            return "";
        }
        // Limit 2 splits at the first ? only, so any later ? stays in the query.
        String[] parts = url.split("\\?", 2);
        if (parts.length == 1) {
            return url;
        }
        List<String> strippedList = new ArrayList<>();
        String[] queryItems = parts[1].split("&");
        for (String item : queryItems) {
            // The key is the text before the first =, or the whole item when it has none; matching
            // is exact and case-sensitive.
            String key = item.split("=", 2)[0];
            switch (key) {
                case "hgWebShareTitle":
                case "hgWebShareContentUrl":
                case "hgWebShareImgUrl":
                case "hgWebShareBrief":
                case "hiddenTitle":
                case "hideTopView":
                case "hiddenFullButton":
                case "showShareButton":
                case "showOutlinkMenu":
                case "showProgress":
                case "progressColor":
                case "navBarColor":
                case "showStatusBar":
                case "forbiddenLeftSlid":
                    break;
                default:
                    try {
                        AppLog.log("WebActivity", item);
                    } catch (Exception e) {
                        item = "";
                    }
                    AppLog.log("WebActivity", item);
                    strippedList.add(item);
                    break;
            }
        }
        String joinedQuery = String.join("&", strippedList);
        // When every item is removed, the trailing ? is dropped as well.
        return !joinedQuery.isEmpty() ? parts[0] + "?" + joinedQuery : parts[0];
    }
}
