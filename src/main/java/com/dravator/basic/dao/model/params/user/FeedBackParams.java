/*
 * Builds the request map for a feedback entry. The int type is always added, while the text is
 * added only when non-empty.
 */
package com.dravator.basic.dao.model.params.user;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A piece of feedback: its kind (3 for search) and its text.
 */
public class FeedBackParams extends BaseParam {
    private int type;
    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Sent even when never set, in which case it is "0".
        map.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        return map;
    }
}
