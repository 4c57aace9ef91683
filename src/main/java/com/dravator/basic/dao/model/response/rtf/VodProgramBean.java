/*
 * Read-only holder for one on-demand item, as listed by RTFLiveInfoResult.getVodList and
 * VodProgramListResult.getList. It has getters but no setters.
 */
package com.dravator.basic.dao.model.response.rtf;

/**
 * One on-demand item of a programme.
 */
public class VodProgramBean {
    private String id;
    private String title;
    private String summary;
    private String coverImg;
    private String shareUrl;
    private String playUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * Held as whole seconds in an int; for example, 90 means one minute and thirty seconds.
     */
    private int period;

    /** The item's length in seconds. */
    public int getPeriod() {
        return period;
    }
}
