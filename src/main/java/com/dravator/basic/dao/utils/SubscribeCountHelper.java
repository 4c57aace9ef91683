package com.dravator.basic.dao.utils;

/**
 * The unread count of the user's subscriptions, shown as a badge on the bottom bar.
 */
public class SubscribeCountHelper {

    /**
     * Posted when the unread subscription count changes.
     */
    public static class UpdateCountEvent {
        private final int count;

        public UpdateCountEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
