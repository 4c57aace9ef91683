package com.dravator.basic.dao.model.response;

public class ChannelBean {
    private String name;

    public String getName() {
        return name;
    }
}
