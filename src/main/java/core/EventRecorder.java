package core;

import com.dravator.basic.common.utils.AppStatisticUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Records a signed-in user's action (its points code, on a content when id is given) in the app's
 * statistics, whether or not the site gives points for it.
 */
public class EventRecorder {
    public static void record(String code, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        if (id != null) {
            params.put("contentId", id);
        }
        AppStatisticUtils.getInstance().onEvent("user_action", params);
    }
}
