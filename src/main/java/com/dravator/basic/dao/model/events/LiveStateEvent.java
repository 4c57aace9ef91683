package com.dravator.basic.dao.model.events;

/**
 * Posted when the state of a live has changed; mainId names the live.
 */
public class LiveStateEvent {
    private final String mainId;

    public LiveStateEvent(String mainId) {
        this.mainId = mainId;
    }

    public String getMainId() {
        return mainId;
    }
}
