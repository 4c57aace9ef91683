/*
 * Deferred task posted by ReleaseCallback that calls openWgtInternal with its stored uniAppId and
 * first-open flag.
 */
package app.hoo;

public class OpenAppRunnable implements Runnable {

    public final ReleaseCallback releaseCallback;

    public OpenAppRunnable(ReleaseCallback callback) {
        releaseCallback = callback;
    }

    @Override
    public void run() {
        releaseCallback.hooSdk.openWgtInternal(releaseCallback.appPath, releaseCallback.show);
    }
}
