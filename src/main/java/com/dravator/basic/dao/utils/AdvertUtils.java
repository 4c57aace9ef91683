/*
 * Asks the ad system for this site's splash ads through the Retrofit the caller passes in, then
 * sorts the answer's ads into the video and picture lists of a SplashADResult. It is a stateless
 * singleton.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;

import go.AdvertService;
import io.reactivex.Observable;
import retrofit2.Retrofit;

/**
 * The ad system's splash ads for this site.
 */
public class AdvertUtils {
    private static final AdvertUtils instance = new AdvertUtils();

    public static AdvertUtils getInstance() {
        return instance;
    }

    /**
     * Returns the Observable without subscribing, so the caller picks the schedulers. The site id
     * is read from the config at call time.
     */
    public Observable<AdvertResponse> requestAdvert(Retrofit retrofit) {
        return retrofit.create(AdvertService.class)
                .requestAdvert("https://ads.example/advert/splash", AppThemeInstance.getInstance().getConfig().getSiteId());
    }

    /**
     * The answer's ads split into videos and pictures; null when it has none.
     */
    public SplashADResult convertAdvert(AdvertResponse response) {
        if (response.getData() == null || response.getData().isEmpty()) {
            return null;
        }
        SplashADResult result = new SplashADResult();
        for (SplashADBean bean : response.getData()) {
            // Only a type of exactly "video" goes to the video list; anything else, including
            // null, is a picture. For example, types "video", "image" and null give one video and
            // two pictures, each list keeping the answer's order.
            if ("video".equals(bean.getType())) {
                result.getVideoList().add(bean);
            } else {
                result.getPicList().add(bean);
            }
        }
        return result;
    }
}
