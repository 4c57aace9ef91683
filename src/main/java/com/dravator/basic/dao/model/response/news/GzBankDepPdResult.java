/*
 * Mirrors the bank's nested answer: success, then data.info.list. Reaching the products takes
 * getData().getInfo().getList(), and any step can be null, so each level needs a check before the
 * next.
 */
package com.dravator.basic.dao.model.response.news;

import com.pdmi.gansu.dao.model.response.news.NewsBankWealthBean;

import java.util.List;

/**
 * The bank's answer to a product query: whether it succeeded, and the products.
 */
public class GzBankDepPdResult {
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private Info info;

        public Info getInfo() {
            return info;
        }
    }

    public static class Info {
        private List<NewsBankWealthBean> list;

        public List<NewsBankWealthBean> getList() {
            return list;
        }
    }
}
