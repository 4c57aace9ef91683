/*
 * Builds the request map for one page of a programme's episodes. After super.getMap(), the page
 * number, page size and programme id are all added with no checks.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of a video-on-demand program's episodes.
 */
public class VodProgramListParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    private String programId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Unset ints go out as "0", and an unset programmeId is stored as a null value.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("programId", programId);
        return map;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
