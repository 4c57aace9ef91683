package com.dravator.basic.dao.model.response.user;

/**
 * A page of coupons; total counts them all.
 */
public class CouponResponse {
    private boolean success;
    private int total;

    public boolean isSuccess() {
        return success;
    }

    public int getTotal() {
        return total;
    }
}
