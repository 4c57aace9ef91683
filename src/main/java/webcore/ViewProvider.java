package webcore;

import android.view.ViewGroup;

import com.zenbefen.android.hoowebsdk.webview.DefaultWebView;

/**
 * Which pooled web view class a HogeWebView hosts, and how it is laid out there.
 */
public class ViewProvider<T extends PooledWebView> {
    private final Class<? extends T> viewClass;

    public ViewProvider(Class<? extends T> viewClass) {
        this.viewClass = viewClass;
    }

    public Class<? extends T> getViewClass() {
        return viewClass;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The pool's DefaultWebView, full size.
     */
    public static ViewProvider<PooledWebView> getDefault() {
        return new ViewProvider<>(DefaultWebView.class);
    }
}
