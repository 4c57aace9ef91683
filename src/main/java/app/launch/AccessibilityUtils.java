/*
 * Static accessibility helpers: one asks the system accessibility service whether accessibility is
 * on, and the other two set a view's content description or have the view announce text, skipping
 * a null view or empty text.
 */
package app.launch;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

/**
 * 无障碍辅助工具类
 */
public class AccessibilityUtils {
    /**
     * 判断手机是否打开辅助功能
     */
    public static boolean isAccessibilityEnabled(Context context) throws RuntimeException {
        // A null context is reported as accessibility being off rather than failing.
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager)
                context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager.isEnabled();
    }

    /**
     * 辅助功能设置contentDescription
     */
    public static void setDescription(View view, String contentDescription) {
        // Empty text returns early, so any existing description is kept rather than cleared.
        if (view == null || TextUtils.isEmpty(contentDescription)) {
            return;
        }
        view.setContentDescription(contentDescription);
    }

    /**
     * 提示信息
     */
    public static void announceText(View view, String contentDescription) {
        if (view == null || TextUtils.isEmpty(contentDescription)) {
            return;
        }
        view.announceForAccessibility(contentDescription);
    }

}
