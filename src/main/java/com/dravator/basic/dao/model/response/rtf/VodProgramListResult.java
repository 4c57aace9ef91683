package com.dravator.basic.dao.model.response.rtf;

import java.util.List;

/**
 * A page of a program's episodes; code 200 is success.
 */
public class VodProgramListResult {
    private int code;
    private List<VodProgramBean> list;

    public boolean isSuccess() {
        return code == 200;
    }

    public List<VodProgramBean> getList() {
        return list;
    }
}
