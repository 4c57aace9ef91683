package com.dravator.basic.dao.model.params.main;

/**
 * The leader whose detail is asked for.
 */
public class LeaderDetailParams {
    private String leaderId;

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }
}
