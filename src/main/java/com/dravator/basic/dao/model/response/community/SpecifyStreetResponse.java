/*
 * Reuses StreetListResponse.Street as its single data item, so it shares that type's id, name and
 * group id.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.CommonResponse;

/**
 * The street nearest to a location.
 */
public class SpecifyStreetResponse extends CommonResponse {
    private StreetListResponse.Street data;

    public StreetListResponse.Street getData() {
        return data;
    }
}
