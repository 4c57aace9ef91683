/*
 * Holds a live broadcast's id, title, cover, start time, state and page URL, and can travel as a
 * Parcelable or through Java serialization. The Parcel constructor reads five strings and one int
 * in the order that writeToParcel writes them. liveState is the only field with a setter.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A live broadcast: title, cover, start time, state (1 coming, 2 on air, 3 replay) and its page.
 */
public class LiveNewBean implements Parcelable, Serializable {
    private String id;
    private String title;
    private String coverImg;
    private String startTime;
    private int liveState;
    private String url;

    public LiveNewBean() {
    }

    protected LiveNewBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        coverImg = in.readString();
        startTime = in.readString();
        // liveState is the only int; reading it with readString or out of order would shift every
        // field after it.
        liveState = in.readInt();
        url = in.readString();
    }

    public static final Creator<LiveNewBean> CREATOR = new Creator<LiveNewBean>() {
        @Override
        public LiveNewBean createFromParcel(Parcel in) {
            return new LiveNewBean(in);
        }

        @Override
        public LiveNewBean[] newArray(int size) {
            return new LiveNewBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(coverImg);
        dest.writeString(startTime);
        dest.writeInt(liveState);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Changes the state in place, e.g. from 1 to 2 when a coming live goes on air, without
     * creating a new object.
     */
    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }
}
