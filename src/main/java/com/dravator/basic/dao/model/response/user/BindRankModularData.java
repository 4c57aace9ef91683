package com.dravator.basic.dao.model.response.user;

/**
 * The street (rank modular) a user is bound to.
 */
public class BindRankModularData {
    private String rankModilarId;

    public String getRankModilarId() {
        return rankModilarId;
    }

    public void setRankModilarId(String rankModilarId) {
        this.rankModilarId = rankModilarId;
    }
}
