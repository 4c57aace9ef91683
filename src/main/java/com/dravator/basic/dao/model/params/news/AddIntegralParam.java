/*
 * Builds the request map for a points award. After super.getMap(), the action code is always
 * added, while the content id and comment author are added only when they are non-empty. Its
 * userId accessors read and write the field inherited from BaseParam.
 */
package com.dravator.basic.dao.model.params.news;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A points award for a user's action: the action's code, the content it was on and, for a comment's
 * support, the comment's author.
 */
public class AddIntegralParam extends BaseParam {
    private String code;
    private String contentId;
    private String commentUserId;

    /**
     * This class declares no userId field; getUserId and setUserId use the one from BaseParam.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // This key is added without a check, so an unset code puts "code" with a null value into
        // the HashMap.
        map.put("code", code);
        if (!TextUtils.isEmpty(contentId)) {
            map.put("contentId", contentId);
        }
        // Filled only when a comment's author is given, so other awards leave the key out.
        if (!TextUtils.isEmpty(commentUserId)) {
            map.put("commentUserId", commentUserId);
        }
        return map;
    }
}
