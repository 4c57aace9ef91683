/*
 * Holds one neighbor post: the ids of its community and channel, its text, praise count, image
 * URLs and comments. Every getter returns its field as stored, and the lists have no empty
 * fallback, so they can be null. praiseCount is the only field with a setter.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.CommonResponse;

import java.util.List;

/**
 * A neighbor post with its praise count and comments; the answer carries the post at its top
 * level.
 */
public class NeighborDetailedBean extends CommonResponse {
    private String id;
    private String communityId;
    private String channelId;
    private String content;
    private int praiseCount;
    private List<String> images;
    private List<Comment> comments;

    public String getId() {
        return id;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Lets a caller change the count in place, e.g. from 4 to 5 after a praise, without fetching
     * the post again.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public List<String> getImages() {
        return images;
    }

    public List<Comment> getComments() {
        return comments;
    }

    /**
     * A comment carries only its author's user id and its text.
     */
    public static class Comment {
        private String userId;
        private String content;

        public String getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }
    }
}
