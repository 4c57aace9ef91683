/*
 * Describes a web page to open: its kind, title and URL. It is Parcelable so it can be passed in
 * an Intent or Bundle, and CREATOR rebuilds it from what writeToParcel wrote.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a web page (route /main/url or a UrlFragment) opens: its kind, its title and its URL, which may
 * also name a micro-app ("MediaConvergence...-appId#/path").
 */
public class WebBean implements Parcelable {
    private int type;
    private String title;
    private String url;

    /**
     * Leaves type 0 and title and url null until the setters are called.
     */
    public WebBean() {
    }

    public WebBean(int type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }

    /**
     * Reads the int first, then title, then url, the same order writeToParcel writes them.
     * Changing one order without the other would mix up the fields.
     */
    protected WebBean(Parcel in) {
        type = in.readInt();
        title = in.readString();
        url = in.readString();
    }

    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel in) {
            return new WebBean(in);
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reading constructor above.
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
