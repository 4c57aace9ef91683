/*
 * Wraps a list of RTFLiveBean channels in CommonResponse; isSuccess is true only when getCode()
 * returns exactly 200.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.CommonResponse;

import java.util.List;

/**
 * The live channels of one type.
 */
public class RTFLiveListResult extends CommonResponse {
    private List<RTFLiveBean> data;

    public boolean isSuccess() {
        return getCode() == 200;
    }

    public List<RTFLiveBean> getData() {
        return data;
    }
}
