/*
 * Binds a header row that shows news items through a NewsGridAdapter in a nested RecyclerView, and
 * may style the row as a card. The nested adapter is created once and reused: later binds only
 * replace its data and click listener. bindDataPayloads updates list mode or reloads the data in
 * place for particular payloads. horizontalMargin is held on the delegate and shared by all
 * holders it binds.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.ChannelHolderContext;
import app.news.adapter.NewsGridAdapter;
import app.news.adapter.NewsListAdapter;
import app.launch.NewsNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;

import java.util.List;

public class TopNewsStyle8Holder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Zero means not yet read. The value is loaded from list_item_card_margin on the first
     * card-style bind and kept after that.
     */
    private int horizontalMargin;

    public TopNewsStyle8Holder(ChannelHolderContext context) {
        super(context);
    }

    // Card list style: card background plus horizontal margins
    private void setCardList(XYBaseViewHolder holder) {
        // Only list style 2 applies the card background and left and right margins. Other styles
        // leave the root untouched.
        if (AppThemeInstance.getInstance().getConfig().getListStyle() == 2) {
            View rootView = holder.getViewOrNull(R.id.rl_item_root);
            // A layout without the root id skips card styling entirely.
            if (rootView == null) return;
            rootView.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            if (horizontalMargin == 0)
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            params.leftMargin = params.rightMargin = horizontalMargin;
            rootView.setLayoutParams(params);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        setCardList(holder);
        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
        // The divider is added only while none exists, so recycled holders keep a single
        // decoration.
        if (mRvTopNews.getItemDecorationCount() == 0) {
            mRvTopNews.addItemDecoration(new ItemDividerDecoration.Builder(holder.getContext())
                    .sizeRes(R.dimen.size_5)
                    .build());
        }
        NewsGridAdapter adapter;
        // Setup runs only for a view without an adapter. The in-header flag, item style 109 and
        // the grid-header flag (true when the type is 20012) are fixed from the first bind's data.
        // Later binds cast and reuse the existing adapter.
        if (mRvTopNews.getAdapter() == null) {
            adapter = new NewsGridAdapter(holder.getContext());
            adapter.setInHeader(true);
            adapter.setItemStyle(109);
            adapter.setGridHeader(data.getType() == ChannelHeaderData.TYPE_TOP_NEWS);
            mRvTopNews.setAdapter(adapter);
        } else {
            adapter = (NewsGridAdapter) mRvTopNews.getAdapter();
        }
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) data.getItemData();
        adapter.setNewData(newsItemBeans);
        // The listener is set again on each bind so it indexes the list just passed to setNewData.
        // After opening the detail page with the outer adapter's channel info, it sends
        // PAYLOAD_READ as a partial change to the tapped row only.
        adapter.setOnItemClickListener((quickAdapter, aView, i) -> {
            NewsItemBean item = newsItemBeans.get(i);
            NewsNavigator.openNewsDetail(holder.getContext(), item, null, getAdapter().getChannelInfo());
            quickAdapter.notifyItemChanged(i, NewsListAdapter.PAYLOAD_READ);
        });
    }


    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData data, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, data, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    Integer type = (Integer) payload;
                    // PAYLOAD_LIST_MODE copies the outer adapter's list mode into the grid
                    // adapter. Payload 20022 reloads the grid from the header's item data. The
                    // instanceof checks skip the case where no NewsGridAdapter is attached.
                    if (type == NewsListAdapter.PAYLOAD_LIST_MODE) {
                        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
                        if (mRvTopNews.getAdapter() instanceof NewsGridAdapter) {
                            ((NewsGridAdapter) mRvTopNews.getAdapter()).setListMode(getAdapter().getListMode());
                        }
                    } else if (type == 20022) {
                        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
                        if (mRvTopNews.getAdapter() instanceof NewsGridAdapter) {
                            ((NewsGridAdapter) mRvTopNews.getAdapter()).setNewData((List) data.getItemData());
                        }
                    }
                }
            }
        }
    }
}
