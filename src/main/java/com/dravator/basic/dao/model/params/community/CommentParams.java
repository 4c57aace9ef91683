/*
 * Builds the request map for commenting on a post. After super.getMap(), the post id and the
 * comment text are each added to the inherited map under their own names.
 */
package com.dravator.basic.dao.model.params.community;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A comment on a neighbor post: the post id and the text.
 */
public class CommentParams extends BaseParam {
    private String id;
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each value is checked on its own, so an empty comment still sends "id" but no "content"
        // key.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        return map;
    }
}
