package app.launch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

import com.dravator.basic.common.utils.StatusBarUtils;

/**
 * Pages whose own title bar reaches under a transparent status bar.
 */
public class TitleBarUtils {

    /**
     * Lays the page's content out under a transparent status bar.
     */
    public static void init(Activity activity) {
        setStatusBarTransparent(activity.getWindow());
    }

    public static void setStatusBarTransparent(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Moves the title bar's content below the status bar by the status bar's height.
     */
    public static void adaptTitleBar(Activity activity, View titleBar) {
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + getStatusBarHeight(activity),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /**
     * Dark status bar icons, for a light page.
     */
    public static void setLightStatusBar(Activity activity) {
        setLightIcons(activity, false);
    }

    /**
     * Light status bar icons, for a dark page.
     */
    public static void setDarkStatusBar(Activity activity) {
        setLightIcons(activity, true);
    }

    public static void setDayStatusBar(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void setNightStatusBar(Activity activity) {
        setDarkStatusBar(activity);
    }

    private static void setLightIcons(Activity activity, boolean light) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(!light);
    }
}
