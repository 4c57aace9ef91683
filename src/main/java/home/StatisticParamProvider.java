/*
 * Supplies AppStatisticUtils with the common statistic parameters: siteId from the app theme
 * config, versionName read through the app context, and deviceId from DeviceUtils2.
 */
package home;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.DeviceUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every statistic event of the home page carries: site, app version and device.
 */
public class StatisticParamProvider implements AppStatisticUtils.ParamProvider {
    @Override
    public Map<String, String> getParams() {
        // Each call builds a new map, so callers can add event-specific entries without affecting
        // later events.
        Map<String, String> params = new HashMap<>();
        params.put("siteId", AppThemeInstance.getInstance().getConfig().getSiteId());
        params.put("versionName", AppInfoUtils.getVersionName(AppInfoUtils.getContext()));
        params.put("deviceId", DeviceUtils2.getDeviceId());
        return params;
    }
}
