/*
 * Tracks HogeWebView instances in registration order through weak references, so the list itself
 * does not keep a view from being collected; getCurrent returns the most recently registered one.
 * Cleared references are not pruned, so the last entry may yield null after its view is collected.
 */
package app.webview.pool;

import com.zenbefen.android.hoowebsdk.webview.framework.external.HogeWebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WebViewRegistry {
    private final List<WeakReference<HogeWebView>> webViews = new ArrayList<>();

    private static class WebViewHolder {
        private static final WebViewRegistry instance = new WebViewRegistry();

        static WebViewRegistry getInstance() {
            return instance;
        }
    }

    private WebViewRegistry() {

    }

    public static WebViewRegistry getInstance() {
        return WebViewHolder.getInstance();
    }

    public HogeWebView getCurrent() {
        if (webViews.size() > 0) {
            return webViews.get(webViews.size() - 1).get();
        }
        return null;
    }

    /**
     * Identity comparison skips a view already present; a cleared reference compares equal to
     * null, so register(null) adds nothing once any collected view is still listed.
     */
    public void register(HogeWebView webView) {
        boolean hasRegister = false;
        for (WeakReference<HogeWebView> wr : webViews) {
            HogeWebView hwv = wr.get();
            if (hwv == webView) {
                hasRegister = true;
            }
        }
        if (!hasRegister) {
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * Removes only the first matching reference, and the break right after remove keeps the
     * for-each iterator from throwing ConcurrentModificationException. Passing null removes the
     * first cleared reference.
     */
    public void unregister(HogeWebView webView) {
        for (WeakReference<HogeWebView> wr : webViews) {
            HogeWebView hogeWebView = wr.get();
            if (hogeWebView == webView) {
                webViews.remove(wr);
                break;
            }
        }
    }
}
