package com.dravator.basic.dao.model.response.news;

/**
 * A cloud entry: its code, name and icon.
 */
public class CloudEntryDetailResult {
    private String entryCode;
    private String entryName;
    private String entryIcon;

    public String getEntryCode() {
        return entryCode;
    }

    public String getEntryName() {
        return entryName;
    }

    public String getEntryIcon() {
        return entryIcon;
    }
}
