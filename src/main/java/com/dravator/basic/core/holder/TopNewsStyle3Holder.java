/*
 * Binds a header row that lists the header's news items in a nested RecyclerView with the style-3
 * item layout and 12 dp dividers. Each bind builds a new NewsListAdapter2 over the cast item list
 * and routes taps to NewsNavigator.openNews.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.ChannelHolderContext;
import app.news.adapter.NewsListAdapter2;
import app.launch.NewsNavigator;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;

import java.util.List;

import app.base.adapter.BaseListAdapter;

public class TopNewsStyle3Holder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyle3Holder(ChannelHolderContext context) {
        super(context);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) data.getItemData();
        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
        // The decoration count check keeps a recycled view from collecting an extra 12 dp divider
        // on every rebind. Only the first decoration is ever added.
        if (mRvTopNews.getItemDecorationCount() == 0) {
            mRvTopNews.addItemDecoration(new ItemDividerDecoration.Builder(holder.getContext())
                    .size(SizeUtils.dp2px(12))
                    .build());
        }
        // The adapter is replaced on every bind, so the click listener below always indexes the
        // list it was given.
        BaseListAdapter adapter = new NewsListAdapter2(R.layout.news_item_top_news_style_3, newsItemBeans);
        mRvTopNews.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, aView, i) -> {
            NewsItemBean bean = newsItemBeans.get(i);
            NewsNavigator.openNews(holder.getContext(), bean);
        });
    }
}
