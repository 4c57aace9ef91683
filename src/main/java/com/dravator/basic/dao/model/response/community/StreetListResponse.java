/*
 * Lists streets in data, each with an id, a name and a group id; getData returns the list as
 * stored, possibly null.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.CommonResponse;

import java.util.List;

/**
 * A list of streets.
 */
public class StreetListResponse extends CommonResponse {
    private List<Street> data;

    public List<Street> getData() {
        return data;
    }

    public static class Street {
        private String id;
        private String name;
        /**
         * groupId is kept as a plain string, and this class resolves nothing from it.
         */
        private String groupId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGroupId() {
            return groupId;
        }
    }
}
