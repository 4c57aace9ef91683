package share;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.model.others.ShareInfo;

import java.util.Map;

import webcore.JsCallback;

/**
 * The web pages' share: the container's share button and the bridge's shareTo hand their share
 * data (title, brief, contentURL, imageLink, webLink) to it, and it opens the app's share. A host
 * may set its own subclass in ShareManager.shareHandler.
 */
public class ShareHandler {
    public void init() {
    }

    public void setup(Context context, Map<String, Object> params) {
    }

    public void release() {
    }

    /**
     * Shares and tells the page "true".
     */
    public void handle(Context context, Map<String, Object> params, JsCallback jsCallback) {
        share(context, params);
        if (jsCallback != null) {
            jsCallback.onCallBack("true");
        }
    }

    public void share(Context context, Map<String, Object> params, JsCallback jsCallback) {
        handle(context, params, jsCallback);
    }

    /**
     * The link is contentURL, else webLink; context must be the activity that shares.
     */
    public void share(Context context, Map<String, Object> params) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareTitle(text(params.get("title")));
        shareInfo.setShareSummary(text(params.get("brief")));
        String url = text(params.get("contentURL"));
        shareInfo.setShareUrl(TextUtils.isEmpty(url) ? text(params.get("webLink")) : url);
        shareInfo.setSharePic(text(params.get("imageLink")));
        app.launch.ShareManager.getInstance().share(context, shareInfo, false);
    }

    public void onEnterFullScreen() {
    }

    public void onExitFullScreen() {
    }

    private static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
