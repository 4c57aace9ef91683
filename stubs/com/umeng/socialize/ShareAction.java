// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by the registry): a share is
// handed on to Android's share sheet (ACTION_SEND with the page's title and address); a chosen
// platform narrows the sheet to that platform's app. The sheet reports no result, so the callback
// only hears onStart.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        String title = web.getTitle();
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? web.toUrl() : title + "\n" + web.toUrl());
        if (platform != null) {
            send.setPackage(platform.getPackageName());
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        activity.startActivity(Intent.createChooser(send, title));
    }
}
