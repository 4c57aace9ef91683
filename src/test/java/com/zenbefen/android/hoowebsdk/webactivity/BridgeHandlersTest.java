package com.zenbefen.android.hoowebsdk.webactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/**
 * The JS bridge as a page drives it: the page queues a call (yy://__QUEUE_MESSAGE__/), answers the
 * native _fetchQueue with yy://return/_fetchQueue/<messages>, and reads the reply the native side
 * sends through _handleMessageFromNative.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeHandlersTest {
    /**
     * Returns the handler's responseData, or null when the native side loaded no
     * _handleMessageFromNative call. A null handlerName leaves the name out of the message.
     */
    public static String call(WebView web, String handlerName, String data) throws Exception {
        WebViewClient client = shadowOf(web).getWebViewClient();
        String before = shadowOf(web).getLastLoadedUrl();
        // The client must take over the queue signal, and it answers by loading the _fetchQueue
        // call.
        assertTrue(client.shouldOverrideUrlLoading(web, WebContainerTest.request("yy://__QUEUE_MESSAGE__/")));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(web).getLastLoadedUrl());
        // Every call uses callbackId cb_1, and the reply is checked to carry it back as
        // responseId.
        JSONObject message = new JSONObject().put("callbackId", "cb_1").put("data", data);
        if (handlerName != null) {
            message.put("handlerName", handlerName);
        }
        String queue = URLEncoder.encode("[" + message + "]", "UTF-8");
        assertTrue(client.shouldOverrideUrlLoading(web, WebContainerTest.request("yy://return/_fetchQueue/" + queue)));
        String reply = shadowOf(web).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
        // A handler that answers nothing leaves the _fetchQueue script as the last load, which
        // lacks the prefix. A reply equal to the URL loaded before this call gets the same null.
        if (reply.equals(before) || !reply.startsWith(prefix)) {
            return null;
        }
        // Cuts the prefix and the last three characters (closing quote, bracket and semicolon),
        // then undoes the escaping of quotes and backslashes. For example,
        // javascript:…('{\"responseId\":\"cb_1\",\"responseData\":\"true\"}'); becomes
        // {"responseId":"cb_1","responseData":"true"}, giving "true".
        String json = reply.substring(prefix.length(), reply.length() - 3).replace("\\\"", "\"").replace("\\\\", "\\");
        JSONObject answer = new JSONObject(json);
        assertEquals("cb_1", answer.getString("responseId"));
        return answer.getString("responseData");
    }

    public static HooWebActivity loaded(String url) {
        HooWebActivity page = WebContainerTest.open(url);
        WebView web = page.getWebView();
        // The page finish is fired by hand, and after it the last load must be the bridge's
        // injected script.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.WebViewJavascriptBridge"));
        return page;
    }

    @Test
    public void goBackGoAbortAndHideTopView() throws Exception {
        HooWebActivity page = loaded("https://page.news.example/h.html");
        WebView web = page.getWebView();
        shadowOf(web).setCanGoBack(true);
        // With history to go back to, goBack answers "true" and goes back once.
        assertEquals("true", call(web, "goBack", ""));
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // hideTopView answers nothing. isShow "0" hides the action bar and "1" shows it again.
        assertNull(call(web, "hideTopView", "{\"isShow\":\"0\"}"));
        assertEquals(View.GONE, page.getBinding().actionBar.getVisibility());
        call(web, "hideTopView", "{\"isShow\":\"1\"}");
        assertEquals(View.VISIBLE, page.getBinding().actionBar.getVisibility());

        // goAbort answers "true" and finishes the activity.
        assertEquals("true", call(web, "goAbort", ""));
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareToSharesOrUpdatesTheButtonAndItsData() throws Exception {
        HooWebActivity page = loaded("https://page.news.example/s.html");
        WebView web = page.getWebView();
        // Given a title and contentURL, shareTo starts a chooser whose send text is the title, a
        // newline and the URL, and answers "true".
        assertEquals("true", call(web, "shareTo", "{\"title\":\"标题\",\"contentURL\":\"https://page.news.example/s.html\"}"));
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("标题\nhttps://page.news.example/s.html", send.getStringExtra(Intent.EXTRA_TEXT));

        // showShareButton "1" shows the right button and answers nothing.
        assertNull(call(web, "shareTo", "{\"showShareButton\":\"1\"}"));
        assertEquals(View.VISIBLE, page.getBinding().actionBar.btnRight.getVisibility());
        // updateShareData "1" stores the other fields in shareData but leaves out the flag itself.
        call(web, "shareTo", "{\"updateShareData\":\"1\",\"title\":\"新标题\"}");
        assertEquals("新标题", page.shareData.get("title"));
        assertFalse(page.shareData.containsKey("updateShareData"));
        // Data that is not JSON gets no answer.
        assertNull(call(web, "shareTo", "not json"));
    }

    @Test
    public void linkToOpensTheLinkAndNamesAMissingArgument() throws Exception {
        HooWebActivity page = loaded("https://page.news.example/l.html");
        WebView web = page.getWebView();
        // linkTo opens the outlink in a new HooWebActivity and answers "true". Without outlink, it
        // answers with the missing argument's name.
        assertEquals("true", call(web, "linkTo", "{\"outlink\":\"https://other.news.example/x.html\"}"));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(HooWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://other.news.example/x.html", opened.getStringExtra("url"));
        assertEquals("error: without argument [outlink]", call(web, "linkTo", "{}"));

        // no handler name: DefaultWebView's default handler only logs; an unknown name answers nothing
        assertNull(call(web, null, "{}"));
        assertNull(call(web, "noSuchHandler", "{}"));
    }
}
