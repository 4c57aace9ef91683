package com.dravator.basic.dao.model.events;

/**
 * Posted when the user logs in or out; receivers read the new state from UserManager.
 */
public class LoginSuccessEvent {
}
