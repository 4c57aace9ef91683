/*
 * Wraps one list of ChannelBean channels, readable through its getter.
 */
package com.dravator.basic.dao.model.response;

import java.util.List;

public class ChannelListResult {
    private List<ChannelBean> list;

    public List<ChannelBean> getList() {
        return list;
    }
}
