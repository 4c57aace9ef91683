package watch;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.dravator.basic.common.utils.ToastUtils;

/**
 * Watches the media store for new screenshots while a page is shown, and invites the user to share
 * the app when one is taken.
 */
public class ScreenWatcher {
    private static ScreenWatcher instance;

    private ContentObserver observer;

    public static synchronized ScreenWatcher getInstance() {
        if (instance == null) {
            instance = new ScreenWatcher();
        }
        return instance;
    }

    public void register(Activity activity) {
        unregister(activity);
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                if (isScreenshot(activity, uri)) {
                    ToastUtils.show("检测到截屏，邀请好友一起看新闻吧");
                }
            }
        };
        activity.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void unregister(Activity activity) {
        if (observer == null) return;
        activity.getContentResolver().unregisterContentObserver(observer);
        observer = null;
    }

    /**
     * Whether the changed image (or, with no image uri, the newest image) is named as a screenshot.
     */
    private static boolean isScreenshot(Activity activity, Uri uri) {
        Uri query = uri != null ? uri : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = activity.getContentResolver().query(query,
                new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) return false;
            String name = cursor.getString(0);
            return name != null && name.toLowerCase().contains("screenshot");
        }
    }
}
