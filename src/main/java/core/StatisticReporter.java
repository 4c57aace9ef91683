package core;

import com.dravator.basic.common.utils.AppStatisticUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a content view (its id and content type) to the app's statistics.
 */
public class StatisticReporter {
    public static void report(String id, String type) {
        if (id == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("contentId", id);
        params.put("contentType", type);
        AppStatisticUtils.getInstance().onEvent("content_view", params);
    }
}
