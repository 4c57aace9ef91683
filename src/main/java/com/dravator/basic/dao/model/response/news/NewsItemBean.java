package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.pdmi.gansu.dao.model.response.news.NewsBankWealthBean;
import java.util.List;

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
    private String url;
    private String sourceName;
    private String publishTime;
    private String mCoverImg_s;
    private AdvertBean advertBean;
    private NewsTopicBean topicBean;

    public NewsItemBean() {
    }

    public NewsItemBean(String id, int contentType) {
        this.id = id;
        this.contentType = contentType;
    }

    protected NewsItemBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        contentType = in.readInt();
        channelId = in.readString();
        styleCardBean = in.readParcelable(StyleCardBean.class.getClassLoader());
        articleBean = (NewsArticleBean) in.readSerializable();
        url = in.readString();
        sourceName = in.readString();
        publishTime = in.readString();
        mCoverImg_s = in.readString();
        advertBean = (AdvertBean) in.readSerializable();
        topicBean = (NewsTopicBean) in.readSerializable();
        carouselImg = in.readString();
        longTitle = in.readString();
        select = in.readByte() != 0;
        newLiveBean = in.readParcelable(LiveNewBean.class.getClassLoader());
        newsBankWealthBeans = in.readArrayList(NewsBankWealthBean.class.getClassLoader());
        dep = in.readByte() != 0;
        gzBankUrl = in.readString();
        radioTelevisionBean = (RadioTelevisionBean) in.readSerializable();
        liveBean = (com.dravator.basic.dao.model.response.live.NewsLiveBean) in.readSerializable();
        carouselPicRatio = in.readString();
        imageList = in.createStringArrayList();
        subscribeBean = (com.dravator.basic.dao.model.response.subscribe.SubscribeBean) in.readSerializable();
        summary = in.readString();
        state = in.readInt();
        mediaBean = (com.dravator.basic.dao.model.response.subscribe.MediaBean) in.readSerializable();
        mListpattern = in.readInt();
        subscribeQABean = (com.dravator.basic.dao.model.response.subscribe.SubscribeQABean) in.readSerializable();
        properties = (NewsPropertiesBean) in.readSerializable();
        shield = in.readByte() != 0;
        serviceBean = (com.dravator.basic.dao.model.response.user.ServiceBean) in.readSerializable();
        miniProgramBean = (com.dravator.basic.dao.model.response.user.MiniProgramBean) in.readSerializable();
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
        dest.writeString(url);
        dest.writeString(sourceName);
        dest.writeString(publishTime);
        dest.writeString(mCoverImg_s);
        dest.writeSerializable(advertBean);
        dest.writeSerializable(topicBean);
        dest.writeString(carouselImg);
        dest.writeString(longTitle);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeParcelable(newLiveBean, flags);
        dest.writeList(newsBankWealthBeans);
        dest.writeByte((byte) (dep ? 1 : 0));
        dest.writeString(gzBankUrl);
        dest.writeSerializable(radioTelevisionBean);
        dest.writeSerializable(liveBean);
        dest.writeString(carouselPicRatio);
        dest.writeStringList(imageList);
        dest.writeSerializable(subscribeBean);
        dest.writeString(summary);
        dest.writeInt(state);
        dest.writeSerializable(mediaBean);
        dest.writeInt(mListpattern);
        dest.writeSerializable(subscribeQABean);
        dest.writeSerializable(properties);
        dest.writeByte((byte) (shield ? 1 : 0));
        dest.writeSerializable(serviceBean);
        dest.writeSerializable(miniProgramBean);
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

    /**
     * The id of the content the item shows: its article's when it carries one, otherwise the item's own.
     */
    public String getContentId() {
        return articleBean != null && articleBean.getId() != null ? articleBean.getId() : id;
    }

    /** The page of the item: its link, opened in the web container when the app has no page of its type. */
    public String getUrl() {
        return url;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public boolean isTopic() {
        return topicBean != null;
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
    private LiveNewBean newLiveBean;
    private List<NewsBankWealthBean> newsBankWealthBeans;
    private boolean dep;
    private String gzBankUrl;

    public LiveNewBean getNewLiveBean() {
        return newLiveBean;
    }

    /** A bank card row: the bank's products, whether they are deposits, and the bank's page. */
    public void setNewsBankWealthBeans(List<NewsBankWealthBean> newsBankWealthBeans) {
        this.newsBankWealthBeans = newsBankWealthBeans;
    }

    public void setDep(boolean dep) {
        this.dep = dep;
    }

    public void setGzBankUrl(String gzBankUrl) {
        this.gzBankUrl = gzBankUrl;
    }

    private RadioTelevisionBean radioTelevisionBean;

    /** The radio or TV channel of a radio/TV news row. */
    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    private com.dravator.basic.dao.model.response.live.NewsLiveBean liveBean;
    private String carouselPicRatio;

    /** The live of a live row. */
    public com.dravator.basic.dao.model.response.live.NewsLiveBean getLiveBean() {
        return liveBean;
    }

    public String getCarouselPicRatio() {
        return carouselPicRatio;
    }
    private List<String> imageList;

    /** The pictures of a picture set. */
    public List<String> getImageList() {
        return imageList;
    }

    private com.dravator.basic.dao.model.response.subscribe.SubscribeBean subscribeBean;

    /** The media account of a media-card row. */
    public com.dravator.basic.dao.model.response.subscribe.SubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    private String summary;
    private int state;
    private com.dravator.basic.dao.model.response.subscribe.MediaBean mediaBean;

    public String getSummary() {
        return summary;
    }

    /** The play state of an audio row: 1 playing, 2 paused, 0 not started. */
    public int getState() {
        return state;
    }

    /** The media item of a media row (content type 11). */
    public com.dravator.basic.dao.model.response.subscribe.MediaBean getMediaBean() {
        return mediaBean;
    }

    /** The title, trimmed of its line breaks when it is shown on one line. */
    public String getTitle(boolean oneLine) {
        return oneLine && title != null ? title.replace('\n', ' ') : title;
    }

    /** The cover of this item in the given channel; an item has one cover for every channel here. */
    public String getChannelCoverImg(String channelId) {
        return mCoverImg_s;
    }

    private int mListpattern;
    private com.dravator.basic.dao.model.response.subscribe.SubscribeQABean subscribeQABean;
    private NewsPropertiesBean properties;
    private boolean shield;

    /** A shielded item shows no comment count. */
    public boolean isShield() {
        return shield;
    }

    /** The row's list pattern, which picks its holder in the news list; patterns 2, 7 and 10 show a picture. */
    public int getMListpattern() {
        return mListpattern;
    }

    /** Content types: 1 an article, 4 a video article, 6 a topic, 7 a live, 8 an activity, 11 a media item, 42 a question. */
    public boolean isArticle() {
        return contentType == 1 || contentType == 4;
    }

    public boolean isActivity() {
        return contentType == 8;
    }

    public boolean isSubscribe() {
        return contentType == 11;
    }

    /** The question of a question row (content type 42). */
    public com.dravator.basic.dao.model.response.subscribe.SubscribeQABean getSubscribeQABean() {
        return subscribeQABean;
    }

    private com.dravator.basic.dao.model.response.user.ServiceBean serviceBean;
    private com.dravator.basic.dao.model.response.user.MiniProgramBean miniProgramBean;

    /** The service the item stands for (a service row or style-card item). */
    public com.dravator.basic.dao.model.response.user.ServiceBean getServiceBean() {
        return serviceBean;
    }

    public com.dravator.basic.dao.model.response.user.MiniProgramBean getMiniProgramBean() {
        return miniProgramBean;
    }

    /** The counts of the item (reads, praises) as the list received them. */
    public NewsPropertiesBean getProperties() {
        return properties;
    }
}
