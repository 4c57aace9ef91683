/*
 * Builds the request map for one page of labelled news. After super.getMap(), all three values are
 * added without checks.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A page of the news that carry a label.
 */
public class LabelNewsParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    private String codeNames;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCodeNames(String codeNames) {
        this.codeNames = codeNames;
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        // The field is named pageNum but is sent under the key "page". An unset page sends "0",
        // and an unset codeNames is stored as null.
        map.put("page", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("codeNames", codeNames);
        return map;
    }
}
