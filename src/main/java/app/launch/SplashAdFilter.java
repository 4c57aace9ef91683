/*
 * Returns a new list holding, in input order, only the splash ads whose start and end times
 * TimeUtils.isInTimeRange accepts; a null input gives an empty list and the input list is not
 * changed.
 */
package app.launch;

import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashAdFilter {
    public static List<SplashADBean> filterActiveSplashAds(List<SplashADBean> availableAds) {
        List<SplashADBean> activeSplashAds = new ArrayList<>();
        if (availableAds == null){
            return activeSplashAds;
        }
        for (SplashADBean splashADBean : availableAds) {
            if (TimeUtils.isInTimeRange(splashADBean.getStarttime(), splashADBean.getEndtime())) {
                activeSplashAds.add(splashADBean);
            }
        }
        return activeSplashAds;
    }
}
