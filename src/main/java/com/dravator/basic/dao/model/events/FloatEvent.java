package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;

import java.util.List;

/**
 * Sticky event with the floating news to show: the first active pop (or null) and the active pops.
 */
public class FloatEvent {
    private final PopDataBean bean;
    private final List<PopDataBean> list;

    public FloatEvent(PopDataBean bean, List<PopDataBean> list) {
        this.bean = bean;
        this.list = list;
    }

    public PopDataBean getBean() {
        return bean;
    }
}
