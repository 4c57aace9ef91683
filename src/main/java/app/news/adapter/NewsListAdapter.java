package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MinshengExpressStyleHolder;
import com.dravator.basic.core.holder.MiddleNavBbsHolder;
import com.dravator.basic.core.holder.MiddleNavCenterHolder;
import com.dravator.basic.core.holder.MiddleNavDgActivityHolder;
import com.dravator.basic.core.holder.MiddleNavHolder;
import com.dravator.basic.core.holder.MiddleNavServiceHolder;
import com.dravator.basic.core.holder.NewsAdvertPictureHolder;
import com.dravator.basic.core.holder.NewsBigPicBHTopicHolder;
import com.dravator.basic.core.holder.NewsLifeCircleHolder;
import com.dravator.basic.core.holder.ServicePictureHolder;
import com.dravator.basic.core.holder.ServiceStyleHolder;
import com.dravator.basic.core.holder.SubstationHolder;
import com.dravator.basic.core.holder.MultiTvChannelStyleHolder;
import com.dravator.basic.core.holder.NewsAdvertVideoHolder;
import com.dravator.basic.core.holder.NewsHorVideoStyle4Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyleYWHolder;
import com.dravator.basic.core.holder.NewsHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsHotPicRightHolder;
import com.dravator.basic.core.holder.NewsHotTalkPicRightHolder;
import com.dravator.basic.core.holder.NewsViewHolder;
import com.dravator.basic.core.holder.ShortVideoImgHolder;
import com.dravator.basic.core.holder.TopNewsStyle10Holder;
import com.dravator.basic.core.holder.TopNewsStyle1Holder;
import com.dravator.basic.core.holder.TopNewsStyle2Holder;
import com.dravator.basic.core.holder.TopNewsStyle3Holder;
import com.dravator.basic.core.holder.TopNewsStyle4Holder;
import com.dravator.basic.core.holder.TopNewsStyle5Holder;
import com.dravator.basic.core.holder.TopNewsStyle6Holder;
import com.dravator.basic.core.holder.TopNewsStyle7Holder;
import com.dravator.basic.core.holder.TopNewsStyle8Holder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import adapter.NewsPropertiesAdapter;
import listener.OnItemClickListener;

/**
 * The news list of a channel: each row goes to the holder of its style. A header row (ChannelHeaderData) is drawn by
 * the top-news holder of its style (a style without one as style 2's plain list); a news item by the news holder, an
 * advert by the advert picture or video holder; a style card by the holder of its card type (CARD_*), a service by
 * the service picture holder, a topic of list pattern 7 (a 4:1 picture) by the big-picture topic holder, a Minsheng
 * express card (a style card with Minsheng entries) by its holder, a multi-channel TV card by its player card, and a
 * video item by the holder of its list pattern (4 blurred cover, 5 with praise, comment and share, 6 video card, 7
 * short-video cover, 8 a hot row and 9 a hot talk: a small picture on the right and a bottom bar). A channel-navigation header (type 20013) is drawn by the middle-nav holder of its style
 * (1 the channel centre, 2 a channel pager, 3 a community pager, 4 a same-pid row over a pager, 5 the services).
 */
public class NewsListAdapter extends BaseTypedAdapter<Object, XYBaseViewHolder> implements ChannelHolderContext,
        NewsPropertiesAdapter {
    public static final int PAYLOAD_STYLE = 20001;
    public static final int PAYLOAD_THEME = 20002;
    public static final int PAYLOAD_READ = 20003;
    public static final int PAYLOAD_LIST_MODE = 20004;
    public static final int PAYLOAD_ROLL_STOP = 20005;
    public static final int PAYLOAD_ROLL_START = 20006;
    public static final int PAYLOAD_HIDE_USER_LIST = 20007;
    public static final int PAYLOAD_SHOW_USER_LIST = 20008;
    public static final int PAYLOAD_PROPERTIES = 20010;

    private static final int TYPE_NEWS = 1;
    private static final int TYPE_ADVERT_PICTURE = 2;
    private static final int TYPE_SERVICE_PICTURE = 3;
    private static final int TYPE_TOPIC_BIG_PIC = 4;
    private static final int TYPE_MINSHENG_EXPRESS = 5;
    private static final int TYPE_ADVERT_VIDEO = 6;
    private static final int TYPE_MULTI_TV = 7;
    private static final int TYPE_PATTERN = 10;
    private static final int TYPE_TOP_NEWS = 100;
    private static final int TYPE_STYLE_CARD = 200;
    private static final int TYPE_CHANNEL_NAV = 300;

    public static final int CARD_SERVICE = 1;
    public static final int CARD_SUBSTATION = 2;
    public static final int CARD_LIFE_CIRCLE = 3;
    public static final int PATTERN_BIG_PIC = 7;

    private ChannelBean channel;
    private int listMode;
    private NewsItemBean playingBean;

    public NewsListAdapter(Context context) {
        super(context);
        registerItemType(TYPE_NEWS, R.layout.news_item_news, NewsViewHolder.class);
        registerItemType(TYPE_ADVERT_PICTURE, R.layout.news_item_advert_picture, NewsAdvertPictureHolder.class);
        registerItemType(TYPE_MINSHENG_EXPRESS, R.layout.news_item_style_card_minsheng, MinshengExpressStyleHolder.class);
        registerItemType(TYPE_ADVERT_VIDEO, R.layout.news_item_advert_video, NewsAdvertVideoHolder.class);
        registerItemType(TYPE_MULTI_TV, R.layout.news_item_multi_tv, MultiTvChannelStyleHolder.class);
        registerItemType(TYPE_PATTERN + 4, R.layout.news_item_video, NewsHorVideoStyle4Holder.class);
        registerItemType(TYPE_PATTERN + 5, R.layout.news_item_video_yw, NewsHorVideoStyleYWHolder.class);
        registerItemType(TYPE_PATTERN + 6, R.layout.news_item_horizontal_video, NewsHorizontalVideoHolder.class);
        registerItemType(TYPE_PATTERN + 7, R.layout.news_item_short_video, ShortVideoImgHolder.class);
        registerItemType(TYPE_PATTERN + 8, R.layout.news_item_small_pic_right, NewsHotPicRightHolder.class);
        registerItemType(TYPE_PATTERN + 9, R.layout.news_item_small_pic_right, NewsHotTalkPicRightHolder.class);
        registerItemType(TYPE_TOP_NEWS + 1, R.layout.news_header_top_news, TopNewsStyle1Holder.class);
        registerItemType(TYPE_TOP_NEWS + 2, R.layout.news_header_top_news, TopNewsStyle2Holder.class);
        registerItemType(TYPE_TOP_NEWS + 3, R.layout.news_header_top_news, TopNewsStyle3Holder.class);
        registerItemType(TYPE_TOP_NEWS + 4, R.layout.news_header_top_news, TopNewsStyle4Holder.class);
        registerItemType(TYPE_TOP_NEWS + 5, R.layout.news_header_top_news, TopNewsStyle5Holder.class);
        registerItemType(TYPE_TOP_NEWS + 6, R.layout.news_header_top_news, TopNewsStyle6Holder.class);
        registerItemType(TYPE_TOP_NEWS + 7, R.layout.news_header_top_news, TopNewsStyle7Holder.class);
        registerItemType(TYPE_SERVICE_PICTURE, R.layout.news_item_service_picture, ServicePictureHolder.class);
        registerItemType(TYPE_TOPIC_BIG_PIC, R.layout.news_item_big_pic_topic, NewsBigPicBHTopicHolder.class);
        registerItemType(TYPE_STYLE_CARD + CARD_SERVICE, R.layout.news_item_style_card_minsheng, ServiceStyleHolder.class);
        registerItemType(TYPE_STYLE_CARD + CARD_SUBSTATION, R.layout.news_item_style_card, SubstationHolder.class);
        registerItemType(TYPE_STYLE_CARD + CARD_LIFE_CIRCLE, R.layout.news_item_life_circle, NewsLifeCircleHolder.class);
        registerItemType(TYPE_TOP_NEWS + 8, R.layout.news_header_top_news, TopNewsStyle8Holder.class);
        registerItemType(TYPE_TOP_NEWS + 10, R.layout.news_header_top_news, TopNewsStyle10Holder.class);
        registerItemType(TYPE_CHANNEL_NAV + 1, R.layout.news_header_middle_nav_center, MiddleNavCenterHolder.class);
        registerItemType(TYPE_CHANNEL_NAV + 2, R.layout.news_header_middle_nav_pager, MiddleNavHolder.class);
        registerItemType(TYPE_CHANNEL_NAV + 3, R.layout.news_header_middle_nav_pager, MiddleNavBbsHolder.class);
        registerItemType(TYPE_CHANNEL_NAV + 4, R.layout.news_header_middle_nav_dg, MiddleNavDgActivityHolder.class);
        registerItemType(TYPE_CHANNEL_NAV + 5, R.layout.news_header_middle_nav_service, MiddleNavServiceHolder.class);
    }

    @Override
    public int getItemViewType(Object item) {
        if (item instanceof ChannelHeaderData && ((ChannelHeaderData) item).getType() == ChannelHeaderData.TYPE_CHANNEL_NAV) {
            int type = TYPE_CHANNEL_NAV + ((ChannelHeaderData) item).getStyle();
            return getLayoutId(type) != 0 ? type : TYPE_CHANNEL_NAV + 1;
        }
        if (item instanceof ChannelHeaderData) {
            int type = TYPE_TOP_NEWS + ((ChannelHeaderData) item).getStyle();
            return getLayoutId(type) != 0 ? type : TYPE_TOP_NEWS + 2;
        }
        if (!(item instanceof NewsItemBean)) {
            return TYPE_NEWS;
        }
        NewsItemBean news = (NewsItemBean) item;
        StyleCardBean card = news.getStyleCardBean();
        if (news.getAdvertBean() != null) {
            return TextUtils.isEmpty(news.getAdvertBean().getVideoUrl()) ? TYPE_ADVERT_PICTURE : TYPE_ADVERT_VIDEO;
        } else if (card != null && card.getMinshengBeans() != null) {
            return TYPE_MINSHENG_EXPRESS;
        } else if (card != null && card.getBroatcastBeanList() != null) {
            return TYPE_MULTI_TV;
        } else if (card != null && getLayoutId(TYPE_STYLE_CARD + card.getCardType()) != 0) {
            return TYPE_STYLE_CARD + card.getCardType();
        } else if (news.getServiceBean() != null) {
            return TYPE_SERVICE_PICTURE;
        } else if (news.isTopic() && news.getMListpattern() == PATTERN_BIG_PIC) {
            return TYPE_TOPIC_BIG_PIC;
        }
        int type = TYPE_PATTERN + news.getMListpattern();
        return getLayoutId(type) != 0 ? type : TYPE_NEWS;
    }

    @Override
    public String getItemKey(Object item) {
        return item instanceof NewsItemBean ? ((NewsItemBean) item).getId() : null;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    @Override
    public ChannelBean getChannelInfo() {
        return channel;
    }

    @Override
    public StyleConfig getStyleConfig() {
        return () -> null;
    }

    @Override
    public int getListMode() {
        return listMode;
    }

    /** The item whose video plays on (from a page opened from the list): its row's player keeps its tag. */
    public NewsItemBean getPlayingBean() {
        return playingBean;
    }

    public void setPlayingBean(NewsItemBean playingBean) {
        this.playingBean = playingBean;
    }

    public OnItemClickListener getItemClickListener() {
        return getOnItemClickListener();
    }

    /** The channel lists play their videos in place. */
    public boolean isUnPlay() {
        return false;
    }

    /** The counts of the item as the list received them; none, all 0. */
    @Override
    public NewsPropertiesBean getNewsProperties(NewsItemBean item) {
        return item.getProperties() != null ? item.getProperties() : new NewsPropertiesBean();
    }

    public Drawable getPraisedIcon() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_news_mark_on);
    }

    public Drawable getUnpraisedIcon() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_news_mark_off);
    }

    public Drawable getCollectedIcon() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_news_mark_on);
    }

    public Drawable getUncollectedIcon() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_news_mark_off);
    }
}
