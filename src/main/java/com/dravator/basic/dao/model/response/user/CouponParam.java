/*
 * Holds the paging and the state filter of a coupon query in mutable fields. Setters store values
 * without checks, so a page number or size of 0 is kept as given.
 */
package com.dravator.basic.dao.model.response.user;

/**
 * A page of the user's coupons in one state (0 unused).
 */
public class CouponParam {
    private int pageSize;
    private int pageNum;
    private int status;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
