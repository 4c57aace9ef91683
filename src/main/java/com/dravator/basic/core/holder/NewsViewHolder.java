/*
 * Binds a news row through a fixed chain of public hooks that a subclass can override one at a
 * time. The chain is a title reset, a type hook, the play-button placement inherited from
 * ChannelHeaderDelegate, and then one of two binds chosen by item.isTopic(). The live, activity,
 * subscribe, uar, party-news and radio/TV binds are empty here, and bindData itself never calls
 * them.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.NewsListAdapter;

/**
 * A news row: the view is reset, then the part of the item's kind is bound (a topic, or else an article: title,
 * source, time and the cover when there is one). Subclasses draw a kind their own way by overriding its bind.
 */
public class NewsViewHolder extends ChannelHeaderDelegate<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsViewHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int position) {
        // Runs first so that a recycled row never keeps the title of the item it showed before.
        resetView(helper, item, position);
        setAdapterType(helper, item, position);
        setVideoPlayBtnPosition(helper);
        // Any item that is not a topic, whatever its kind, takes the article path.
        if (item.isTopic()) {
            bindTopic(helper, item, position);
        } else {
            bindArticle(helper, item, position);
        }
    }

    public void resetView(XYBaseViewHolder helper, NewsItemBean item, int position) {
        helper.setText(R.id.tv_news_title, item.getTitle());
    }

    public void setAdapterType(XYBaseViewHolder helper, NewsItemBean item, int position) {
    }

    public void bindArticle(XYBaseViewHolder helper, NewsItemBean item, int position) {
        helper.setText(R.id.tv_news_source, item.getSourceName());
        helper.setText(R.id.tv_news_time, item.getPublishTime());
        // A null or empty cover URL hides the picture with GONE, so the text takes its space and
        // Glide is not called; a non-empty URL shows the picture and loads it.
        boolean hasCover = !TextUtils.isEmpty(item.getMCoverImg_s());
        helper.setVisibility(R.id.iv_news_pic, hasCover ? View.VISIBLE : View.GONE);
        if (hasCover) {
            helper.setImgView(R.id.iv_news_pic, item.getMCoverImg_s(), R.drawable.vc_default_image_4_3);
        }
    }

    public void bindTopic(XYBaseViewHolder helper, NewsItemBean item, int position) {
        // Blanked because a recycled article row may have left its source and time here.
        helper.setText(R.id.tv_news_source, "");
        helper.setText(R.id.tv_news_time, "");
        helper.setVisibility(R.id.iv_news_pic, View.VISIBLE);
        // The picture is always shown here, and getTopicBean() is dereferenced, so a topic item
        // must carry a topic bean.
        helper.setImgView(R.id.iv_news_pic, item.getTopicBean().getMCoverImg_s(), R.drawable.vc_default_image_4_3);
    }

    /**
     * Empty hooks that subclasses fill in for their own kinds.
     */
    public void bindLive(XYBaseViewHolder helper, NewsItemBean item, int position) {
    }

    public void bindActivity(XYBaseViewHolder helper, NewsItemBean item, int position) {
    }

    public void bindSubscribe(XYBaseViewHolder helper, NewsItemBean item, int position) {
    }

    public void bindUar(XYBaseViewHolder helper, NewsItemBean item, int position) {
    }

    public void bindPartyNews(XYBaseViewHolder helper, NewsItemBean item, int position) {
    }

    public void bindRadioTelevision(XYBaseViewHolder helper, NewsItemBean item, int position) {
    }
}
