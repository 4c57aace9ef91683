package com.dravator.basic.dao.model.events;

/**
 * Asks the open web pages to load again.
 */
public class RefreshEvent {
}
