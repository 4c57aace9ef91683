package com.dravator.basic.dao.model.others;

/**
 * The answer of the identity exchange; msg holds the identity when it succeeded.
 */
public class O2OLoginExchangeResponse {
    private boolean success;
    private O2OLoginExchangeData msg;

    public boolean isSuccess() {
        return success;
    }

    public O2OLoginExchangeData getMsg() {
        return msg;
    }
}
