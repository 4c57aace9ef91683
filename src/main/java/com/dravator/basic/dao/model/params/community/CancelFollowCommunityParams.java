/*
 * Builds the request map for unfollowing a community. It calls super.getMap() first, adds the
 * community id to the inherited map, and returns that map.
 */
package com.dravator.basic.dao.model.params.community;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * The community to unfollow.
 */
public class CancelFollowCommunityParams extends BaseParam {
    private String communityId;

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // TextUtils.isEmpty is true for both null and "", so an unset id sends no "communityId"
        // key at all.
        if (!TextUtils.isEmpty(communityId)) {
            map.put("communityId", communityId);
        }
        return map;
    }
}
