package com.dravator.basic.dao.model.response.topic;

/**
 * A channel of a topic: its name, id, where its groups are listed and how, and the version of its data.
 */
public class TopicChannelBean {
    private String name;
    private String id;
    private String groupJsonUrl;
    private int topicGroupType;
    private long version;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public long getVersion() {
        return version;
    }
}
