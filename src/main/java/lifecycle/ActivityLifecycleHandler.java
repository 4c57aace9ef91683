/*
 * Lifecycle callback that, once registered with the Application, passes each newly created
 * activity's window to GrayModeHelper to apply the global gray; every other lifecycle event has an
 * empty body.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dravator.basic.common.utils.GrayModeHelper;

/**
 * Applies what every screen of the app shares to each activity as it is created: gray mode.
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs from the activity's onCreate, so the gray is applied once per activity instance,
        // including each recreation after a configuration change.
        GrayModeHelper.getInstance().applyGlobalGray(activity.getWindow());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
