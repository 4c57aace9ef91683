package com.dravator.basic.dao.model.others;

/**
 * The user's identity for the coin service: the exchange's time stamp and its signed parameters.
 */
public class O2OLoginExchangeData {
    private String timeStamp;
    private String params;

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getParams() {
        return params;
    }
}
