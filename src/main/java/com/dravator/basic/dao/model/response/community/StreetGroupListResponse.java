/*
 * Lists street groups in data, and each Group has only an id and a name. getData returns the list
 * as stored, so it may be null.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.CommonResponse;

import java.util.List;

/**
 * The street groups.
 */
public class StreetGroupListResponse extends CommonResponse {
    private List<Group> data;

    public List<Group> getData() {
        return data;
    }

    public static class Group {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
