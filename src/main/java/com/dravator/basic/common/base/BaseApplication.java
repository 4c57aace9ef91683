package com.dravator.basic.common.base;

import android.app.Application;

/**
 * Base of the app's Application; keeps the running instance for code that has no Context at hand.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
