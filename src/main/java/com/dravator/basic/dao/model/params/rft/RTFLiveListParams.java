/*
 * Builds the request map for live channels of one type. The int type is always added after
 * super.getMap().
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * The live channels of one type (rftType 3 television, 4 radio).
 */
public class RTFLiveListParams extends BaseParam {
    private int rftType;

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An rftType that was never set goes out as "0".
        map.put("rftType", String.valueOf(rftType));
        return map;
    }
}
