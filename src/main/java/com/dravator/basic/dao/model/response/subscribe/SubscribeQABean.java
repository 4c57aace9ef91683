package com.dravator.basic.dao.model.response.subscribe;

/**
 * A question put to a media account: its text and when it was asked ("yyyy-MM-dd HH:mm[:ss]").
 */
public class SubscribeQABean implements java.io.Serializable {
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
