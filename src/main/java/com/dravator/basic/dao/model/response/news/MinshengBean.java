package com.dravator.basic.dao.model.response.news;

/**
 * An entry of the Minsheng express card: its title and cover, and the address of its detail's data.
 */
public class MinshengBean {
    private String id;
    private String title;
    private String coverImg;
    private String detailJsonUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDetailJsonUrl() {
        return detailJsonUrl;
    }
}
