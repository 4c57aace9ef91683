/*
 * Renders a card with one video player above a horizontal row of channel chips, where tapping a
 * chip loads the first article of that channel into the player. bindData sets up the player,
 * builds a new ChannelAdapter over the card's broadcast list, and then loads the remembered
 * selection through bindVideoPlayer. The adapter reports taps through a Consumer that points back
 * at bindVideoPlayer. The player, the channel list and selectedPosition are fields that each bind
 * overwrites, so a tap always acts on the most recently bound item.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.NewsListAdapter;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.MultiTvChannelBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.List;
import java.util.function.Consumer;

import statistics.StatisticsHelper;

import app.base.adapter.BaseListAdapter;

public class MultiTvChannelStyleHolder extends ChannelHeaderDelegate<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {
    private XYVideoPlayer videoPlayer;
    private List<MultiTvChannelBean> multiTvChannelBeanList;
    /**
     * Survives rebinding: each new ChannelAdapter is seeded with it so the highlighted chip
     * matches the channel loaded into the player.
     */
    private int selectedPosition = 0;

    public MultiTvChannelStyleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Returns silently when no list is bound yet or the position is past its end. Otherwise it
     * takes the first NewsItemBean of that channel and loads its cover and video. selectedPosition
     * changes only when that item has an article. If a tapped channel has none, the adapter still
     * highlights the chip, but the player and the remembered position stay on the previous
     * channel.
     */
    private void bindVideoPlayer(int position) {
        if (multiTvChannelBeanList == null || position >= multiTvChannelBeanList.size()) return;
        MultiTvChannelBean news = multiTvChannelBeanList.get(position);
        if (news != null && news.getNewsItemBeanList() != null && !news.getNewsItemBeanList().isEmpty()) {
            NewsItemBean newsItemBean = news.getNewsItemBeanList().get(0);
            if (newsItemBean != null && newsItemBean.getArticleBean() != null) {
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                selectedPosition = position;
                videoPlayer.loadCoverImage(articleBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9, true);
                videoPlayer.setUpLazy(articleBean.getMoVideoPath(), true, null, null, null);
            }
        }
    }

    /**
     * Prefers the id of the adapter's playing bean whenever there is one, whatever the item is.
     * Otherwise it uses the article id for article items and the media id for subscribe items. A
     * null item, a null bean or any other kind of item gives "".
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
        // Order matters here: multiTvChannelBeanList must be assigned before the final
        // bindVideoPlayer(selectedPosition) call, because that method reads the field and would
        // return early on a stale or null list.
        videoPlayer = helper.itemView.findViewById(R.id.video_view);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setPlayTag(getVideoTag(newsItemBean));
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        // 显示暂停封面
        videoPlayer.setShowPauseCover(true);
        //失去音频焦点时释放
        videoPlayer.setReleaseWhenLossAudio(true);
        // 没有进入动画
        videoPlayer.setShowFullAnimation(false);
        // 禁止手势操作
        videoPlayer.setIsTouchWiget(false);

        videoPlayer
                .getFullscreenButton()
                .setOnClickListener(v -> videoPlayer.startWindowFullscreen(helper.getContext(), false, true));
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // When playback finishes in fullscreen, the player returns to the card before the
                // event is tracked.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                StatisticsHelper.trackEvent();
            }
        });
        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv_channel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(helper.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Makes the horizontal row fill from its end edge, so a row of chips narrower than the
        // screen sits against the end side.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // The method reference ties chip taps to this holder's player, so selecting a chip reloads
        // the player through bindVideoPlayer.
        ChannelAdapter channelAdapter = new ChannelAdapter(R.layout.item_tv_channel, this::bindVideoPlayer);
        channelAdapter.setSelectedIndex(selectedPosition);
        recyclerView.setAdapter(channelAdapter);
        multiTvChannelBeanList = styleCardBean.getBroatcastBeanList();
        channelAdapter.setData(multiTvChannelBeanList);
        bindVideoPlayer(selectedPosition);
    }



    /**
     * Draws each channel title as a chip. The row at selectedIndex gets the _bg drawable and white
     * text, and every other row gets the plain drawable and a fixed ARGB text color.
     */
    public static class ChannelAdapter extends BaseListAdapter<MultiTvChannelBean, XYBaseViewHolder> {
        public int selectedIndex = 0;
        public Consumer<Integer> selectionListener;

        public ChannelAdapter(int layoutResId, Consumer<Integer> selectionListener) {
            super(layoutResId);
            this.selectionListener = selectionListener;
        }

        @Override
        public void convert(XYBaseViewHolder helper, MultiTvChannelBean multiTvChannelBean) {
            TextView tvChannelName = helper.getView(R.id.tv_channel_name);
            tvChannelName.setText(multiTvChannelBean.getChannelInfo().getTitle());
            // The position is read at bind time and captured by the click lambda. Because
            // selectItem calls notifyDataSetChanged, every row rebinds and its captured position
            // is refreshed.
            int position = helper.getItemPosition();

            if (position == selectedIndex) {
                tvChannelName.setBackgroundResource(R.drawable.shape_corner_11_red_bg);
                tvChannelName.setTextColor(Color.WHITE);
            } else {
                tvChannelName.setBackgroundResource(R.drawable.shape_corner_11_red);
                tvChannelName.setTextColor(Color.parseColor("#FFDF5428"));
            }

            tvChannelName.setOnClickListener(v -> selectItem(position, v));
        }

        /**
         * Steps run in this order: store the index, redraw all rows, track, then notify the
         * listener. Example: tapping the third chip sets selectedIndex to 2, every row redraws so
         * chip 2 is highlighted, and then bindVideoPlayer(2) runs.
         */
        public final void selectItem(int position, View view) {
            selectedIndex = position;
            notifyDataSetChanged();
            StatisticsHelper.trackEvent();
            selectionListener.accept(position);
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }
}
