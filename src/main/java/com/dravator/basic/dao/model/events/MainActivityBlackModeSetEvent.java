package com.dravator.basic.dao.model.events;

/**
 * Switches the home page's black mode on or off.
 */
public class MainActivityBlackModeSetEvent {
    private final boolean isMainActivityBlackMode;

    public MainActivityBlackModeSetEvent(boolean isMainActivityBlackMode) {
        this.isMainActivityBlackMode = isMainActivityBlackMode;
    }

    public boolean isMainActivityBlackMode() {
        return isMainActivityBlackMode;
    }
}
