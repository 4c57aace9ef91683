/*
 * Wraps the earnings answer: a success flag, and in obj a double cash balance and an int coin
 * count for today. obj stays null unless filled, so check it before reading.
 */
package com.dravator.basic.dao.model.response.user;

/**
 * The user's earnings: cash balance and the coins of today.
 */
public class StaticsInfoResponse {
    private boolean success;
    private ObjBean obj;

    public boolean isSuccess() {
        return success;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private double balance;
        private int todayCoin;

        public double getBalance() {
            return balance;
        }

        public int getTodayCoin() {
            return todayCoin;
        }
    }
}
