/*
 * Resumes an open after the runtime finishes releasing the wgt. For type 1 it syncs the stored
 * versions through clearWgtPath and then posts an OpenAppRunnable to TaskRunner; other types are
 * ignored.
 */
package app.hoo;

import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;

import thread.TaskRunner;
import util.Logger;

public class ReleaseCallback implements IUniMPReleaseCallBack {
    public final HooSdk hooSdk;
    /**
     * Holds the uniAppId from openHooAppWithPath.
     */
    public final String appPath;
    public final boolean show;

    public ReleaseCallback(HooSdk hooSdk, String appPath, boolean show) {
        this.hooSdk = hooSdk;
        this.appPath = appPath;
        this.show = show;
    }

    @Override
    public void onCallBack(int type, Object args) {
        if (type == 1) {
            // 前往启动小程序
            Logger.debug("HooSDK", "openHooAppWithPath ---- 释放wgt完成");

            hooSdk.clearWgtPath();

            TaskRunner.getInstance().post(new OpenAppRunnable(this));
        }
    }
}
