/*
 * Splits the page's return URLs into callback id and payload, reduces a native script call to the
 * key it waits under, and runs an asset script in a WebView.
 */
package app.webview.bridge;

import android.content.Context;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The yy:// protocol of the JS bridge: the page answers "yy://return/<callbackId>/<data>", and a
 * native script call "javascript:WebViewJavascriptBridge.<name>(...)" waits under the key <name>.
 */
public class BridgeUtils {
    private static final String RETURN_PREFIX = "yy://return/";
    private static final String CALL_PREFIX = "javascript:WebViewJavascriptBridge.";

    public static String extractCallbackId(String url) {
        String rest = url.replace(RETURN_PREFIX, "");
        int slash = rest.indexOf('/');
        return slash < 0 ? rest : rest.substring(0, slash);
    }

    public static String extractData(String url) {
        String rest = url.replace(RETURN_PREFIX, "");
        int slash = rest.indexOf('/');
        return slash < 0 ? "" : rest.substring(slash + 1);
    }

    /**
     * javascript:WebViewJavascriptBridge.foo(x) yields foo; a call without a parenthesis keeps the
     * whole remainder.
     */
    public static String toCallbackKey(String jsUrl) {
        String call = jsUrl.replace(CALL_PREFIX, "");
        int paren = call.indexOf('(');
        return paren < 0 ? call : call.substring(0, paren);
    }

    /**
     * Runs the asset script in the page.
     */
    public static void injectScript(Context context, WebView view, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until the stream reports its end, so the whole asset is loaded before it is
            // decoded as UTF-8.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            view.loadUrl("javascript:" + new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
