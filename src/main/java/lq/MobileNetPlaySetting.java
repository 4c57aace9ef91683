package lq;

/**
 * The "play on mobile data" choice, shared by every player. Once the user agrees, playing on mobile data is allowed
 * for the rest of the run; this build remembers that choice, so the confirm is not shown again.
 */
public class MobileNetPlaySetting {
    private static boolean mobilePlayAllowed;

    public static boolean isMobilePlayAllowed() {
        return mobilePlayAllowed;
    }

    public static void setMobilePlayAllowed(boolean allowed) {
        mobilePlayAllowed = allowed;
    }

    public static boolean isRememberChoiceEnabled() {
        return true;
    }
}
