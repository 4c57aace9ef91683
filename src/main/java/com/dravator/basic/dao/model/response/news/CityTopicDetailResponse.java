/*
 * Holds a topic's id and name and its posts as CityPostBean items; getList returns the list as
 * stored, so it may be null.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.city.CityPostBean;

import java.util.List;

/**
 * A life-circle topic and its latest posts.
 */
public class CityTopicDetailResponse {
    private String topicId;
    private String topicName;
    private List<CityPostBean> list;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public List<CityPostBean> getList() {
        return list;
    }
}
