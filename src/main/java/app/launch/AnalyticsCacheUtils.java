/*
 * Limits analytics events to one per calendar day for each type and item pair, keeping the last
 * record time as a millisecond string in a disk cache named "AnalyticsCacheUtils"; clearCache
 * empties that same cache so every pair counts again.
 */
package app.launch;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

/**
 * 统计防重复工具类
 */
public class AnalyticsCacheUtils {
    public static boolean shouldRecordEvent(String type, String itemId) {
        CacheDiskUtils cacheUtils = CacheDiskUtils.getInstance("AnalyticsCacheUtils");
        // The key is plain concatenation, e.g. type "view" and item "42" give "view42".
        String cacheKey = type + itemId;
        String lastTime = cacheUtils.getString(cacheKey);

        if (lastTime == null || lastTime.isEmpty() || lastTime.equals("0")) {
            saveTimestamp(cacheUtils, cacheKey);
            return true;
        }

        long time = parseLongOrZero(lastTime);

        // Unparseable stored text comes back as 0 and is treated like a first visit.
        if (time == 0) {
            saveTimestamp(cacheUtils, cacheKey);
            return true;
        }
        // Same-day hits do not refresh the timestamp, so the stored time stays at the first record
        // of that day.
        if (TimeUtils.isToday(time)) {
            return false;
        }

        saveTimestamp(cacheUtils, cacheKey);
        return true;
    }

    public static void saveTimestamp(CacheDiskUtils cacheUtils, String cacheKey) {
        cacheUtils.put(cacheKey, new Date().getTime() + "");
    }

    public static long parseLongOrZero(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 清空防重复缓存
     */
    public static void clearCache() {
        CacheDiskUtils cacheUtils = CacheDiskUtils.getInstance("AnalyticsCacheUtils");
        cacheUtils.clear();
    }
}
