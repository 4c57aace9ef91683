package com.dravator.basic.dao.model.others;

import com.dravator.basic.dao.model.response.news.NewsArticleBean;

/**
 * What a share sends: title, summary, link and picture.
 */
public class ShareInfo {
    private String id;
    private int type;
    private String shareTitle;
    private String shareSummary;
    private String shareUrl;
    private String sharePic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    /**
     * What sharing the article sends: its title, summary, link and cover.
     */
    public static ShareInfo getShareInfo(NewsArticleBean article) {
        ShareInfo info = new ShareInfo();
        info.setId(article.getId());
        info.setShareTitle(article.getTitle());
        info.setShareSummary(article.getSummary());
        info.setShareUrl(article.getShareUrl());
        info.setSharePic(article.getCoverImg());
        return info;
    }

    private String sharePoster;
    private String coverImg;
    private String pubTime;
    private transient android.graphics.Bitmap bitmap;

    /** The poster picture of a big poster share. */
    public String getSharePoster() {
        return sharePoster;
    }

    public String getCoverImg() {
        return coverImg;
    }

    /** The publish date, "yyyy-MM-dd". */
    public String getPubTime() {
        return pubTime;
    }

    /** A QR code picture made beforehand, if any. */
    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }

    /** The share link without its query (the detail page's parameters). */
    public String getRemoveDetailParamShareUrl() {
        if (shareUrl == null) {
            return "";
        }
        int query = shareUrl.indexOf('?');
        return query < 0 ? shareUrl : shareUrl.substring(0, query);
    }
}
