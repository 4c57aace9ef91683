package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

/**
 * A leader's detail: name, administrative level, job introduction, icon, and the detail page (HTML) with whether
 * it is shown (isShowDetail 1).
 */
public class LeaderDetailBean implements Serializable {
    private String leaderName;
    private String administrativeLevel;
    private String jobIntroduction;
    private String leaderIcon;
    private String detailHtml;
    private int isShowDetail;

    public String getLeaderName() {
        return leaderName;
    }

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public String getJobIntroduction() {
        return jobIntroduction;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public int getIsShowDetail() {
        return isShowDetail;
    }
}
