package com.dravator.basic.dao.model.response.main;

/**
 * The app's extra settings of the last mode (kept as JSON under "app_mode_last"): its slogan.
 */
public class ExpandInfoResponse {
    private String appSlogan;

    public String getAppSlogan() {
        return appSlogan;
    }
}
