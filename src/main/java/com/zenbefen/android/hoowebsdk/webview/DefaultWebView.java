/*
 * WebView used through the PooledWebView interface. It keeps a MutableContextWrapper so its
 * context can be swapped, forwards page and chrome events to the JsInterceptor set with
 * setWebClientListener, and tears itself down in destroy. On top of normal WebView touch handling
 * it runs its own gesture logic. A down schedules a LongPressTask, a move past touchSlop cancels
 * the pending click, and an up within the slop clicks the topmost child view under the finger.
 * downTime, clickPending, longClickConsumed and the raw down coordinates are the state shared
 * between onTouchEvent and the task, both of which run on the UI thread.
 */
package com.zenbefen.android.hoowebsdk.webview;

import app.webview.bridge.BridgeListener;
import app.webview.bridge.BridgeWebView;

import android.app.Application;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenbefen.android.hoowebsdk.webview.framework.external.HogeWebView;

import touch.LongClickableView;
import touch.OnUpTouchEventListener;

import webcore.JsCallback;
import webcore.JsInterceptor;
import webcore.PooledWebView;

import jsbridge.JsHandler;

public class DefaultWebView extends BridgeWebView implements PooledWebView {
    /** context mutable wrap */
    public MutableContextWrapper contextWrapper;

    /** statusBar height */
    public int statusBarHeight = 0;

    /** webview long press callback */
    public LongPressTask longPressTask;

    /** long press time default */
    public long longPressTimeout = ViewConfiguration.getLongPressTimeout();

    /** down time define */
    public long downTime = 0;

    /**
     * True from a down until the finger moves past touchSlop or lifts. The long-press task only
     * acts while it is still true.
     */
    public boolean clickPending = true;

    /**
     * Set from the long-click target's return value. While it is true, the next up skips the tap
     * click; it is reset at the end of that up.
     */
    public boolean longClickConsumed = false;

    /**
     * Raw screen coordinates of the last down and up. touchSlop starts at 10 pixels and can only
     * be lowered by the constructor.
     */
    public int downX2, downY2, upX, upY, touchSlop = 10;

    public DefaultWebView(Context context) {
        super(context);
        contextWrapper = new MutableContextWrapper(context);

        getStatusBarHeight();
        // Bridge messages that reach the default handler are only logged, and the callback is
        // never invoked.
        setDefaultHandler(new JsHandler() {
            @Override
            public void handler(HogeWebView view, String data, JsCallback callback) {
                Log.i("DefaultWebView", "default handler called: " + data);
            }
        });

        ViewConfiguration conf = ViewConfiguration.get(context);
        // For example, a scaled slop of 24 px leaves touchSlop at 10, while a scaled slop of 8 px
        // lowers it to 8.
        touchSlop = Math.min(touchSlop, conf.getScaledTouchSlop()); //会跟随系统设置而变，所以取较小的
    }

    @Override
    public ViewGroup getView() {
        return this;
    }

    @Override
    public MutableContextWrapper getContextWrapper() {
        return contextWrapper;
    }

    @Override
    public void setWebClientListener(JsInterceptor h5WebViewClient) {
        // Every forwarding callback in initWebClient reads the interceptor stored here, and
        // destroy clears it.
        this.interceptor = h5WebViewClient;
    }

    /**
     * 添加ScrollListener
     */
    @Override
    public void setScrollChangeListener(View.OnScrollChangeListener listener) {
        super.setOnScrollChangeListener(listener);
    }

    public void setOnUpTouchEventListener(OnUpTouchEventListener listener) {
    }

    @Override
    public void loadPage(String url) {
        super.loadUrl(url);
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    /**
     * 取状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;

        // Looks up the platform's status_bar_height dimension by name. An id of 0 means the
        // dimension was not found, and the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        this.statusBarHeight = result;

        return result;
    }

    @Override
    public void initWebClient(Context context) {
        // Every callback except the file chooser runs the base behaviour first and then notifies
        // the interceptor if one is set. The interceptor is read at call time, so a later
        // setWebClientListener or destroy takes effect without reinstalling this client.
        setBridgeWebViewClient(new BridgeListener() {

            @Override
            public void onCustomViewHidden() {
                super.onCustomViewHidden();
                if (DefaultWebView.this.interceptor != null) {
                    DefaultWebView.this.interceptor.onHideCustomView();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String url) {
                super.onReceivedTitle(view, url);
                if (DefaultWebView.this.interceptor != null) {
                    DefaultWebView.this.interceptor.onReceivedTitle(view, url);
                }
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (DefaultWebView.this.interceptor != null) {
                    DefaultWebView.this.interceptor.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                super.onPermissionRequest(request);
                if (DefaultWebView.this.interceptor != null) {
                    DefaultWebView.this.interceptor.onPermissionRequest(request);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // With an interceptor set, the base chooser is not called at all and the
                // interceptor's boolean is returned as is.
                if (DefaultWebView.this.interceptor != null) {
                    return DefaultWebView.this.interceptor.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (DefaultWebView.this.interceptor != null) {
                    DefaultWebView.this.interceptor.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (DefaultWebView.this.interceptor != null) {
                    DefaultWebView.this.interceptor.onPageFinished(view, url);
                }
            }

        });
    }

    /**
     * 销毁
     */
    @Override
    public void destroy(Application context) {
        // Loading is stopped and both the interceptor and the client are detached before
        // about:blank is loaded, so that load notifies neither. The Application argument is not
        // used.
        removeAllViews();
        stopLoading();
        interceptor=null;
        setBridgeWebViewClient(null);
        clearCache(false);
        loadUrl("about:blank");
        clearHistory();
        clearAnimation();
    }

    public JsInterceptor getListener() {
        return interceptor;
    }

    /** 长按定时器 */
    public final class LongPressTask implements Runnable {
        /**
         * Raw screen point of the down that scheduled the task, tested against the children when
         * the timeout is reached.
         */
        public float downX, downY;
        public long delay;

        public void setDownPosition(float x, float y) {
            this.downX = x;
            this.downY = y;
        }

        public void setDelay(long delay) {
            this.delay = delay;
        }

        @Override
        public void run() {
            try {
                // The first run comes stdDelay after down, which is shorter than longPressTimeout,
                // so the check usually fails and the task reposts itself for the remaining time.
                // Example: timeouts of 500 and 100 ms give a 400 ms delay. The check fails at
                // 400 ms and passes at 500 ms.
                if ((System.currentTimeMillis() - downTime) >= longPressTimeout) {
                    // A move past touchSlop clears clickPending, so a scroll still held after the
                    // timeout does not trigger a long click.
                    if (clickPending) {
                        View longClickTarget = findViewAt(downX, downY);
                        // Only children that implement LongClickableView react. Other hits and
                        // empty space do nothing and leave longClickConsumed unchanged.
                        if (longClickTarget instanceof LongClickableView) {
                            // 振动处理
                            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
                            longClickConsumed = ((LongClickableView) longClickTarget).onLongClick(longClickTarget);
                        }
                    }
                } else {
                    postDelayed(longPressTask, longPressTimeout - (System.currentTimeMillis() - downTime));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX2 = (int) event.getRawX();
                downY2 = (int) event.getRawY();
                clickPending = true;
                // The raw screen point is used for hit testing. The click on up uses the same
                // coordinates, so both paths test the same point.
                scheduleLongPress(event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getRawX() - downX2) > touchSlop || Math.abs(event.getRawY() - downY2) > touchSlop) {
                    //如果手指的移动距离超过touchSlop，则认为是滚动事件
                    clickPending = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing clickPending and removing the task stops a long press that has not
                // fired yet, including one that is waiting on its repost.
                clickPending = false;
                if (this.longPressTask != null) {
                    removeCallbacks(this.longPressTask);
                }
                this.downTime = 0;
                this.upX = (int) event.getRawX();
                this.upY = (int) event.getRawY();
                //手指移动距离未超过touchSlop且未触发长按时，点击触点下的子View
                if (Math.abs(upX - downX2) < touchSlop && Math.abs(upY - downY2) < touchSlop && !longClickConsumed) {
                    if (performClickAt(this, upX, upY)) {
                        // When a child took the click, the up is not passed to the WebView and
                        // false is returned. Otherwise the event also reaches normal WebView
                        // handling.
                        return false;
                    }
                }
                longClickConsumed = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Walks the children from last to first, so the one drawn on top wins, and compares the point
     * with each child's screen bounds built from its measured size; edges count as inside. Only
     * direct children of parent are checked, and at most one performClick happens.
     */
    public boolean performClickAt(ViewGroup parent, int upX, int upY) {
        final int count = parent.getChildCount();
        for (int i = count - 1; 0 <= i; i--) {
            View child = parent.getChildAt(i);
            int[] posLoc = new int[2];
            child.getLocationOnScreen(posLoc);
            int left = posLoc[0];
            int top = posLoc[1];
            int right = child.getMeasuredWidth() + left;
            int bottom = child.getMeasuredHeight() + top;
            if (upY < top || upY > bottom || upX < left || upX > right) {
                continue;
            } else {
                child.performClick();
                return true;
            }
        }
        return false;
    }

    /**
     * One LongPressTask is reused across touches. Each down updates its point and posts it again,
     * and the up removes it.
     */
    public final void scheduleLongPress(float downX, float downY) {
        long stdDelay = ViewConfiguration.getLongPressTimeout() - ViewConfiguration.getTapTimeout();
        if (this.longPressTask == null) {
            this.longPressTask = new LongPressTask();
        }
        this.longPressTask.setDownPosition(downX, downY);
        this.longPressTask.setDelay(stdDelay);
        postDelayed(this.longPressTask, stdDelay);
    }

    /**
     * Uses the same hit test as performClickAt on this view's own children, but returns the
     * topmost hit, or null, instead of clicking it.
     */
    public final View findViewAt(float x, float y) {
        final int count = getChildCount();
        for (int i = count - 1; 0 <= i; i--) {
            View child = getChildAt(i);
            int[] posLoc = new int[2];
            child.getLocationOnScreen(posLoc);
            int left = posLoc[0];
            int top = posLoc[1];
            int right = child.getMeasuredWidth() + left;
            int bottom = child.getMeasuredHeight() + top;
            if (y < top || y > bottom || x < left || x > right) {
                continue;
            } else {
                return child;
            }
        }
        return null;
    }
}
