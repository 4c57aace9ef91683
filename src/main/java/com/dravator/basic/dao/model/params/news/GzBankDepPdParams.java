/*
 * Builds the request map for a bank product query. The service code is given to the constructor
 * and added to the map that super.getMap() returns.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A query of the bank's products of one service code.
 */
public class GzBankDepPdParams extends BaseParam {
    /**
     * Final and set only by the constructor, so each instance queries one service code.
     */
    private final String serviceCode;

    public GzBankDepPdParams(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        map.put("serviceCode", serviceCode);
        return map;
    }
}
