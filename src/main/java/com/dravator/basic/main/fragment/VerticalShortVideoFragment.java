/*
 * Shows short videos as a list of player rows, one row per snapped page. initBundle reads the type
 * before the list loads, and requestNewsList sends that type with the current page number to the
 * presenter. The shared GSY player is paused when the fragment pauses, and every video it manages
 * is released once the view is gone.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.VideoShareEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;

import app.base.adapter.BaseListAdapter;
import app.news.fragment.BaseNewsListFragment;

/**
 * Short videos of a type ("shortVideoType": 0, the ones the user praised), page by page from the server, one to a
 * screen, each played in its own player.
 */
public class VerticalShortVideoFragment extends BaseNewsListFragment {
    public static final String KEY_SHORT_VIDEO_TYPE = "shortVideoType";

    protected int shortVideoType;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // A bundle without this key yields 0.
            shortVideoType = bundle.getInt(KEY_SHORT_VIDEO_TYPE);
        }
    }

    @Override
    public BaseListAdapter getRecyclerAdapter() {
        // Built with shareable false, so rows in this list keep their share button hidden.
        return new ShortVideoAdapter(false);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Snaps each fling or drag to a single row, so scrolling settles on one video at a time.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    @Override
    public void requestNewsList() {
        presenter.requestShortVideoList(shortVideoType, pageNum);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every player GSYVideoManager tracks, so none keeps playing after the rows are
        // gone.
        GSYVideoManager.releaseAllVideos();
    }

    /** A short video to a row: its player, and where shareable its share button (a VideoShareEvent to the page). */
    static class ShortVideoAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {
        private final boolean shareable;

        ShortVideoAdapter(boolean shareable) {
            super(R.layout.main_item_short_video);
            this.shareable = shareable;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
            XYVideoPlayer player = holder.getView(R.id.video_player);
            // A row without an article bean gets a null play URL.
            String playUrl = item.getArticleBean() == null ? null : item.getArticleBean().getPlayUrl();
            player.setUp(playUrl, true, item.getTitle());
            player.loadCoverImage(item.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
            View share = holder.getView(R.id.iv_share);
            share.setVisibility(shareable ? View.VISIBLE : View.GONE);
            // Set on every bind, so a recycled row posts the item it now shows.
            share.setOnClickListener(v -> EventBus.getDefault().post(new VideoShareEvent(item, 0)));
        }
    }
}
