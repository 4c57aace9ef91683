package storage;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space of the device's shared storage.
 */
public class StorageChecker {

    /**
     * The space still free for the app on the shared storage ("SD card"), in MB.
     */
    public static long getSDFreeSpace() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return statFs.getAvailableBytes() / (1024 * 1024);
    }
}
