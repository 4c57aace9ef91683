package com.dravator.basic.dao.model.response.advert;

import java.io.Serializable;
import java.util.List;

/**
 * An advert in a news list: its label and its pictures.
 */
public class AdvertBean implements Serializable {
    private String label;
    private List<AdvertFileBean> picList;

    public String getLabel() {
        return label;
    }

    public List<AdvertFileBean> getPicList() {
        return picList;
    }

    private String coverPath;
    private String videoUrl;

    /** The cover of a video advert. */
    public String getCoverPath() {
        return coverPath;
    }

    /** The video of a video advert; null for a picture advert. */
    public String getVideoUrl() {
        return videoUrl;
    }
}
