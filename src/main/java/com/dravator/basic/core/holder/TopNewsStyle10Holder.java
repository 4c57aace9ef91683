/*
 * Binds a channel header row that lists the header's news items in a nested RecyclerView using the
 * style-10 item layout. Each bind casts the item data to a news list and sets a new
 * NewsListAdapter2 over it. Taps open the tapped item through NewsNavigator.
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

public class TopNewsStyle10Holder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyle10Holder(ChannelHolderContext context) {
        super(context);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) data.getItemData();
        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
        // The divider is added only while the view has no decorations. A recycled holder that is
        // bound again therefore keeps a single 6 dp gap instead of gaining one more per bind.
        if (mRvTopNews.getItemDecorationCount() == 0) {
            mRvTopNews.addItemDecoration(new ItemDividerDecoration.Builder(holder.getContext())
                    .size(SizeUtils.dp2px(6.0f))
                    .build());
        }
        // A fresh adapter is created on every bind and replaces whatever adapter the view held
        // before.
        BaseListAdapter adapter = new NewsListAdapter2(R.layout.news_item_top_news_style_10, newsItemBeans);
        mRvTopNews.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, aView, i) -> {
            NewsItemBean bean = newsItemBeans.get(i);
            NewsNavigator.openNews(holder.getContext(), bean);
        });
    }
}
