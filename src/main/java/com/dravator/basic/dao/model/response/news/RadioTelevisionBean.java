/*
 * Read-only holder for the radio or TV channel that a news row points to. NewsItemBean writes it
 * whole with writeSerializable, so it travels by Java serialization rather than field by field.
 */
package com.dravator.basic.dao.model.response.news;

/**
 * The radio or TV channel of a news row, with its live programme.
 */
public class RadioTelevisionBean implements java.io.Serializable {
    private String channelName;
    private String coverImg;
    private String coverImg_s;
    private String liveProgramName;
    private int shieldStatus;
    private String url;

    public String getChannelName() {
        return channelName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public int getShieldStatus() {
        return shieldStatus;
    }

    public String getUrl() {
        return url;
    }
}
