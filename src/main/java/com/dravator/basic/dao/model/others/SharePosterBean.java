/*
 * Holds one share-poster entry for a multi-type list, with an image path and share info. Its
 * poster type also serves as the item's view type.
 */
package com.dravator.basic.dao.model.others;

import adapter.MultiItem;

public class SharePosterBean implements MultiItem {
    public static final int TYPE_BIG_PIC = 1;
    public static final int TYPE_SMALL_PIC = 2;
    public static final int TYPE_POSTER_3 = 3;


    private int posterType;
    private String path;

    private ShareInfo shareInfo;

    /**
     * The list chooses a layout from this value: whichever TYPE_ constant was set, or 0 if none
     * was.
     */
    @Override
    public int getItemType() {
        return posterType;
    }

    public int getPosterType() {
        return posterType;
    }

    public void setPosterType(int posterType) {
        this.posterType = posterType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isBig() {
        return posterType == TYPE_BIG_PIC;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
