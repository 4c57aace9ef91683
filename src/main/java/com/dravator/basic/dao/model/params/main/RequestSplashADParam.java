/*
 * Holds one site id for a splash-advert request; it does not extend BaseParam.
 */
package com.dravator.basic.dao.model.params.main;

public class RequestSplashADParam {
    private String siteId;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
