/*
 * Builds the request map for community channels. After super.getMap(), a channel id is added only
 * when one is set, so leaving it null asks without naming a channel.
 */
package com.dravator.basic.dao.model.params.community;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Community channels; channelId names one channel.
 */
public class CommunityChannelParams extends BaseParam {
    private String channelId;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or "" channel id is skipped, not sent as an empty value.
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        return map;
    }
}
