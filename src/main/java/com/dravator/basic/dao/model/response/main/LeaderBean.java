/*
 * Holds a leader's id, name, job, photo and introduction, and moves them across Android Parcels.
 * The Parcel constructor reads the five strings in the same order that writeToParcel writes them.
 * getLeaderName, getAdministrativeLevel and getLeaderIcon are aliases that return name, job and
 * photo.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A leader: name, post and photo (the detail page reads them as leader name, administrative level and icon), and
 * the picture behind the detail page's header (introduction).
 */
public class LeaderBean implements Parcelable {
    private String id;
    private String name;
    private String job;
    private String photo;
    private String introduction;

    public LeaderBean() {
    }

    protected LeaderBean(Parcel in) {
        // Reads must follow writeToParcel's order (id, name, job, photo, introduction); swapping
        // two lines would silently swap those fields.
        id = in.readString();
        name = in.readString();
        job = in.readString();
        photo = in.readString();
        introduction = in.readString();
    }

    /**
     * CREATOR is the static field that the Parcelable contract requires for rebuilding instances;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<LeaderBean> CREATOR = new Creator<LeaderBean>() {
        @Override
        public LeaderBean createFromParcel(Parcel in) {
            return new LeaderBean(in);
        }

        @Override
        public LeaderBean[] newArray(int size) {
            return new LeaderBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(job);
        dest.writeString(photo);
        dest.writeString(introduction);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJob() {
        return job;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLeaderName() {
        return name;
    }

    public String getAdministrativeLevel() {
        return job;
    }

    public String getLeaderIcon() {
        return photo;
    }

    public String getIntroduction() {
        return introduction;
    }
}
