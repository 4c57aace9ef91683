/*
 * Wraps one community, in data, on top of the common response. The nested Community carries its
 * id, name, street id, follow state and follower count, and each getter returns its field
 * unchanged.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.CommonResponse;

/**
 * A community and whether the user follows it.
 */
public class CommunityDetailResponse extends CommonResponse {
    private Community data;

    public Community getData() {
        return data;
    }

    public static class Community {
        private String id;
        private String name;
        private String streetId;
        /**
         * followed and followCount are separate values; nothing here keeps them consistent with
         * each other.
         */
        private boolean followed;
        private int followCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStreetId() {
            return streetId;
        }

        public boolean isFollowed() {
            return followed;
        }

        public int getFollowCount() {
            return followCount;
        }
    }
}
