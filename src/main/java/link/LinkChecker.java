package link;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.zenbefen.android.hoowebsdk.webview.framework.external.HogeWebView;

import app.webview.helper.UrlUtils;
import app.webview.pool.WebViewRegistry;
import core.HooCore;

/**
 * Opens a link a page hands to the app: a web link in a new web page, another scheme in the app
 * that takes it. False when there is nothing to open or nothing takes it.
 */
public class LinkChecker {
    public static boolean handleLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        HogeWebView current = WebViewRegistry.getInstance().getCurrent();
        Context context = current != null ? current.getContext() : AppInfoUtils.getContext();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            HooCore.openPage(context, url);
            return true;
        }
        return context instanceof Activity && UrlUtils.startViewIntent((Activity) context, url);
    }
}
