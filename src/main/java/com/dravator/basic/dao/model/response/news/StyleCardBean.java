/*
 * Describes one style card of a news list and the items it holds, and passes between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same ten fields
 * in the same order. contentList is written as a typed list of NewsItemBean, and each NewsItemBean
 * writes a StyleCardBean back through writeParcelable, so cards and items can nest inside one
 * another. The card-specific lists (Minsheng entries, channels, life-circle data and TV channels)
 * have getters here but no setters.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A style card of a news list: its title bar, its type and the items or channel it shows.
 */
public class StyleCardBean implements Parcelable {
    private String title;
    private int cardType;
    private String channelId;
    private String channelCode;
    private String jsonPath;
    private String headImg;
    private int showType;
    private int isShowTitle;
    private int roll;
    private List<NewsItemBean> contentList;

    public StyleCardBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so moving or adding a read without the matching write shifts every later value.
     */
    protected StyleCardBean(Parcel in) {
        title = in.readString();
        cardType = in.readInt();
        channelId = in.readString();
        channelCode = in.readString();
        jsonPath = in.readString();
        headImg = in.readString();
        showType = in.readInt();
        isShowTitle = in.readInt();
        roll = in.readInt();
        // createTypedArrayList builds each element with NewsItemBean.CREATOR and matches
        // writeTypedList below. That call records the size first, or -1 for a null list, which
        // reads back as null.
        contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild cards from a Parcel; newArray only
     * allocates, so every slot starts null.
     */
    public static final Creator<StyleCardBean> CREATOR = new Creator<StyleCardBean>() {
        @Override
        public StyleCardBean createFromParcel(Parcel in) {
            return new StyleCardBean(in);
        }

        @Override
        public StyleCardBean[] newArray(int size) {
            return new StyleCardBean[size];
        }
    };

    /**
     * Writes in the same order the Parcel constructor reads. contentList goes through
     * writeTypedList, which calls each item's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(cardType);
        dest.writeString(channelId);
        dest.writeString(channelCode);
        dest.writeString(jsonPath);
        dest.writeString(headImg);
        dest.writeInt(showType);
        dest.writeInt(isShowTitle);
        dest.writeInt(roll);
        dest.writeTypedList(contentList);
    }

    /**
     * Returns 0 because the flattened card holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getIsShowTitle() {
        return isShowTitle;
    }

    public void setIsShowTitle(int isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public int getRoll() {
        return roll;
    }

    public void setRoll(int roll) {
        this.roll = roll;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change the card.
     */
    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    private List<MinshengBean> minshengBeans;

    /** The entries of a Minsheng express card. */
    public List<MinshengBean> getMinshengBeans() {
        return minshengBeans;
    }

    private java.util.List<com.dravator.basic.dao.model.response.ChannelBean> channelBeans;
    private LifeCircleDataBean lifeCircleDataBean;

    /** A life-circle card's users and topics. */
    public LifeCircleDataBean getLifeCircleDataBean() {
        return lifeCircleDataBean;
    }

    /** A substation card's channels, each holding its streets. */
    public java.util.List<com.dravator.basic.dao.model.response.ChannelBean> getChannelBeans() {
        return channelBeans;
    }

    private List<MultiTvChannelBean> broatcastBeanList;

    /** The TV channels of a multi-channel player card. */
    public List<MultiTvChannelBean> getBroatcastBeanList() {
        return broatcastBeanList;
    }
}
