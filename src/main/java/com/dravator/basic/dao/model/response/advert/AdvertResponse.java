package com.dravator.basic.dao.model.response.advert;

import com.dravator.basic.dao.model.response.main.SplashADBean;

import java.util.List;

/**
 * The ad system's answer: the splash ads for this site.
 */
public class AdvertResponse {
    private List<SplashADBean> data;

    public List<SplashADBean> getData() {
        return data;
    }
}
