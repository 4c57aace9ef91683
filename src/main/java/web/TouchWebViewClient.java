/*
 * Connects the X5 web view's callback hooks to the web view's own super_ methods, and lets an
 * optional WebTouchListener see the first and last event of each touch. The listener can swallow
 * either event. The intercept, touch, scroll and over-scroll hooks pass straight through to the
 * matching super_ call.
 */
package web;

import android.view.MotionEvent;
import android.view.View;

import com.dravator.basic.core.base.WebTouchListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * The X5 web view's callback client: hands every event on to the web view as it comes and tells the
 * listener when a touch starts (down) and ends (up or cancel).
 */
public class TouchWebViewClient implements WebViewCallbackClient {
    /**
     * The view whose super_ methods do the default handling. It is fixed at construction.
     */
    private final WebView webView;
    /**
     * Optional. While it is null, every touch goes straight to the web view's dispatch.
     */
    private WebTouchListener webTouchListener;

    public TouchWebViewClient(WebView webView) {
        this.webView = webView;
    }

    public void setWebTouchListener(WebTouchListener webTouchListener) {
        this.webTouchListener = webTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        if (webTouchListener != null) {
            int action = event.getActionMasked();
            // A true from onUserTouch consumes the down event, so the web view never receives it.
            if (action == MotionEvent.ACTION_DOWN && webTouchListener.onUserTouch(event)) {
                return true;
            }
            // Up and cancel both end a touch, so the listener hears a release even when the
            // gesture is cancelled. A true return again keeps the event from the web view.
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && webTouchListener.onUserRelease(event)) {
                return true;
            }
        }
        // Move events reach the web view's default dispatch here, as do down, up and cancel events
        // the listener did not consume.
        return webView.super_dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        return webView.super_onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return webView.super_onInterceptTouchEvent(event);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void computeScroll(View view) {
        webView.super_computeScroll();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        webView.super_onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void invalidate() {
    }
}
