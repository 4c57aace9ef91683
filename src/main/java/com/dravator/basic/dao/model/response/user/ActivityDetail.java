package com.dravator.basic.dao.model.response.user;

/**
 * A user's standing in a sign-in activity: days signed in a row and in all, and today's sign state.
 */
public class ActivityDetail {
    private String id;
    private int continuityDays;
    private int cumulativeDays;
    private int currentSign;

    public String getId() {
        return id;
    }

    public int getContinuityDays() {
        return continuityDays;
    }

    public int getCumulativeDays() {
        return cumulativeDays;
    }

    public int getCurrentSign() {
        return currentSign;
    }
}
