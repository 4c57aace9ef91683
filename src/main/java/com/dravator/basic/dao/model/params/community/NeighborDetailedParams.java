/*
 * Builds the request map for one community's details. After super.getMap(), a non-empty community
 * id is the only key this class adds.
 */
package com.dravator.basic.dao.model.params.community;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A community, by id.
 */
public class NeighborDetailedParams extends BaseParam {
    private String communityId;

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or "" id is skipped.
        if (!TextUtils.isEmpty(communityId)) {
            map.put("communityId", communityId);
        }
        return map;
    }
}
