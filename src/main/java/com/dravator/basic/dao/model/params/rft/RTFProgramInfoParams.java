/*
 * Builds the request map for one programme's information. After super.getMap(), the programme id
 * is added only when it is non-empty.
 */
package com.dravator.basic.dao.model.params.rft;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * The programme whose information is asked for.
 */
public class RTFProgramInfoParams extends BaseParam {
    private String programId;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or "" programme id leaves the key out instead of sending an empty value.
        if (!TextUtils.isEmpty(programId)) {
            map.put("programId", programId);
        }
        return map;
    }
}
