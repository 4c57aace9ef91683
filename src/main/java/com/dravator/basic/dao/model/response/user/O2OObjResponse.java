/*
 * Wraps a wallet-balance answer: a success flag and, in obj, one balance per pay type. Callers go
 * through getObj and then getCardAccountBalanceList. Either can be null, since nothing here fills
 * them.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

/**
 * The user's O2O account: the balance of each card account, by pay type.
 */
public class O2OObjResponse {
    private boolean success;
    private ObjBean obj;

    public boolean isSuccess() {
        return success;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<CardAccountBalanceBean> cardAccountBalanceList;

        public List<CardAccountBalanceBean> getCardAccountBalanceList() {
            return cardAccountBalanceList;
        }
    }

    public static class CardAccountBalanceBean {
        private int payType;
        /**
         * Kept as the text the server sent; parse it before doing arithmetic.
         */
        private String balance;

        public int getPayType() {
            return payType;
        }

        public String getBalance() {
            return balance;
        }
    }
}
