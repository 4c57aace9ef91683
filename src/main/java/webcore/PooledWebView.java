package webcore;

import android.app.Application;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;

/**
 * A web view that WebViewPool keeps and hands to a HogeWebView host.
 */
public interface PooledWebView {
    ViewGroup getView();

    MutableContextWrapper getContextWrapper();

    void setWebClientListener(JsInterceptor listener);

    void setScrollChangeListener(View.OnScrollChangeListener listener);

    void loadPage(String url);

    void goBack();

    void initWebClient(Context context);

    void destroy(Application application);

    void destroy();

    void setDownloadListener(DownloadListener listener);

    /**
     * Back to the pool: the view lets go of the page's context.
     */
    default void release(Application application) {
        getContextWrapper().setBaseContext(application);
    }

    default void attachContext(Context context) {
    }

    default void goBackPage() {
        goBack();
    }
}
