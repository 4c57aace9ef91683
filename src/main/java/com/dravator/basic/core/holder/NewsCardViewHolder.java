package com.dravator.basic.core.holder;

import app.news.adapter.NewsListAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A news item drawn as a card: its title, then what the card's kind adds.
 */
public abstract class NewsCardViewHolder extends ChannelHeaderDelegate<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsCardViewHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        if (holder.getViewOrNull(R.id.tv_news_title) != null) {
            holder.setText(R.id.tv_news_title, item.getTitle());
        }
    }
}
