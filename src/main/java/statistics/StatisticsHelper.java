package statistics;

import com.analysys.AnalysysAgent;
import com.dravator.basic.common.utils.AppInfoUtils;

import java.util.HashMap;

/**
 * Player events of the news list (a channel chosen, a video played to its end, an advert playing), sent through the
 * analytics SDK.
 */
public class StatisticsHelper {
    public static void trackEvent() {
        AnalysysAgent.track(AppInfoUtils.getContext(), "video", new HashMap<>());
    }
}
