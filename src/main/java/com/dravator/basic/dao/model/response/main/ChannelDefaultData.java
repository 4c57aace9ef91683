package com.dravator.basic.dao.model.response.main;

/**
 * The channel a site opens by default, by its code.
 */
public class ChannelDefaultData {
    private String defaultCode;

    public String getDefaultCode() {
        return defaultCode;
    }
}
