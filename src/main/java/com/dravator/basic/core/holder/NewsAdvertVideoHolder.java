/*
 * Binds a looping video ad into an AdvertVideoPlayer. The player gets a cover, a lazily set-up URL
 * and a play tag. Its title, fullscreen and back controls are hidden, and taps on its surface go
 * to the adapter's item click listener. The corner radius of the optional container follows the
 * application's round-image setting. The label defaults to "广告" when the ad has none.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import app.news.adapter.NewsListAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.Base2Application;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import statistics.StatisticsHelper;

public class NewsAdvertVideoHolder extends ChannelHeaderDelegate<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsAdvertVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Prefers the id of the adapter's playing bean whenever one exists. Failing that, it uses the
     * article or media id of the item, and "" for a null item, a missing bean or any other kind of
     * item.
     */
    public String getVideoTag(NewsItemBean item) {
        if (getAdapter().getPlayingBean() != null) {
            return getAdapter().getPlayingBean().getId();
        } else {
            if (item == null) {
                return "";
            }
            if (item.isArticle()) {
                NewsArticleBean articleBean = item.getArticleBean();
                if (articleBean == null) {
                    return "";
                }
                return articleBean.getId();
            } else if (item.isSubscribe()) {
                MediaBean mediaBean = item.getMediaBean();
                if (mediaBean == null) {
                    return "";
                }
                return mediaBean.getId();
            }
            return "";
        }
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean newsItemBean, int position) {
        // The container is optional in the layout. The radius is set explicitly in both branches,
        // so a recycled row never keeps the 4dp radius from an earlier bind.
        RCRelativeLayout container = helper.getViewOrNull(R.id.container);
        if (container != null) {
            if (Base2Application.instance().isRoundImg()) {
                container.setRadius(SizeUtils.dp2px(4.0F));
            } else {
                container.setRadius(0);
            }
        }
        AdvertBean advertBean = newsItemBean.getAdvertBean();
        if (advertBean != null) {
            AdvertVideoPlayer videoPlayer = helper.getView(R.id.video_view);
            videoPlayer.setPlayButtonPosition(2);
            // Taps on the video surface are forwarded as an item click at this row's position, and
            // only if the adapter has a listener.
            videoPlayer.getSurface_container().setOnClickListener(v -> {
                if (getAdapter().getItemClickListener() != null) {
                    getAdapter().getItemClickListener().onItemClick(getAdapter(), v, position);
                }
            });
            videoPlayer.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
            videoPlayer.setThumbPlay(true);
            videoPlayer.setDetailed(false);
            // The adapter's unPlay flag is copied onto the player on every bind.
            videoPlayer.setUnPlay(getAdapter().isUnPlay());
            videoPlayer.setNetworkBgStatus(View.GONE);
            videoPlayer.loadCoverImage(advertBean.getCoverPath(), R.drawable.vc_default_image_16_9);
            // Set up lazily and looped, so the ad repeats until playback is stopped.
            videoPlayer.setUpLazy(advertBean.getVideoUrl(), true, null, null, null);
            videoPlayer.setLooping(true);
            videoPlayer.setPlayTag(getVideoTag(newsItemBean));
            videoPlayer.setPlayPosition(position);
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.setShowPauseCover(true);
            videoPlayer.setReleaseWhenLossAudio(true);
            // Tracks an event only when a video manager exists, the row view is not focusable, and
            // the manager reports that it is playing. A rebind that meets these conditions tracks
            // again.
            if (videoPlayer.getGSYVideoManager() != null && !helper.itemView.isFocusable()) {
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    StatisticsHelper.trackEvent();
                }
            }
            String label = advertBean.getLabel();
            // Empty or null labels fall back to the default ad label.
            if (TextUtils.isEmpty(label)) {
                label = "广告";
            }
            helper.setText(R.id.tv_label, label);
        }
    }
}
