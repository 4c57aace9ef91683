/*
 * Hosts a pooled web view inside a ConstraintLayout and keeps it covered by a solid-colour mask
 * until the page has loaded. The constructor chain first reads the clientType attribute to pick a
 * view provider from the factory registry. initWebView then takes a web view of that provider's
 * class from WebViewPool, adds it and the mask as children, and installs a JsInterceptor that
 * passes each callback it overrides on to webClientListener when one is set. Progress reaching
 * 100, or the page finishing, fades the mask out through hideBackground. On attach, the layout
 * registers itself with WebViewRegistry and clears its parent's background and outline shadow
 * colours.
 */
package com.zenbefen.android.hoowebsdk.webview.framework.external;

import app.webview.pool.ViewFactoryRegistry;
import app.webview.pool.WebViewPool;
import app.webview.pool.WebViewRegistry;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenbefen.android.hoowebsdk.R;
import com.zenbefen.android.hoowebsdk.webview.DefaultWebView;

import webcore.JsInterceptor;
import webcore.PooledWebView;
import webcore.ViewProvider;
import webcore.WebViewAdapter;

import java.util.HashMap;
import java.util.Map;

public class HogeWebView extends ConstraintLayout {

    public final String tag = "HogeWebView";

    /**
     * Chosen in readAttributes; its view class decides which web view type the pool hands out, and
     * its layout params place that view. It must be set before initWebView dereferences it, which
     * is why the constructor calls readAttributes first.
     */
    public ViewProvider<? extends PooledWebView> clientType;

    public String customArguments = null;

    /**
     * ARGB colour for the mask; -1 is 0xFFFFFFFF, opaque white. initWebView runs inside the
     * constructor, so the mask starts with this default value and only changes through
     * setWebViewBackgroundColor.
     */
    public int webViewBackgroundColor = -1;

    /**
     * Assigned from the pool during construction. setIWebView only swaps this reference; the child
     * view added in initWebView and the interceptor installed on the earlier instance are left as
     * they were.
     */
    public PooledWebView webView = null;
    /**
     * Read by the interceptor on every callback rather than captured once, so it can be set or
     * replaced at any time after construction; while it is null, callbacks fall back to false or
     * null results.
     */
    public JsInterceptor webClientListener;


    /**
     * Non-null once a fade has started, and never reset, so it also acts as a run-once flag for
     * hideBackground.
     */
    public ViewPropertyAnimator hideAnimator;

    // Covers the web view with the background color until the page has loaded.
    public View maskView;

    public final Map<String, View> views = new HashMap<>();

    public HogeWebView(Context context) {
        this(context, null);
    }

    public HogeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HogeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HogeWebView(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Order matters: initWebView needs clientType, which only readAttributes sets.
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
        initWebView();
    }

    public PooledWebView getIWebView() {
        return webView;
    }

    public void setIWebView(PooledWebView webView) {
        this.webView = webView;
    }

    private void initWebView() {

        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // Both calls leave the container itself transparent, so only the mask or the page is
        // visible.
        setBackgroundResource(android.R.color.transparent);

        Class<? extends PooledWebView> clientClass = clientType.getViewClass();

        // The pool is asked by class, so the instance type follows the provider picked from the
        // attribute.
        webView = WebViewPool.getInstance().acquire(getContext(), clientClass);

        // A DefaultWebView gets a back-reference to this layout so it can reach the container.
        if (webView instanceof DefaultWebView) {
            ((DefaultWebView) webView).setHogeWebView(this);
        }

        // getView returns the Android view group that is actually added as a child, which can
        // differ from the pooled wrapper checked above.
        ViewGroup webViewView = webView.getView();

        if (webViewView instanceof DefaultWebView) {
            ((DefaultWebView) webViewView).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            ((DefaultWebView) webViewView).setBackgroundResource(android.R.color.transparent);
        }

        // Clearing first makes the web view the first child, so the mask added after it draws on
        // top of the page.
        removeAllViews();
        addView(webViewView, clientType.getLayoutParams());

        maskView = new View(getContext());
        addView(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Uses the colour current at construction; later changes go through
        // setWebViewBackgroundColor.
        maskView.setBackgroundColor(webViewBackgroundColor);

        webView.setWebClientListener(new JsInterceptor() {
            @Override
            public void onPageStarted(WebView view, String url) {
                if (webClientListener != null) {
                    webClientListener.onPageStarted(view, url);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (webClientListener != null) {
                    webClientListener.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                if (webClientListener != null) {
                    webClientListener.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (webClientListener != null) {
                    webClientListener.onPermissionRequest(request);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 and onPageFinished both start the fade; whichever arrives first
                // runs it, and hideBackground's guard makes the other a no-op.
                if (newProgress == 100) {
                    hideBackground();
                }
                if (webClientListener != null) {
                    webClientListener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                if (webClientListener != null) {
                    return webClientListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }
                return false;
            }

            @Override
            public void onHideCustomView() {
                if (webClientListener != null) {
                    webClientListener.onHideCustomView();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Also hides the mask, in case progress never reported exactly 100.
                hideBackground();
                if (webClientListener != null) {
                    webClientListener.onPageFinished(view, url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (webClientListener != null) {
                    return webClientListener.shouldInterceptRequest(view, request);
                }
                return null;
            }

            @Override
            public Boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (webClientListener != null) {
                    return webClientListener.shouldOverrideUrlLoading(view, request);
                }
                return false;
            }
        });
    }

    public void destroyWebView() {
        // Calls destroy on the current instance; the field keeps the reference afterwards.
        webView.destroy();
    }

    public final void readAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, R.styleable.HogeWebView, defStyleAttr, defStyleRes);
        // With no clientType attribute set, the value is 0.
        int type = a.getInt(R.styleable.HogeWebView_clientType, 0);

        // Lookup with a default, so a value that has no registered factory gets
        // ViewProvider.getDefault() instead of null.
        clientType = ViewFactoryRegistry.getInstance().getViewFactories().get(type, ViewProvider.getDefault());

        // The needed value is already copied out, so the TypedArray can go back to the framework.
        a.recycle();
    }

    public String getCustomArguments() {
        return customArguments;
    }

    public void setCustomArguments(String customArguments) {
        this.customArguments = customArguments;
    }

    public int getWebViewBackgroundColor() {
        return webViewBackgroundColor;
    }


    public void setWebViewBackgroundColor(int webViewBackgroundColor) {
        this.webViewBackgroundColor = webViewBackgroundColor;
        // The mask exists once initWebView has run; setting only the field afterwards would leave
        // the visible mask in its old colour.
        if (maskView != null) {
            maskView.setBackgroundColor(webViewBackgroundColor);
        }
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        if (webView != null) {
            webView.setDownloadListener(downloadListener);
        }
    }

    /**
     * Does not call super, so the listener goes to the inner web view's scrolling and is never
     * registered on this container.
     */
    @Override
    public void setOnScrollChangeListener(View.OnScrollChangeListener scrollChangeListener) {
        webView.setScrollChangeListener(scrollChangeListener);
    }

    public void loadPage(String url) {
        webView.loadPage(url);
    }

    public WebViewAdapter getAdapter() {
        return null;
    }

    public void setAdapter(WebViewAdapter adapter) {

    }

    public float getScale() {
        throw null;
    }

    public int getContentHeight() {
        throw null;
    }

    public JsInterceptor getIWebClientListener() {
        return webClientListener;
    }

    public void setIWebClientListener(JsInterceptor webClientListener) {
        this.webClientListener = webClientListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Log.d(tag, "onAttachedToWindow: " + this);
        WebViewRegistry.getInstance().register(this);

        ViewParent parent = getParent();
        if (parent != null) {
            View parentView = (View) parent;
            // 0 is fully transparent ARGB, so the parent shows nothing behind this layout; the
            // outline shadow colour setters exist only from API 28 (P), hence the version check.
            parentView.setBackgroundColor(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                parentView.setOutlineAmbientShadowColor(0);
                parentView.setOutlineSpotShadowColor(0);
            }
        }
    }

    /**
     * Fades the mask to alpha 0 over 600 ms and then sets it GONE, so it no longer takes part in
     * layout or drawing. Because hideAnimator is never cleared, this runs once per instance and
     * later page loads keep the mask hidden.
     */
    public final void hideBackground() {

        if (hideAnimator != null) return;
        Log.i(tag, "隐藏背景 start");

        // Needs maskView, which initWebView creates during construction.
        hideAnimator = maskView.animate();

        hideAnimator.alpha(0).setDuration(600).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.i(tag, "隐藏背景 start");
                maskView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
