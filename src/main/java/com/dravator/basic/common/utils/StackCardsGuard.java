package com.dravator.basic.common.utils;

/**
 * The stacked news cards are shown once while the app runs: a rebuilt home page does not show them again.
 */
public class StackCardsGuard {
    private static boolean shown;

    public static boolean isBlocked() {
        return shown;
    }

    public static void setShown() {
        shown = true;
    }
}
