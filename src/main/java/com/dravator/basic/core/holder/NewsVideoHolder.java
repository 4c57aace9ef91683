package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ReadRecordManager;

import app.launch.ShareManager;
import app.news.adapter.NewsListAdapter;

/**
 * A video news row: the title (greyed once read), the cover and the player of the item's video, which plays in the
 * row. Subclasses choose whether the player shows the title on its cover and whether read rows are greyed.
 */
public class NewsVideoHolder extends ChannelHeaderDelegate<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {
    public XYVideoPlayer videoPlayer;

    public NewsVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    public boolean isShowVideoCoverTitle() {
        return true;
    }

    public boolean isReadDistinguished() {
        return true;
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean data, int position) {
        TextView title = helper.getTextView(R.id.tv_news_title);
        title.setText(data.getTitle());
        boolean read = isReadDistinguished() && ReadRecordManager.getInstance().getReadIds().contains(data.getId());
        title.setTextColor(ContextCompat.getColor(helper.getContext(), read ? R.color.color_99 : R.color.color_22));
        helper.setImgView(R.id.iv_news_pic, data.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        NewsArticleBean article = data.getArticleBean();
        videoPlayer = helper.getView(R.id.video_view);
        videoPlayer.setUpLazy(article != null ? article.getMoVideoPath() : null, true, null, null,
                isShowVideoCoverTitle() ? data.getTitle() : "");
        videoPlayer.getTitleTextView().setVisibility(isShowVideoCoverTitle() ? View.VISIBLE : View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        XYVideoPlayer player = videoPlayer;
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(helper.getContext(), false, true));
        videoPlayer.loadCoverImage(data.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        videoPlayer.setPlayTag(data.getId());
        videoPlayer.setPlayPosition(position);
        videoPlayer.setUnPlay(getAdapter().isUnPlay());
        videoPlayer.setPlayButtonPosition(AppThemeInstance.getInstance().getThemeConfig().getPlayBtPosition());
    }

    /** A tap on the view goes to the list's item click listener, as a tap on the row. */
    public void setOnItemViewClickListener(View view, int position) {
        view.setOnClickListener(v -> {
            if (getAdapter().getItemClickListener() != null) {
                getAdapter().getItemClickListener().onItemClick(getAdapter(), v, position);
            }
        });
    }

    /** Shares the row's article from the row's page. */
    public void share(NewsItemBean data, XYBaseViewHolder helper) {
        NewsArticleBean article = data.getArticleBean();
        if (article != null) {
            ShareManager.getInstance().share(helper.getContext(), ShareInfo.getShareInfo(article), false);
        }
    }

    /** The bottom buttons are shown; a subclass hides those its rows lack. */
    public void handleBottomOprBtnVisible(NewsItemBean data, View first, View second) {
        first.setVisibility(View.VISIBLE);
        second.setVisibility(View.VISIBLE);
    }
}
