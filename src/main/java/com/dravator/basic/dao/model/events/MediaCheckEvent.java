package com.dravator.basic.dao.model.events;

/**
 * Asks for the user's data to be refreshed: RELOAD_USER_INFO fetches the profile again,
 * RELOAD_USER_UI redraws the pages that show it.
 */
public class MediaCheckEvent {
    public static final int RELOAD_USER_UI = 1;
    public static final int RELOAD_USER_INFO = 2;

    private final int type;

    public MediaCheckEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
