/*
 * Carries a topic shown in a news list: id, title, cover, the address and type of its group list,
 * a data version and a publish time. It can travel as a Java Serializable or as an Android Parcel.
 * For the Parcel route, writeToParcel writes the seven fields and the Parcel constructor reads
 * them back in the same order, while CREATOR lets Android rebuild beans and arrays.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A topic in a news list: its cover.
 */
public class NewsTopicBean implements Serializable, Parcelable {
    private String id;
    private String title;
    private String mCoverImg_s;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    private String groupJsonUrl;
    private int topicGroupType;
    private long version;
    private String publishTime;

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * Leaves every string null and every number 0 until the setters or another filler set them.
     */
    public NewsTopicBean() {
    }

    /**
     * Reads exactly the order writeToParcel writes: five strings, an int and a long. A field added
     * to one method but not at the same place in the other shifts every later value.
     */
    protected NewsTopicBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        mCoverImg_s = in.readString();
        groupJsonUrl = in.readString();
        topicGroupType = in.readInt();
        version = in.readLong();
        publishTime = in.readString();
    }

    /**
     * Android looks up this static field to rebuild beans from a Parcel; newArray gives an array
     * of the asked size holding nulls.
     */
    public static final Creator<NewsTopicBean> CREATOR = new Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel in) {
            return new NewsTopicBean(in);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };

    /**
     * The flags are not read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(mCoverImg_s);
        dest.writeString(groupJsonUrl);
        dest.writeInt(topicGroupType);
        dest.writeLong(version);
        dest.writeString(publishTime);
    }

    /**
     * 0 marks that the bean holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Where the topic's groups are listed, and how they are shown. */
    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    /** The version of the topic's data; pages load it anew when it changes. */
    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
