/*
 * Describes a radio or television programme and passes between Android components as a Parcelable.
 * The Parcel constructor reads id, channelId, programName, shareUrl, cover and type in the order
 * writeToParcel writes them. Keeping those two sequences aligned is what lets CREATOR rebuild an
 * equal programme.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A radio or television programme; type 2 is radio.
 */
public class ProgramBean implements Parcelable {
    private String id;
    private String channelId;
    private String programName;
    private String shareUrl;
    private String cover;
    private int type;

    public ProgramBean() {
    }

    /**
     * Order matters here: a Parcel stores values without names, so each read must match the write
     * at the same position in writeToParcel. type is read last, as an int.
     */
    protected ProgramBean(Parcel in) {
        id = in.readString();
        channelId = in.readString();
        programName = in.readString();
        shareUrl = in.readString();
        cover = in.readString();
        type = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up by name to unparcel a ProgramBean; newArray
     * only allocates, so every slot starts null.
     */
    public static final Creator<ProgramBean> CREATOR = new Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel in) {
            return new ProgramBean(in);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(channelId);
        dest.writeString(programName);
        dest.writeString(shareUrl);
        dest.writeString(cover);
        dest.writeInt(type);
    }

    /**
     * Returns 0 because the flattened programme holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String cover_s;

    /** The small cover, when the programme has one. */
    public String getCover_s() {
        return cover_s;
    }
}
