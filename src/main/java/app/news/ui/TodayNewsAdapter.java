/*
 * Binds a timeline of mixed news items, where each row takes its title, date, time and picture or
 * inline video from the nested bean its content type selects. bindItem sets the row-level parts
 * (connector lines, dot, time color and picture size) and stores the row's player in videoPlayer
 * before it calls bindContent, which reads that field. bindContent first rebuilds lastDate from
 * the previous list item through dateKey, so a row's date label does not depend on which rows were
 * bound before it. Articles of content type 4 get a video player set up in place of a picture.
 */
package app.news.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.launch.ImageLayoutUtils;
import app.news.adapter.BaseItemAdapter;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.utils.TimeUtils;
import com.dravator.basic.news.R;

/**
 * Timeline list: each row has a dot, top and bottom connector lines, and a date label shown only
 * when it differs from the row above it in the list.
 */
public class TodayNewsAdapter extends BaseItemAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * Points at the player of the most recently bound row. bindItem overwrites it on every call,
     * so it is only valid for the row currently being bound.
     */
    public XYVideoPlayer videoPlayer;
    /**
     * Holds the formatTime(..., true) string of the row above the one being bound. The row compares
     * against it to decide whether to repeat the date label.
     */
    public String lastDate = "";

    public TodayNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_today_news;
    }

    @Override
    public int getExtraLayoutId(int viewType) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The count is the data list size, and the last-row check in bindItem relies on it.
        return getDataList().size();
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, NewsItemBean t) {
        // This must come first, because bindContent shows, hides and configures this player
        // through the field.
        videoPlayer = holder.getView(R.id.video_play);
        // The first row has no row above it, so its top connector is hidden. INVISIBLE, unlike
        // GONE, keeps the space the view takes in the layout.
        if (position == 0) {
            holder.getView(R.id.top_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }
        // List patterns 2, 7 and 10 are the only ones that may show a picture or video, and the
        // image view is sized for the pattern before content binds. Any other pattern hides both.
        if (2 == t.getMListpattern() || 7 == t.getMListpattern() || 10 == t.getMListpattern()) {
            ImageLayoutUtils.getInstance().setListItemSize(holder.getContext(), holder.getImageView(R.id.iv_pic), t.getMListpattern());
            bindContent(holder, position, t, true);
        } else {
            bindContent(holder, position, t, false);
        }

        // The dot icon and the time color both follow the blue theme flag, which is checked again
        // on every bind.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            holder.setImgViewResource(R.id.iv_dot, R.drawable.ic_today_news_blue);
        } else {
            holder.setImgViewResource(R.id.iv_dot, R.drawable.ic_today_news_img);
        }

        holder.getTextView(R.id.tv_time).setTextColor(
                AppThemeInstance.getInstance().isBlueTheme()
                        ? ContextCompat.getColor(holder.getContext(), R.color.color_4385F4)
                        : ContextCompat.getColor(holder.getContext(), R.color.color_F54D42));

        // The connector below is hidden only on the last row; in a list of 5 items, that is the
        // row at position 4.
        holder.getView(R.id.v_line).setVisibility(position==getItemCount()-1? View.GONE:View.VISIBLE);
    }

    /**
     * Opens the tapped row's player full screen.
     */
    public final void onFullscreenClick(XYBaseViewHolder holder, View view) {
        // Uses the holder's own player rather than the videoPlayer field, which may by then point
        // at another row.
        XYVideoPlayer player = holder.getView(R.id.video_play);
        player.startWindowFullscreen(holder.getContext(), false, true);
    }

    /**
     * Returns the day key a row is compared on. It takes the publish time from the same bean
     * bindContent uses for that content type, or the create time for type 42, and any other type
     * gives an empty string.
     */
    private String dateKey(NewsItemBean t) {
        // The checks run in the same order as bindContent's branches, so both pick the same bean
        // for a given item.
        if (t.isArticle()) {
            return TimeUtils.formatTime(t.getArticleBean().getPublishTime(),true);
        } else if (t.getContentType() == 6) {
            return TimeUtils.formatTime(t.getTopicBean().getPublishTime(),true);
        } else if (t.getContentType() == 7) {
            return TimeUtils.formatTime(t.getLiveBean().getPublishTime(),true);
        } else if (t.isActivity()) {
            return TimeUtils.formatTime(t.getArticleBean().getPublishTime(),true);
        } else if (t.isSubscribe()) {
            return TimeUtils.formatTime(t.getMediaBean().getPublishTime(),true);
        } else if (t.getContentType() == 42) {
            return TimeUtils.formatTime(t.getSubscribeQABean().getCreateTime(),true);
        }
        return "";
    }

    public void bindContent(XYBaseViewHolder holder, int position, NewsItemBean t, boolean hasPic) {
        // lastDate is recomputed from the previous item on every bind instead of being carried
        // over, because a RecyclerView can bind rows out of list order, for example when scrolling
        // up. At position 0 the branches below set it.
        if (position > 0) {
            lastDate = dateKey(getDataList().get(position - 1));
        }
        // Type 4 shows the player in place of the picture. A row without a picture hides both,
        // even if its type is 4.
        if (hasPic) {
            if (t.getContentType() == 4) {
                holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_pic).setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
            }
        } else {
            holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
        }
        // Shown only when the source name is non-empty and the app variant does not hide sources.
        if (!TextUtils.isEmpty(t.getSourceName()) && !AppVariantUtils.isHideSource()) {
            holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
        } else {
            holder.getTextView(R.id.tv_author).setVisibility(View.GONE);
        }
        // The text is set even when the view is hidden.
        holder.getTextView(R.id.tv_author).setText(t.getSourceName());

        // Each branch fills the date and time labels from one timestamp, then decides on the date
        // label the same way. The label is shown at position 0, hidden when the day key equals
        // lastDate, and otherwise shown with the key stored as lastDate. For example, rows with
        // keys D1, D1 and D2 show the label on rows 0 and 2 only.
        if (t.isArticle()) {
            holder.getTextView(R.id.tv_title).setText(t.getArticleBean().getTitle());

            holder.getTextView(R.id.tv_date).setText(TimeUtils.formatDate(t.getArticleBean().getPublishTime()));
            // formatTime with false fills the time label, and with true it gives the string that
            // is compared against lastDate.
            holder.getTextView(R.id.tv_time).setText(TimeUtils.formatTime(t.getArticleBean().getPublishTime(),false));

            if (position == 0) {
                lastDate = TimeUtils.formatTime(t.getArticleBean().getPublishTime(),true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (lastDate.equals(TimeUtils.formatTime(t.getArticleBean().getPublishTime(),true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = TimeUtils.formatTime(t.getArticleBean().getPublishTime(),true);
            }
            // Only articles of content type 4 set up the player; other articles load their small
            // cover into the picture view.
            if (t.getContentType() == 4) {
                videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
                videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.FIT_XY);
                // The player's cover image is the article's small cover, with the 16:9 default
                // image as placeholder.
                videoPlayer.loadCoverImage(t.getArticleBean().getCoverImg_s(),R.drawable.vc_default_image_16_9);
                videoPlayer.setUpLazy(t.getArticleBean().getPlayUrl(), true, null, null, "");
                videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                // The listener captures this holder, so the fullscreen tap opens this row's player
                // and not whichever row was bound last.
                videoPlayer.getFullscreenButton().setOnClickListener(view -> {
                    onFullscreenClick(holder, view);
                });
                // The tag is the article id and the position is the adapter position, which tie
                // this player to its row.
                videoPlayer.setPlayTag(t.getArticleBean().getId());
                videoPlayer.setPlayPosition(position);
                videoPlayer.setAutoFullWithSize(true);
                videoPlayer.setShowPauseCover(true);
                //音频焦点冲突时是否释放
                videoPlayer.setReleaseWhenLossAudio(true);
                //全屏动画
                videoPlayer.setShowFullAnimation(false);
                videoPlayer.setIsTouchWiget(false);
            } else {
                // The first argument, 2, is passed to ImageLoader as it stands, and every content
                // type's picture load uses the same value.
                ImageLoader.load(2,
                        holder.getContext(), holder.getImageView(R.id.iv_pic),
                        t.getArticleBean().getCoverImg_s());
            }
        }
        else if(t.getContentType()==6)
        {
            // Topic rows (type 6) take their cover, title and times from the topic bean.
            ImageLoader.load(2, holder.getContext(), holder.getImageView(R.id.iv_pic), t.getTopicBean().getMCoverImg_s());
            NewsTopicBean topicBean=t.getTopicBean();
            holder.getTextView(R.id.tv_title).setText(topicBean.getTitle());

            holder.getTextView(R.id.tv_date).setText(TimeUtils.formatDate(topicBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(TimeUtils.formatTime(topicBean.getPublishTime(),false));

            if (position == 0) {
                lastDate = TimeUtils.formatTime(topicBean.getPublishTime(),true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (lastDate.equals(TimeUtils.formatTime(topicBean.getPublishTime(),true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = TimeUtils.formatTime(topicBean.getPublishTime(),true);
            }
        }
        else if(t.getContentType()==7)
        {
            // Live rows (type 7) read the live bean, and its small cover fills the picture view.
            ImageLoader.load(2, holder.getContext(), holder.getImageView(R.id.iv_pic), t.getLiveBean().getMCoverImg_s());
            NewsLiveBean liveBean=t.getLiveBean();
            holder.getTextView(R.id.tv_title).setText(liveBean.getTitle());

            holder.getTextView(R.id.tv_date).setText(TimeUtils.formatDate(liveBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(TimeUtils.formatTime(liveBean.getPublishTime(),false));

            if (position == 0) {
                lastDate = TimeUtils.formatTime(liveBean.getPublishTime(),true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (lastDate.equals(TimeUtils.formatTime(liveBean.getPublishTime(),true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = TimeUtils.formatTime(liveBean.getPublishTime(),true);
            }
        }
        else if (t.isActivity()) {
            // Activities read the article bean as articles do, but they take the cover from
            // getMCoverImg_s and never set up the player.
            ImageLoader.load(2, holder.getContext(), holder.getImageView(R.id.iv_pic), t.getArticleBean().getMCoverImg_s());
            NewsArticleBean actBean=t.getArticleBean();
            holder.getTextView(R.id.tv_title).setText(actBean.getTitle());

            holder.getTextView(R.id.tv_date).setText(TimeUtils.formatDate(actBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(TimeUtils.formatTime(actBean.getPublishTime(),false));

            if (position == 0) {
                lastDate = TimeUtils.formatTime(actBean.getPublishTime(),true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (lastDate.equals(TimeUtils.formatTime(actBean.getPublishTime(),true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = TimeUtils.formatTime(actBean.getPublishTime(),true);
            }
        }
        else if (t.isSubscribe()) {
            // Subscription rows read the media bean for their cover, title and times.
            ImageLoader.load(2, holder.getContext(), holder.getImageView(R.id.iv_pic), t.getMediaBean().getCoverImg_s());
            MediaBean mediaBean=t.getMediaBean();
            holder.getTextView(R.id.tv_title).setText(mediaBean.getTitle());

            holder.getTextView(R.id.tv_date).setText(TimeUtils.formatDate(mediaBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(TimeUtils.formatTime(mediaBean.getPublishTime(),false));

            if (position == 0) {
                lastDate = TimeUtils.formatTime(mediaBean.getPublishTime(),true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (lastDate.equals(TimeUtils.formatTime(mediaBean.getPublishTime(),true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = TimeUtils.formatTime(mediaBean.getPublishTime(),true);
            }
        }
        else if (t.getContentType() == 42) {
            // Type 42 rows use the question's content as the title and its create time for both
            // labels. No picture is loaded for them.
            SubscribeQABean subscribeQABean = t.getSubscribeQABean();
            holder.getTextView(R.id.tv_title).setText(subscribeQABean.getContent());

            holder.getTextView(R.id.tv_date).setText(TimeUtils.formatDate(subscribeQABean.getCreateTime()));
            holder.getTextView(R.id.tv_time).setText(TimeUtils.formatTime(subscribeQABean.getCreateTime(),false));

            if (position == 0) {
                lastDate = TimeUtils.formatTime(subscribeQABean.getCreateTime(),true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (lastDate.equals(TimeUtils.formatTime(subscribeQABean.getCreateTime(),true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = TimeUtils.formatTime(subscribeQABean.getCreateTime(),true);
            }
        }
    }
}
