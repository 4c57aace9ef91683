package appstate;

/**
 * Whether the user was sent to a system settings page and has not come back yet.
 */
public class SystemSettingTracker {
    private static volatile boolean inSystemSetting;

    public static boolean isInSystemSetting() {
        return inSystemSetting;
    }

    public static void setInSystemSetting(boolean value) {
        inSystemSetting = value;
    }
}
