/*
 * Drives the web container end to end under Robolectric. Each test opens a page through
 * HooCore.openPage, takes the intent that call starts, and builds the container activity from that
 * intent. It then acts as the page or the user would, calling the WebView's chrome client, view
 * client and download listener, clicking action bar buttons and posting EventBus events.
 * Robolectric shadows stand in for the WebView and dialogs, so results are read back from shadow
 * state such as the last loaded URL, goBack counts and the latest AlertDialog. The helpers at the
 * top build the activity, read the next started intent, fake a main-frame request and record what
 * happens to a web permission request.
 */
package com.zenbefen.android.hoowebsdk.webactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import app.webview.pool.WebViewPool;
import app.webview.pool.WebViewRegistry;
import core.HooCore;
import event.EventBus;
import webcore.PooledWebView;

/**
 * The web container as HooCore.openPage opens it: title, progress, back, share, the floating sheet,
 * file choosing and capture, web permissions, full-screen video, downloads and other schemes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {
    /**
     * Initializes HooCore with the application and two empty strings, builds a fresh plain host
     * activity, and lets openPage start the container on that host. The container is then set up
     * from exactly that started intent, so every query parameter the test puts on the URL reaches
     * the activity the way openPage passes it. HooCore is initialized again on every call.
     */
    public static HooWebActivity open(String url) {
        HooCore.init(RuntimeEnvironment.getApplication(), "", "");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HooCore.openPage(host, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(HooWebActivity.class, intent).setup().get();
    }

    /**
     * Pops the next intent from the shadow's started-activity queue. Calling it twice returns
     * successive intents, and it returns null once the queue is empty.
     */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A minimal main-frame GET request with a gesture, no redirect and no headers, so only the URL
     * changes between calls to shouldOverrideUrlLoading.
     */
    public static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /**
     * A PermissionRequest stub that records the outcome. grant keeps the array it is given and
     * deny sets the flag, so a test can tell which branch the container took. The origin is fixed
     * to the page host used throughout these tests.
     */
    static class Request extends PermissionRequest {
        final String[] resources;
        String[] granted;
        boolean denied;

        Request(String... resources) {
            this.resources = resources;
        }

        @Override
        public Uri getOrigin() {
            return Uri.parse("https://page.news.example");
        }

        @Override
        public String[] getResources() {
            return resources;
        }

        @Override
        public void grant(String[] resources) {
            granted = resources;
        }

        @Override
        public void deny() {
            denied = true;
        }
    }

    @Test
    public void opensThePageWithTitleAndProgressAndGoesBack() {
        // The query mixes page parameters with container options. As asserted below, showProgress
        // and hideTopView are removed from the URL loaded into the WebView, while x and title
        // stay. The percent-encoded title also becomes the action bar text.
        HooWebActivity page = open("https://page.news.example/a.html?x=1&title=%E6%A0%87%E9%A2%98&showProgress=1&hideTopView=0");
        WebView web = page.getWebView();
        assertEquals("https://page.news.example/a.html?x=1&title=%E6%A0%87%E9%A2%98", shadowOf(web).getLastLoadedUrl());
        assertEquals("标题", page.getBinding().actionBar.titleView.getText().toString());
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Any progress below 100 shows the bar at that value; a progress of 100 sets the bar to
        // GONE.
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, page.getBinding().webProgressBar.getVisibility());
        assertEquals(40, page.getBinding().webProgressBar.getProgress());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, page.getBinding().webProgressBar.getVisibility());

        // no title given: the page's title, cut at "_"; back steps through the page's history first
        HooWebActivity untitled = open("https://page.news.example/b.html");
        // No title parameter here, so the bar text comes from onReceivedTitle.
        WebView view = untitled.getWebView();
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "新闻_首页");
        assertEquals("新闻", untitled.getBinding().actionBar.titleView.getText().toString());
        shadowOf(view).setCanGoBack(true);
        untitled.getBinding().actionBar.btnLeft.performClick();
        // One click makes exactly one goBack call and leaves the activity running.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(untitled.isFinishing());
        shadowOf(view).setCanGoBack(false);
        untitled.getBinding().actionBar.btnLeft.performClick();
        assertTrue(untitled.isFinishing());

        // With forbiddenLeftSlid=1, the back key is consumed (onKeyDown returns true) and the page
        // does not finish.
        HooWebActivity locked = open("https://page.news.example/c.html?forbiddenLeftSlid=1");
        assertTrue(locked.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(locked.isFinishing());
    }

    @Test
    public void shareButtonSharesThePageWithWhatThePageSet() {
        // showShareButton=1 makes the right button visible, and hgWebShareTitle sets the title
        // that is shared.
        HooWebActivity page = open("https://page.news.example/s.html?showShareButton=1&hgWebShareTitle=%E5%88%86%E4%BA%AB");
        assertEquals(View.VISIBLE, page.getBinding().actionBar.btnRight.getVisibility());
        Map<String, Object> data = new HashMap<>();
        data.put("brief", "页面摘要");
        // A webUpdateShareData post on the hoo channel updates the share data. The brief set here
        // does not appear in the text asserted below, which is the share title, a newline, then
        // the page URL with these two parameters removed.
        EventBus.getInstance().post("hoo", "webUpdateShareData", data);
        page.getBinding().actionBar.btnRight.performClick();
        // The click starts a chooser, and its EXTRA_INTENT holds the ACTION_SEND intent.
        Intent chooser = started(page);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("分享\nhttps://page.news.example/s.html", send.getStringExtra(Intent.EXTRA_TEXT));

        // A false value makes the share button INVISIBLE rather than GONE, so it still takes its
        // place in the bar.
        EventBus.getInstance().post("hoo", "webShareButtonVisibleEvent", false);
        assertEquals(View.INVISIBLE, page.getBinding().actionBar.btnRight.getVisibility());
        Bundle bar = new Bundle();
        bar.putBoolean("hideTopView", false);
        // The top-navigation event names its target by the WebView's hashCode. A bundle carrying a
        // different value (hashCode + 1) leaves the bar as it was. Only the matching hashCode,
        // posted next, changes the bar's visibility.
        bar.putInt("webViewHashCode", page.getBinding().webView.hashCode() + 1);
        EventBus.getInstance().post("hoo", "webTopNavigationVisibleEvent", bar);
        assertEquals(View.VISIBLE, page.getBinding().actionBar.getVisibility());
        bar.putInt("webViewHashCode", page.getBinding().webView.hashCode());
        EventBus.getInstance().post("hoo", "webTopNavigationVisibleEvent", bar);
        assertEquals(View.GONE, page.getBinding().actionBar.getVisibility());
    }

    @Test
    public void floatingSheetExpandsAndCollapses() {
        // pageTransition=presentFloat opens the page as a floating sheet. The container's layout
        // height equals the activity's containerHeight field.
        HooWebActivity sheet = open("https://page.news.example/f.html?pageTransition=presentFloat&heightPercent=0.5&customPosition=bottom&uniqueSign=s1");
        assertTrue(sheet.isFloating());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sheet.getBinding().container.getLayoutParams();
        assertEquals(sheet.containerHeight, lp.height);
        // A floating sheet shows a second left button. Each click toggles both the action bar's
        // expanded state and the button's selected state, while the first left button closes the
        // sheet.
        assertEquals(View.VISIBLE, sheet.getBinding().actionBar.btnLeftSecond.getVisibility());
        assertFalse(sheet.isActionBarExpanded());
        sheet.getBinding().actionBar.btnLeftSecond.performClick();
        assertTrue(sheet.isActionBarExpanded());
        assertTrue(sheet.getBinding().actionBar.btnLeftSecond.isSelected());
        sheet.getBinding().actionBar.btnLeftSecond.performClick();
        assertFalse(sheet.isActionBarExpanded());
        sheet.getBinding().actionBar.btnLeft.performClick();
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void fileChooserOffersTheOptionsAndAnswersThePage() {
        HooWebActivity page = open("https://page.news.example/u.html");
        Uri[][] answer = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> answer[0] = value;
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        WebView web = page.getWebView();
        // onShowFileChooser returns true, so the container now holds the callback and must answer
        // it. The options dialog is posted, so the main looper has to be idled before the
        // TwoOptions fragment can be found.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, params));
        ShadowLooper.idleMainLooper();
        DialogFragment options = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("TwoOptions");
        AlertDialog dialog = (AlertDialog) options.getDialog();
        // Choosing item 1 of the two options starts a chooser wrapping ACTION_GET_CONTENT.
        shadowOf(dialog).clickOnItem(1);
        Intent chooser = started(page);
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri picked = Uri.parse("content://media/1");
        // Returning the picked Uri with request code 1357 answers the page's callback with a
        // one-element array.
        page.onActivityResult(1357, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, answer[0][0]);

        // camera not granted: the explanation first; granted: the capture into the shared cache file
        page.openFileChooserWithTypes(callback, new String[]{"image/*"});
        // onPhotoOption is called directly here instead of through the options dialog.
        page.onPhotoOption();
        AlertDialog explain = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(explain).getMessage().toString().contains("相机"));
        // Declining the explanation clears the stored file callback once the looper has run.
        explain.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(page.getFileCallback());
        // With CAMERA and RECORD_AUDIO granted at the OS level, no explanation is shown and
        // IMAGE_CAPTURE starts with an EXTRA_OUTPUT Uri from a FileProvider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        page.openFileChooserWithTypes(callback, new String[]{"image/*"});
        page.onPhotoOption();
        Intent capture = started(page);
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dravator.basic.core.fileprovider", output.getAuthority());
        // The capture result has no data intent, so the container answers with the output Uri it
        // chose when it started the capture.
        page.onActivityResult(2468, Activity.RESULT_OK, null);
        assertEquals(output, answer[0][0]);
        page.openFileChooserWithTypes(callback, new String[]{"video/*"});
        page.onVideoOption();
        assertEquals("android.media.action.VIDEO_CAPTURE", started(page).getAction());
        // A cancelled video capture answers the callback with an empty array, not null.
        page.onActivityResult(2589, Activity.RESULT_CANCELED, null);
        assertEquals(0, answer[0].length);
    }

    @Test
    public void webPermissionIsExplainedGrantedAndRemembered() {
        HooWebActivity page = open("https://page.news.example/p.html");
        WebView web = page.getWebView();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        Request refused = new Request(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        // Without the OS camera permission, a video-capture request shows an explanation dialog.
        // Its negative button denies the web request once the looper runs.
        chrome.onPermissionRequest(refused);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(refused.denied);

        // With CAMERA granted, the dialog still appears, and its positive button grants exactly
        // the requested resource.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Request asked = new Request(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        chrome.onPermissionRequest(asked);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PermissionRequest.RESOURCE_VIDEO_CAPTURE, asked.granted[0]);

        // an OS grant through the dialog's request is cached for the origin: the next ask is silent
        page.setPendingRequest(new Request(PermissionRequest.RESOURCE_AUDIO_CAPTURE));
        // setPendingRequest followed by onPermissionResult with a grant plays the part of the
        // dialog's runtime-permission round trip.
        page.onPermissionResult(HooWebActivity.TYPE_PERMISSION_RECORD_AUDIO, true);
        Request again = new Request(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
        // Keeping the latest dialog before the repeated ask lets assertSame show that no new
        // dialog opened for the second audio request.
        AlertDialog before = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        chrome.onPermissionRequest(again);
        assertNotNull(again.granted);
        assertSame(before, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void fullScreenVideoDownloadsAndOtherSchemes() {
        HooWebActivity page = open("https://page.news.example/v.html");
        WebView web = page.getWebView();
        boolean[] hidden = new boolean[1];
        View video = new View(page);
        // Entering full screen forces landscape and puts the video inside the customView
        // container. Leaving full screen restores portrait, runs the WebView's hide callback and
        // sets customView to null.
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertSame(page.customView, video.getParent());
        shadowOf(web).getWebChromeClient().onHideCustomView();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertTrue(hidden[0]);
        assertNull(page.customView);

        // A tel: URL is overridden (true) and handed to another activity with the same data
        // string. An https URL is left to the WebView (false), but it is still recorded as the
        // current URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("tel:10086")));
        assertEquals("tel:10086", started(page).getDataString());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://page.news.example/next.html")));
        assertEquals("https://page.news.example/next.html", page.getCurrentUrl());

        // A download is passed on as an intent whose data is the download URL, and the container
        // then finishes itself.
        shadowOf(web).getDownloadListener().onDownloadStart("https://files.news.example/a.apk", "", "", "application/vnd.android.package-archive", 1);
        assertEquals("https://files.news.example/a.apk", started(page).getDataString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void poolHandsOutRecycledViewsAndTheRegistryKnowsTheCurrentPage() {
        HooWebActivity page = open("https://page.news.example/r.html");
        // While the page is open, the registry's current entry is this container's view.
        assertSame(page.getBinding().webView, WebViewRegistry.getInstance().getCurrent());
        PooledWebView view = page.getBinding().webView.getIWebView();
        // Recycling rebinds the pooled view's context wrapper, so its base context becomes the
        // application instead of the activity.
        WebViewPool.getInstance().recycle(view);
        assertSame(RuntimeEnvironment.getApplication(), view.getContextWrapper().getBaseContext());
        WebViewPool.getInstance().setPoolSize(1);
        PooledWebView reused = null;
        // With the pool size set to 1, acquire is tried up to ten times until it returns the
        // recycled instance. Acquiring rebinds the wrapper's base context to the requesting
        // activity.
        for (int i = 0; i < 10 && reused != view; i++) {
            reused = WebViewPool.getInstance().acquire(page, view.getClass());
        }
        assertSame(view, reused);
        assertSame(page, reused.getContextWrapper().getBaseContext());
    }
}
