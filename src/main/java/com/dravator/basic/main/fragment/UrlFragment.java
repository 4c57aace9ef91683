package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import web.TouchWebViewClient;

/**
 * A web page (the "web_bean" argument) in Tencent's X5 web view, which uses the system web view when no
 * X5 core is installed. The page loads on the first resume; a spinner shows until it has loaded. With
 * "getHtmlTitle" the page's own title becomes the host's title; with "SHOW_LEFT_BACK" a back button
 * shows while the page has history. The web view pauses while the page is off screen.
 */
@Route(path = "/main/UrlFragment")
public class UrlFragment extends BaseWebViewFragment {
    public WebView webView;
    public WebBean webBean;
    public ImageView backButton;
    public RelativeLayout rootLayout;
    public View loadingView;
    public boolean shareEnabled = true;
    public ShareInfo pageShareInfo;
    public String webTitle;
    public UMShareListener shareCallback;
    public Activity hostActivity;
    public Context context;
    private boolean getHtmlTitle;
    private boolean showLeftBack;
    private Function0<Unit> onLoadFinished;

    public static UrlFragment newInstance(WebBean webBean) {
        return newInstance(webBean, false);
    }

    public static UrlFragment newInstance(WebBean webBean, boolean showLeftBack) {
        UrlFragment fragment = new UrlFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("web_bean", webBean);
        bundle.putBoolean("SHOW_LEFT_BACK", showLeftBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initBundle(Bundle bundle) {
        webBean = bundle.getParcelable("web_bean");
        getHtmlTitle = bundle.getBoolean("getHtmlTitle");
        showLeftBack = bundle.getBoolean("SHOW_LEFT_BACK");
    }

    /** Runs once each time the page has loaded. */
    public void setOnLoadFinished(Function0<Unit> onLoadFinished) {
        this.onLoadFinished = onLoadFinished;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = requireContext();
        hostActivity = requireActivity();
        initBundle(getArguments() == null ? new Bundle() : getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_url, container, false);
        webView = rootLayout.findViewById(R.id.web_view);
        loadingView = rootLayout.findViewById(R.id.loading_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewCallbackClient(new TouchWebViewClient(webView));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
                updateBackButton(view.canGoBack());
                if (onLoadFinished != null) {
                    onLoadFinished.invoke();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                webTitle = title;
                if (getHtmlTitle) {
                    hostActivity.setTitle(title);
                }
            }
        });
        if (showLeftBack) {
            addBackButton();
        }
        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onLazyLoadResume() {
        if (webBean != null) {
            loadUrl(webBean.getUrl());
        }
    }

    @Override
    public void onResumeLoaded() {
        webView.onResume();
    }

    @Override
    public void onPauseLoaded() {
        pauseWebIfPreload();
    }

    /** Pauses the web view while the page is not on screen. */
    public void pauseWebIfPreload() {
        if (webView != null && !isResumed()) {
            webView.onPause();
        }
    }

    /** Placeholder hosts load from the backend the app's setting names (RetrofitManager). */
    public void loadUrl(String url) {
        onUrlChanged(url);
        webView.loadUrl(RetrofitManager.backendUrl(url));
    }

    public void onUrlChanged(String urlPath) {
    }

    @Override
    public void evaluateJavascript(@NonNull String script) {
        webView.evaluateJavascript(script, null);
    }

    /** Top left over the page, hidden until the page has history; a click goes one page back. */
    public void addBackButton() {
        backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.ic_back_link_channel);
        backButton.setOnClickListener(v -> webView.goBack());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(20), 0, 0);
        rootLayout.addView(backButton, lp);
        backButton.setVisibility(View.GONE);
    }

    public void updateBackButton(boolean canGoBack) {
        if (backButton != null) {
            backButton.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        }
    }

    /** A refresh loads the page again; a null event (a resume) changes nothing here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RefreshEvent event) {
        if (event != null && webView != null) {
            webView.reload();
        }
    }

    /** The host tells whether the page is in sight: the web view runs only then. */
    public void setUserVisible(boolean visible) {
        if (webView == null) {
            return;
        }
        if (visible) {
            webView.onResume();
        } else {
            webView.onPause();
        }
    }
}
