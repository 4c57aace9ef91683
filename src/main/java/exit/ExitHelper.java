package exit;

import android.app.Activity;

/**
 * Leaves the app from its home page: the page is finished, and with it the task.
 */
public class ExitHelper {
    /**
     * Returns whether the exit was handled here.
     */
    public static boolean handleExit(Activity activity) {
        activity.finish();
        return true;
    }
}
