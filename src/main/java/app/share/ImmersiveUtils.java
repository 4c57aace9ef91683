package app.share;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Colours of the system bars and the shade of their icons.
 */
public class ImmersiveUtils {

    private static WindowInsetsControllerCompat controller(Window window) {
        return WindowCompat.getInsetsController(window, window.getDecorView());
    }

    /**
     * The window's content reaches under a transparent status bar.
     */
    public static void setImmersive(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Dark icons, for a light status bar.
     */
    public static void setStatusBarDarkText(Activity activity) {
        controller(activity.getWindow()).setAppearanceLightStatusBars(true);
    }

    /**
     * Light icons, for a dark status bar.
     */
    public static void setStatusBarLightText(Activity activity) {
        controller(activity.getWindow()).setAppearanceLightStatusBars(false);
    }

    public static void setNavigationBarDark(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.BLACK);
        controller(window).setAppearanceLightNavigationBars(false);
    }

    public static void setNavigationBarLight(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.WHITE);
        controller(window).setAppearanceLightNavigationBars(true);
    }
}
