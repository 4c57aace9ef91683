package com.dravator.basic.dao.model.params.community;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A neighbor post, by id: to read it or to praise it.
 */
public class CommentPraiseParams extends BaseParam {
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        return map;
    }
}
