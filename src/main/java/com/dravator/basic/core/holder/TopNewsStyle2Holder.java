/*
 * Binds a header row whose nested RecyclerView lists the header's news items with the style-2 item
 * layout. Each bind sets a new NewsListAdapter2 over the cast item list. Taps go to
 * NewsNavigator.openNews with the item at the tapped index. There is no decoration and no payload
 * handling.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.ChannelHolderContext;
import app.news.adapter.NewsListAdapter2;
import app.launch.NewsNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.base.adapter.BaseListAdapter;

public class TopNewsStyle2Holder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyle2Holder(ChannelHolderContext context) {
        super(context);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) data.getItemData();
        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
        BaseListAdapter adapter = new NewsListAdapter2(R.layout.news_item_top_news_style_2, newsItemBeans);
        mRvTopNews.setAdapter(adapter);
        // The listener reads the list captured in this bind, so index i matches the adapter that
        // was just set.
        adapter.setOnItemClickListener((quickAdapter, aView, i) -> {
            NewsItemBean bean = newsItemBeans.get(i);
            NewsNavigator.openNews(holder.getContext(), bean);
        });
    }
}
