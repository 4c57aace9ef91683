package com.dravator.basic.dao.model.response.rtf;

/**
 * One episode of a video-on-demand program.
 */
public class VodProgramBean {
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }
}
