package com.dravator.basic.dao.model;

/**
 * Asks the home page to redraw its bottom bar.
 */
public class RefreshMainFootEvent {
}
