package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;
import java.util.List;

/**
 * A channel of the leader pages: its name and id, and its child channels if it has any.
 */
public class LeaderChannelBean implements Serializable {
    private String id;
    private String name;
    private List<LeaderChannelBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LeaderChannelBean> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }
}
