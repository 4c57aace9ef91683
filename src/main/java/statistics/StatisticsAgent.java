/*
 * A singleton that sends four kinds of article events through AnalysysAgent. Each method builds a
 * fresh property map keyed by the article url plus its own values. It then tracks that map under a
 * fixed event name, using the application context from AppInfoUtils.
 */
package statistics;

import com.analysys.AnalysysAgent;
import com.dravator.basic.common.utils.AppInfoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Page events of an article, identified by its url, sent through the analytics SDK.
 */
public class StatisticsAgent {
    private static final StatisticsAgent INSTANCE = new StatisticsAgent();

    public static StatisticsAgent getInstance() {
        return INSTANCE;
    }

    public void onShare(String url, String platform) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("url", url);
        properties.put("platform", platform);
        AnalysysAgent.track(AppInfoUtils.getContext(), "share", properties);
    }

    public void onComment(String url, String content) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("url", url);
        properties.put("content", content);
        AnalysysAgent.track(AppInfoUtils.getContext(), "comment", properties);
    }

    public void onReadTime(String url, Long time) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("url", url);
        // The time is stored as given, with no unit conversion here; a null Long goes in as a null
        // property value.
        properties.put("duration", time);
        AnalysysAgent.track(AppInfoUtils.getContext(), "read_time", properties);
    }

    public void onView(String url) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("url", url);
        // A view event carries only the url.
        AnalysysAgent.track(AppInfoUtils.getContext(), "view", properties);
    }
}
