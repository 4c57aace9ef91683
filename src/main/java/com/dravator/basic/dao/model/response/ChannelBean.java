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
    private String longCode;
    private String otherSite;
    private String pid;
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
        index = in.readInt();
        channelType = in.readInt();
        jsonPath = in.readString();
        carouselJsonPath = in.readString();
        styleCardJsonPath = in.readString();
        versionPath = in.readString();
        rftType = in.readInt();
        longCode = in.readString();
        otherSite = in.readString();
        pid = in.readString();
        icon = in.readString();
        linkUrl = in.readString();
        thumb = in.readString();
        subChannelList = in.createTypedArrayList(CREATOR);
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
        dest.writeInt(index);
        dest.writeInt(channelType);
        dest.writeString(jsonPath);
        dest.writeString(carouselJsonPath);
        dest.writeString(styleCardJsonPath);
        dest.writeString(versionPath);
        dest.writeInt(rftType);
        dest.writeString(longCode);
        dest.writeString(otherSite);
        dest.writeString(pid);
        dest.writeString(icon);
        dest.writeString(linkUrl);
        dest.writeString(thumb);
        dest.writeTypedList(subChannelList);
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

    public String getPid() {
        return pid;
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

    /** The channel's long code and the other site it comes from, asked for with its child channels. */
    public String getLongCode() {
        return longCode;
    }

    public String getOtherSite() {
        return otherSite;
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
    private int index;
    private int channelType;
    private String jsonPath;
    private String carouselJsonPath;
    private String styleCardJsonPath;
    private String versionPath;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    private int rftType;
    /** 1 when the channel is among the user's channels, 0 when not (set by the channel editor). */
    private int isDefaultSub;

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
    }
    private java.util.List<ChannelBean> subChannelList;

    /** The channels under this one (a substation's streets). */
    public java.util.List<ChannelBean> getSubChannelList() {
        return subChannelList;
    }

    public int getRftType() {
        return rftType;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
