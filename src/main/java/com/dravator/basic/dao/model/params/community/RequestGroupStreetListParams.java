/*
 * Builds the request map for the streets of one group. After super.getMap(), a non-empty group id
 * is added under "groupId".
 */
package com.dravator.basic.dao.model.params.community;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * The streets of one street group.
 */
public class RequestGroupStreetListParams extends BaseParam {
    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or "" group id sends no key.
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupId", groupId);
        }
        return map;
    }
}
