package com.dravator.basic.dao.model.response.main;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash ad config (ad.adjson): its video and picture ads, and whether they come from the ad system.
 */
public class SplashADResult {
    private boolean osAd;
    private List<SplashADBean> videoList = new ArrayList<>();
    private List<SplashADBean> picList = new ArrayList<>();

    public boolean isOsAd() {
        return osAd;
    }

    public List<SplashADBean> getVideoList() {
        return videoList;
    }

    public List<SplashADBean> getPicList() {
        return picList;
    }
}
