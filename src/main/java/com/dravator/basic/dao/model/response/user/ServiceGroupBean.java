package com.dravator.basic.dao.model.response.user;

import java.util.List;

/**
 * A group of services under a name.
 */
public class ServiceGroupBean {
    private String name;
    private List<ServiceBean> list;

    public String getName() {
        return name;
    }

    public List<ServiceBean> getList() {
        return list;
    }
}
