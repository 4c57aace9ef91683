package com.dravator.basic.dao.model.response.news;

import java.util.List;

/**
 * The life circle of a style card: its active users and its topics.
 */
public class LifeCircleDataBean {
    private List<LifeCircleUserBean> userBeanList;
    private List<CityTopicDetailResponse> topicDetailBeanList;

    public List<LifeCircleUserBean> getUserBeanList() {
        return userBeanList;
    }

    public List<CityTopicDetailResponse> getTopicDetailBeanList() {
        return topicDetailBeanList;
    }
}
