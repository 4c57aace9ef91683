package webcore;

import android.content.Context;

/**
 * Makes the pool's web views.
 */
public interface WebViewFactory {
    PooledWebView create(Context context, String startUrl);
}
