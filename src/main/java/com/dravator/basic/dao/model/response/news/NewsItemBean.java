package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a news list; a style card item carries its card in styleCardBean.
 */
public class NewsItemBean implements Parcelable {
    private String id;
    private String title;
    private int contentType;
    private String channelId;
    private StyleCardBean styleCardBean;
    private NewsArticleBean articleBean;

    public NewsItemBean() {
    }

    protected NewsItemBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        contentType = in.readInt();
        channelId = in.readString();
        styleCardBean = in.readParcelable(StyleCardBean.class.getClassLoader());
        articleBean = (NewsArticleBean) in.readSerializable();
    }

    public static final Creator<NewsItemBean> CREATOR = new Creator<NewsItemBean>() {
        @Override
        public NewsItemBean createFromParcel(Parcel in) {
            return new NewsItemBean(in);
        }

        @Override
        public NewsItemBean[] newArray(int size) {
            return new NewsItemBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(contentType);
        dest.writeString(channelId);
        dest.writeParcelable(styleCardBean, flags);
        dest.writeSerializable(articleBean);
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public void setStyleCardBean(StyleCardBean styleCardBean) {
        this.styleCardBean = styleCardBean;
    }

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    private String carouselImg;

    /**
     * The picture of the item as a carousel slide.
     */
    public String getCarouselImg() {
        return carouselImg;
    }

    private String longTitle;
    private boolean select;

    /**
     * The full title, where the list shows a short one.
     */
    public String getLongTitle() {
        return longTitle;
    }

    /**
     * Whether the item is the one playing in an audio list.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
