/*
 * Builds a request map that adds this class's own public userId field after super.getMap().
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class UserInfoParams extends BaseParam {
    public String userId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Uses the userId declared here, which hides the inherited field. This put replaces any
        // "userId" entry already in the map.
        map.put("userId", userId);
        return map;
    }
}
