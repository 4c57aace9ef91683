package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news channel; pages receive it as the "channel" extra.
 */
public class ChannelBean implements Parcelable {
    private String id;
    private String name;
    private String alias;
    private String logo;
    private String route;
    private String sourceType;
    private String otherChannelId;
    private boolean virtual;

    public ChannelBean() {
    }

    protected ChannelBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        alias = in.readString();
        logo = in.readString();
        route = in.readString();
        sourceType = in.readString();
        otherChannelId = in.readString();
        virtual = in.readByte() != 0;
    }

    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel in) {
            return new ChannelBean(in);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeString(logo);
        dest.writeString(route);
        dest.writeString(sourceType);
        dest.writeString(otherChannelId);
        dest.writeByte((byte) (virtual ? 1 : 0));
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public String getLogo() {
        return logo;
    }

    /** The route of the list page that shows the channel; none for the plain news list. */
    public String getRoute() {
        return route;
    }

    /** Where the channel's contents come from; "other" for another site's channel. */
    public String getSourceType() {
        return sourceType;
    }

    /** The channel's id on the other site, for a channel whose source is "other". */
    public String getOtherChannelId() {
        return otherChannelId;
    }

    /** A channel the app makes up (no id on the server), found by its alias and source. */
    public boolean isVirtual() {
        return virtual;
    }

    private String thumb;

    /** The channel's icon. */
    public String getThumb() {
        return thumb;
    }

    private String icon;
    private String linkUrl;

    /** The icon of the channel as a menu entry. */
    public String getIcon() {
        return icon;
    }

    /** The page a menu entry opens. */
    public String getLinkUrl() {
        return linkUrl;
    }
}
