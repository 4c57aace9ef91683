package com.dravator.basic.dao.model.response.advert;

import java.io.Serializable;

/**
 * One picture of an advert and its "width:height" ratio.
 */
public class AdvertFileBean implements Serializable {
    private String url;
    private String ratio;

    public String getUrl() {
        return url;
    }

    public String getRatio() {
        return ratio;
    }
}
