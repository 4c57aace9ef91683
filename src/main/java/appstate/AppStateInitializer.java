package appstate;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

/**
 * The app's state at process start: the app is running, its site configuration is read from the
 * store on first use, and it has not sent anyone to system settings.
 */
public class AppStateInitializer {
    public static void init() {
        AppThemeInstance.getInstance().setAppRunning(true);
        AppThemeInstance.getInstance().refresh();
        SystemSettingTracker.setInSystemSetting(false);
    }
}
