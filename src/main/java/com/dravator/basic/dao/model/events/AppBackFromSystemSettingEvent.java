package com.dravator.basic.dao.model.events;

/**
 * Posted once when the app comes back to the foreground from a system settings page it opened.
 */
public class AppBackFromSystemSettingEvent {
}
