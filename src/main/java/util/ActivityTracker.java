package util;

import android.app.Activity;

import com.dravator.basic.common.utils.SpUtils;

import java.lang.ref.WeakReference;

/**
 * The mini-program's welcome page that is showing, and the SDK's records made readable before the
 * SDK has been initialised.
 */
public class ActivityTracker {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void track(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static Activity current() {
        return current.get();
    }

    public static void ensureInitialized(Activity activity) {
        SpUtils.getInstance().init(activity);
    }
}
