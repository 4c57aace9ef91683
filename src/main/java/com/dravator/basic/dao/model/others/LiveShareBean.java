/*
 * Holds what a live share needs: the page, title, summary and picture, and the Umeng social
 * platform to send it to.
 */
package com.dravator.basic.dao.model.others;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A live to share: its page, title, summary and picture, and the platform to share it to.
 */
public class LiveShareBean {
    private String shareUrl;
    private String shareTitle;
    private String shareSummary;
    private String sharePic;
    private SHARE_MEDIA shareMedia;

    /**
     * All five values are set only here, since the class has no setters.
     */
    public LiveShareBean(String shareUrl, String shareTitle, String shareSummary, String sharePic, SHARE_MEDIA shareMedia) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareSummary = shareSummary;
        this.sharePic = sharePic;
        this.shareMedia = shareMedia;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getSharePic() {
        return sharePic;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }
}
