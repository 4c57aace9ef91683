/*
 * Describes a radio or TV channel and what it is airing now, and passes between Android components
 * as a Parcelable. The class has getters but no setters, so apart from its Parcel constructor its
 * own methods never change its fields. writeToParcel and the constructor handle all nine fields in
 * one shared order.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A radio or TV channel with its live programme.
 */
public class RTFLiveBean implements Parcelable {
    private String id;
    private String channelName;
    private String coverImg;
    private String coverImg_s;
    private String liveProgramName;
    private String url;
    private int shieldStatus;
    private boolean openRecord;
    private String isBroadcastImg;

    public RTFLiveBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. shieldStatus is an int read between url and
     * openRecord, so reordering either side misaligns every later field.
     */
    protected RTFLiveBean(Parcel in) {
        id = in.readString();
        channelName = in.readString();
        coverImg = in.readString();
        coverImg_s = in.readString();
        liveProgramName = in.readString();
        url = in.readString();
        shieldStatus = in.readInt();
        // The boolean travels as an int: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero value reads back as true.
        openRecord = in.readInt() != 0;
        isBroadcastImg = in.readString();
    }

    public static final Creator<RTFLiveBean> CREATOR = new Creator<RTFLiveBean>() {
        @Override
        public RTFLiveBean createFromParcel(Parcel in) {
            return new RTFLiveBean(in);
        }

        @Override
        public RTFLiveBean[] newArray(int size) {
            return new RTFLiveBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(channelName);
        dest.writeString(coverImg);
        dest.writeString(coverImg_s);
        dest.writeString(liveProgramName);
        dest.writeString(url);
        dest.writeInt(shieldStatus);
        dest.writeInt(openRecord ? 1 : 0);
        dest.writeString(isBroadcastImg);
    }

    /**
     * Returns 0 because no value here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getUrl() {
        return url;
    }

    public int getShieldStatus() {
        return shieldStatus;
    }

    public boolean isOpenRecord() {
        return openRecord;
    }

    public String getIsBroadcastImg() {
        return isBroadcastImg;
    }
}
