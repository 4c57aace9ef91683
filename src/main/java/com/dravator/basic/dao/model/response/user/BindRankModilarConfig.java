package com.dravator.basic.dao.model.response.user;

/**
 * Bind-rank settings of the site template: the street cover layer shown at launch.
 */
public class BindRankModilarConfig {
    /** 1 shows the cover layer. */
    private int enabled;
    private String coverLayerImage;

    public int getEnabled() {
        return enabled;
    }

    public String getCoverLayerImage() {
        return coverLayerImage;
    }
}
