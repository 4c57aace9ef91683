package com.dravator.basic.dao.model.response.user;

import adapter.CommonRecyclerAdapter;

/**
 * One media account of the user: its id and name, and whether it is the one in use (select 1).
 */
public class MediaIdListBean implements CommonRecyclerAdapter.NamedItem {
    private String mediaId;
    private String mediaName;
    private int select;

    public MediaIdListBean(String mediaId, String mediaName) {
        this.mediaId = mediaId;
        this.mediaName = mediaName;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    public String getItemName() {
        return mediaName;
    }

    @Override
    public boolean isItemSelected() {
        return select == 1;
    }
}
