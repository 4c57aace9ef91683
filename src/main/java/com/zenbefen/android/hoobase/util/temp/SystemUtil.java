/*
 * Starts a view intent for a link, and reads or changes status bar icon appearance and system bar
 * visibility. Every bar method except isStatusBarShown goes through the window insets controller
 * that controller builds from the activity's window and decor view. Font colour is exchanged as
 * StatusBarFontColor's int value, where BLACK means a light-appearance bar with dark icons.
 */
package com.zenbefen.android.hoobase.util.temp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Opening a link in another app, and the status bar's font colour and visibility.
 */
public class SystemUtil {
    /**
     * Callers pass and receive getValue's int, 0 or 1, not the enum itself.
     */
    public enum StatusBarFontColor {
        WHITE(0),
        BLACK(1);

        private final int value;

        StatusBarFontColor(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // Any failure to start, such as no app handling the link, is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }

    public static int getStatusBarFontColor(Activity activity) {
        // Light-appearance status bars draw dark icons, hence BLACK; otherwise WHITE.
        return controller(activity).isAppearanceLightStatusBars() ? StatusBarFontColor.BLACK.getValue() : StatusBarFontColor.WHITE.getValue();
    }

    public static void setStatusBarFontColor(Activity activity, int color) {
        // Any value other than BLACK's 1 turns light appearance off, which gives white icons.
        controller(activity).setAppearanceLightStatusBars(color == StatusBarFontColor.BLACK.getValue());
    }

    public static void showSystemBars(Activity activity) {
        controller(activity).show(WindowInsetsCompat.Type.systemBars());
    }

    public static void hideSystemBars(Activity activity) {
        controller(activity).hide(WindowInsetsCompat.Type.systemBars());
    }

    public static boolean isStatusBarShown(Activity activity) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        // With no insets yet, as before the decor view is attached, the bar is reported as shown.
        return insets == null || insets.isVisible(WindowInsetsCompat.Type.statusBars());
    }

    private static WindowInsetsControllerCompat controller(Activity activity) {
        return WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
    }
}
