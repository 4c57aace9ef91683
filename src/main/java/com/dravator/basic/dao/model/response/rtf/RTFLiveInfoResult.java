/*
 * Adds programme details and on-demand items to CommonResponse, whose status code decides success.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.CommonResponse;

import java.util.List;

/**
 * A programme's information: its name, channel, share link and on-demand items.
 */
public class RTFLiveInfoResult extends CommonResponse {
    private String programName;
    private String channelName;
    private String shareUrl;
    private List<VodProgramBean> vodList;

    /**
     * Success means a code of exactly 200 from CommonResponse.getCode(); any other code, including
     * other 2xx values, counts as failure.
     */
    public boolean isSuccess() {
        return getCode() == 200;
    }

    public String getProgramName() {
        return programName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<VodProgramBean> getVodList() {
        return vodList;
    }
}
