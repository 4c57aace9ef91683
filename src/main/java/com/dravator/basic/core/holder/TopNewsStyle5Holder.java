/*
 * Binds a header row that shows news items through a NewsCardListAdapter in a nested RecyclerView,
 * and may style the row as a card. The nested adapter is kept across binds: the first bind creates
 * and configures it, and later binds only push the top-header flag, new data and a new click listener. bindDataPayloads
 * changes list mode or reloads the data in place for particular payloads. horizontalMargin lives
 * on the delegate and is shared by every holder it binds.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.ChannelHolderContext;
import app.news.adapter.NewsCardListAdapter;
import app.news.adapter.NewsListAdapter;
import app.launch.NewsNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;

import java.util.List;

public class TopNewsStyle5Holder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Zero means the value has not been read yet. It is filled from list_item_card_margin on the
     * first card-style bind.
     */
    private int horizontalMargin;

    public TopNewsStyle5Holder(ChannelHolderContext context) {
        super(context);
    }

    // Card list style: card background plus horizontal margins
    private void setCardList(XYBaseViewHolder holder) {
        // Only list style 2 restyles the root. Unlike the style-1 holder, only the left and right
        // margins are set here; the top margin is left as it is.
        if (AppThemeInstance.getInstance().getConfig().getListStyle() == 2) {
            View rootView = holder.getViewOrNull(R.id.rl_item_root);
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
        // The divider is added only when none exists yet, so rebinding a recycled holder does not
        // stack decorations.
        if (mRvTopNews.getItemDecorationCount() == 0) {
            mRvTopNews.addItemDecoration(new ItemDividerDecoration.Builder(holder.getContext())
                    .sizeRes(R.dimen.size_5)
                    .build());
        }
        NewsCardListAdapter adapter;
        // Configuration runs only when the view has no adapter yet. The in-header flag and item
        // style 109 are set once. The top-header flag (true when the type is 20012) is set on
        // every bind, followed by setNewData.
        if (mRvTopNews.getAdapter() == null) {
            adapter = new NewsCardListAdapter(holder.getContext());
            adapter.setInHeader(true);
            adapter.setItemStyle(109);
            mRvTopNews.setAdapter(adapter);
        } else {
            adapter = (NewsCardListAdapter) mRvTopNews.getAdapter();
        }
        adapter.setTopHeader(data.getType() == ChannelHeaderData.TYPE_TOP_NEWS);
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) data.getItemData();
        adapter.setNewData(newsItemBeans);
        // The listener is replaced on each bind and reads the nested adapter's current list. After it
        // opens the detail page with the outer adapter's channel info, it notifies only that row
        // with PAYLOAD_READ as a partial change.
        adapter.setOnItemClickListener((quickAdapter, aView, i) -> {
            NewsItemBean item = (NewsItemBean) adapter.getData().get(i);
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
                    // PAYLOAD_LIST_MODE copies the outer adapter's current list mode into the
                    // nested adapter. Payload 20009 reloads the nested list from the header's item
                    // data. The instanceof checks also skip the case where no adapter has been set
                    // yet.
                    if (type == NewsListAdapter.PAYLOAD_LIST_MODE) {
                        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
                        if (mRvTopNews.getAdapter() instanceof NewsCardListAdapter) {
                            ((NewsCardListAdapter) mRvTopNews.getAdapter()).setListMode(getAdapter().getListMode());
                        }
                    } else if (type == 20009) {
                        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
                        if (mRvTopNews.getAdapter() instanceof NewsCardListAdapter) {
                            ((NewsCardListAdapter) mRvTopNews.getAdapter()).setNewData((List) data.getItemData());
                        }
                    }
                }
            }
        }
    }
}
