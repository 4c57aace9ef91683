/*
 * Covers two WebFontManager entry points. interceptFontRequest takes the page's own response and a
 * URL, and returns either an asset-backed font response or the page's response unchanged. Which
 * one depends on the URL's path, on whether the name is listed in specialFontNames, and on whether
 * a context is given. loadTypeface falls back to the default typeface when the font asset is
 * missing. injectFontStyle evaluates a script on the WebView only when the saved site has
 * injectFontToH5 set, which site() writes before reloading AppThemeInstance.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fonts that web pages ask for: answered from the app's assets, else the page's own answer stands. */
@RunWith(RobolectricTestRunner.class)
public class WebFontManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fontRequestsAreAnsweredFromAssetsOrFallBack() throws Exception {
        WebFontManager fonts = WebFontManager.getInstance();
        // A marker response with no data; assertSame checks it comes back unchanged.
        WebResourceResponse own = new WebResourceResponse("text/plain", "utf-8", null);
        // the app's font is not shipped here: the page's response stands, and the typeface is the default
        assertSame(own, fonts.interceptFontRequest(context, own, "https://h5.example/client_font/custom.TTF"));
        // A special_font request whose name is not listed also keeps the page's response.
        assertSame(own, fonts.interceptFontRequest(context, own, "https://h5.example/special_font/a.ttf"));
        assertEquals(fonts.getDefaultTypeface(), fonts.loadTypeface(context, fonts.fontPath));

        // Listing a name makes special_font requests for it be answered from the asset of that
        // name; a file present in the test assets is used so a stream can be opened.
        fonts.specialFontNames.add("WebViewJavascriptBridge.js");
        WebResourceResponse special = fonts.interceptFontRequest(context, own, "https://h5.example/special_font/WebViewJavascriptBridge.js");
        assertEquals("application/x-font-ttf", special.getMimeType());
        // read() returns -1 only at end of stream, so this shows the response carries at least one
        // byte.
        assertTrue(special.getData().read() >= 0);
        // URLs outside the font paths keep the page's response.
        assertSame(own, fonts.interceptFontRequest(context, own, "https://h5.example/index.html"));
        // Without a context no asset can be opened, so the page's response stands.
        assertSame(own, fonts.interceptFontRequest(null, own, "https://h5.example/special_font/WebViewJavascriptBridge.js"));
        // specialFontNames belongs to the singleton, so it is emptied to leave later tests
        // unaffected.
        fonts.specialFontNames.clear();
    }

    private void site(boolean injectFont) {
        // The boolean is spliced into the JSON as a literal true or false.
        String json = "{\"id\":\"ea1cf11ceacd4d6b914fa9d78e550b91\",\"injectFontToH5\":" + injectFont + "}";
        new LocalDataManager(context).saveSiteInfo(new Gson().fromJson(json, RequestSiteInfoResult.class));
        AppThemeInstance.getInstance().refresh();
    }

    @Test
    public void theFontIsInjectedOnlyWhereTheSiteAsks() {
        WebView webView = new WebView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        site(false);
        WebFontManager.getInstance().injectFontStyle(webView);
        // The cast reaches the underlying platform WebView, whose Robolectric shadow records
        // evaluated JavaScript.
        android.webkit.WebView system = (android.webkit.WebView) webView.getView();
        // Null means nothing was evaluated while the site flag was off.
        assertNull(org.robolectric.Shadows.shadowOf(system).getLastEvaluatedJavascript());

        site(true);
        WebFontManager.getInstance().injectFontStyle(webView);
        String script = org.robolectric.Shadows.shadowOf(system).getLastEvaluatedJavascript();
        assertNotNull(script);
        // The injected style points at the same client_font/custom.TTF path the interceptor
        // answers.
        assertTrue(script.contains("url('/client_font/custom.TTF')"));
    }
}
