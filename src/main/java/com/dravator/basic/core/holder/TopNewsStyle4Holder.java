/*
 * Binds a header row that lists the header's news items in a nested RecyclerView with the style-4
 * item layout and 12 dp dividers. Each bind builds a new NewsListAdapter2 over the cast item list
 * and sends taps to NewsNavigator.openNews.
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

public class TopNewsStyle4Holder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyle4Holder(ChannelHolderContext context) {
        super(context);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) data.getItemData();
        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
        // The divider is added only when the view has none yet, so repeated binds of a recycled
        // holder leave exactly one 12 dp decoration.
        if (mRvTopNews.getItemDecorationCount() == 0) {
            mRvTopNews.addItemDecoration(new ItemDividerDecoration.Builder(holder.getContext())
                    .size(SizeUtils.dp2px(12))
                    .build());
        }
        BaseListAdapter adapter = new NewsListAdapter2(R.layout.news_item_top_news_style_4, newsItemBeans);
        mRvTopNews.setAdapter(adapter);
        // The listener uses the list from this bind, and that same list backs the adapter set just
        // above, so the tapped index lines up.
        adapter.setOnItemClickListener((quickAdapter, aView, i) -> {
            NewsItemBean bean = newsItemBeans.get(i);
            NewsNavigator.openNews(holder.getContext(), bean);
        });
    }
}
