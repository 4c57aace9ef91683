/*
 * Carries one page of NeighborDetailedBean posts in data; getData returns the list as stored, with
 * no empty-list fallback.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.CommonResponse;

import java.util.List;

/**
 * One page of neighbor posts.
 */
public class CommunityListBean extends CommonResponse {
    private List<NeighborDetailedBean> data;

    public List<NeighborDetailedBean> getData() {
        return data;
    }
}
