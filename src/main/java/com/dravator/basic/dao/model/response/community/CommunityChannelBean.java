package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.CommonResponse;

import java.util.List;

/**
 * A community channel (id, name, logo path); as an answer it is either one channel at the top
 * level or the channels in data.
 */
public class CommunityChannelBean extends CommonResponse {
    private String id;
    private String name;
    private String path;
    private List<CommunityChannelBean> data;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public List<CommunityChannelBean> getData() {
        return data;
    }
}
