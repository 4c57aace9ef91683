package core;

import android.os.Handler;
import android.os.Looper;

import com.dravator.basic.common.utils.AppStatisticUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The keep-online task: once started, reports every minute how long the user has been online, for
 * the rest of the app's run.
 */
public class KeepOnLineManager {
    private static final long MINUTE = 60 * 1000L;
    private static final KeepOnLineManager INSTANCE = new KeepOnLineManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;

    public static KeepOnLineManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the task; a started task goes on unchanged.
     */
    public synchronized void start() {
        if (startTime != 0) {
            return;
        }
        startTime = System.currentTimeMillis();
        handler.postDelayed(this::report, MINUTE);
    }

    private void report() {
        Map<String, String> params = new HashMap<>();
        params.put("minutes", String.valueOf((System.currentTimeMillis() - startTime) / MINUTE));
        AppStatisticUtils.getInstance().onEvent("keep_on_line", params);
        handler.postDelayed(this::report, MINUTE);
    }
}
