/*
 * Counts started minus stopped activities in one shared instance registered on the Application.
 * The count rising from 0 to 1 is the foreground event and falling from 1 to 0 the background
 * event; each goes to every listener with the activity involved. init must run before any activity
 * starts, and listeners must be added after it, because init clears them.
 */
package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app goes to the background (its last started activity stops) and
 * back to the foreground (an activity starts again).
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public interface Listener {
        void onBackground(Activity activity);

        void onForeground(Activity activity);
    }

    private static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
    /**
     * Copy-on-write, so a listener may add another listener while events are being sent without
     * breaking the loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Lifecycle callbacks arrive on the main thread, which is the only place this count changes.
     */
    private int started;

    public static AppForegroundTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Starts tracking the application's activities, with no listener and no activity started yet.
     */
    public static void init(Application application) {
        // Reset before registering: any listener added earlier is dropped and the count restarts
        // at 0.
        INSTANCE.listeners.clear();
        INSTANCE.started = 0;
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old count: 0 to 1 fires onForeground, while 1 to 2 fires
        // nothing.
        if (started++ == 0) {
            for (Listener listener : listeners) {
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement tests the new count: 1 to 0 fires onBackground with the activity that
        // stopped last.
        if (--started == 0) {
            for (Listener listener : listeners) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
