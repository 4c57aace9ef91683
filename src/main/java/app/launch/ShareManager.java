package app.launch;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.model.others.ShareInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a page through the share SDK: its link, with title, summary and picture.
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    private UMShareListener callback;

    /**
     * One platform of the share panel: its icon and name.
     */
    public static class ShareItem {
        private final int iconRes;
        private final String name;

        public ShareItem(int iconRes, String name) {
            this.iconRes = iconRes;
            this.name = name;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getName() {
            return name;
        }
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callback of the next shares; null for none.
     */
    public void setCallback(UMShareListener callback) {
        this.callback = callback;
    }

    /**
     * context must be the activity that shares. The summary falls back to the title. showPoster
     * asks for the poster item of the share panel, which this build does not offer.
     */
    public void share(Context context, ShareInfo shareInfo, boolean showPoster) {
        UMWeb web = new UMWeb(shareInfo.getShareUrl());
        web.setTitle(shareInfo.getShareTitle());
        web.setDescription(TextUtils.isEmpty(shareInfo.getShareSummary())
                ? shareInfo.getShareTitle() : shareInfo.getShareSummary());
        if (!TextUtils.isEmpty(shareInfo.getSharePic())) {
            web.setThumb(new UMImage(context, shareInfo.getSharePic()));
        }
        new ShareAction((Activity) context)
                .withMedia(web)
                .setCallback(callback)
                .share();
    }
}
