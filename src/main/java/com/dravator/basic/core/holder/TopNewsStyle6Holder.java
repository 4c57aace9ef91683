/*
 * Binds a header row whose nested RecyclerView lists the header's news items with the style-6 item
 * layout. Each bind sets a new NewsListAdapter2 over the cast item list and routes taps to
 * NewsNavigator.openNews for the tapped item. There is no decoration and no payload handling.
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

public class TopNewsStyle6Holder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyle6Holder(ChannelHolderContext context) {
        super(context);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) data.getItemData();
        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
        BaseListAdapter adapter = new NewsListAdapter2(R.layout.news_item_top_news_style_6, newsItemBeans);
        mRvTopNews.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, aView, i) -> {
            // Index i comes from the adapter built over this same list, so get(i) stays in range
            // for that adapter's items.
            NewsItemBean bean = newsItemBeans.get(i);
            NewsNavigator.openNews(holder.getContext(), bean);
        });
    }
}
