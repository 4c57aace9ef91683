package app.share;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells the user which permissions the app wants and why, before the system asks: at launch for the
 * app's own (accept requests them, skip declines), and before a page's camera or microphone use.
 */
public class PermissionDialog {
    public static final int REQUEST_CODE = 1001;

    private final Activity activity;
    private final Function0<Unit> onDismiss;
    private final Function0<Unit> onAccept;
    private final Function0<Unit> onSkip;

    public interface ConfirmListener {
        void confirm();

        void cancel();
    }

    public PermissionDialog(Activity activity, Function0<Unit> onDismiss, Function0<Unit> onAccept, Function0<Unit> onSkip) {
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.onAccept = onAccept;
        this.onSkip = onSkip;
    }

    /**
     * Asks for the launch permissions not granted yet: location for local news, photos for saving
     * and posting pictures. With all of them granted there is nothing to ask, and the dialog counts
     * as dismissed.
     */
    public void show() {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onDismiss.invoke();
            return;
        }
        String[] permissions = missing.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(getTip(activity, permissions) + "，用于推荐本地新闻、保存和发布图片。")
                .setPositiveButton("同意", (dialog, which) -> {
                    ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                    onAccept.invoke();
                })
                .setNegativeButton("跳过", (dialog, which) -> onSkip.invoke())
                .setOnCancelListener(dialog -> onDismiss.invoke())
                .show();
    }

    /**
     * Explains the given permissions; the listener hears whether the user goes on or not.
     */
    public static void show(Activity activity, String[] permissions, ConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(getTip(activity, permissions))
                .setPositiveButton("去开启", (dialog, which) -> listener.confirm())
                .setNegativeButton("取消", (dialog, which) -> listener.cancel())
                .setOnCancelListener(dialog -> listener.cancel())
                .show();
    }

    /**
     * "<app> needs the permissions <names>", the names in the user's words.
     */
    public static String getTip(Context context, String[] permissions) {
        Set<String> names = new LinkedHashSet<>();
        for (String permission : permissions) {
            names.add(name(permission));
        }
        return context.getString(R.string.app_name) + "需要使用" + String.join("、", names) + "权限";
    }

    private static String name(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "位置";
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return "照片";
            case Manifest.permission.BLUETOOTH_CONNECT:
                return "附近的设备";
            case Manifest.permission.POST_NOTIFICATIONS:
                return "通知";
            default:
                return permission.substring(permission.lastIndexOf('.') + 1);
        }
    }
}
