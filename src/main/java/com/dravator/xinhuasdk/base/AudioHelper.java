package com.dravator.xinhuasdk.base;

import android.app.Application;

import monitor.AppStateMonitor;

/**
 * Audio playback helpers: whether the app is in the background, as the app's foreground tracker reports it.
 */
public class AudioHelper {
    private static AudioHelper instance;

    public static synchronized AudioHelper getInstance(Application application) {
        if (instance == null) {
            instance = new AudioHelper();
        }
        return instance;
    }

    public boolean isInBackground() {
        return !AppStateMonitor.getInstance().isForeground();
    }
}
