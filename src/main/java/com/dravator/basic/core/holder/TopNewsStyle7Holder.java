/*
 * Binds a header row that shows news items through a TopNewsAdapter with marquee text. Every bind
 * creates a new adapter using the style config's background. A counter shared by both marquee
 * callbacks counts finish and repeat events, and once the count reaches the list size it resets
 * and reloads the same list. bindDataPayloads forwards style and theme payloads to the nested
 * adapter as partial changes.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.ChannelHolderContext;
import app.news.adapter.NewsListAdapter;
import app.news.adapter.TopNewsAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.marquee.Marquee2TextView;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopNewsStyle7Holder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyle7Holder(ChannelHolderContext context) {
        super(context);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) data.getItemData();
        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
        TopNewsAdapter adapter = new TopNewsAdapter(R.layout.news_item_top_news_style_7, getAdapter().getStyleConfig().getBackground(), newsItemBeans);
        // Reload the list once every item has gone through the marquee
        final int[] marqueeCount = {0};
        adapter.setMarqueeListener(new Marquee2TextView.MarqueeListener() {
            @Override
            public void onMarqueeFinish() {
                // Example with three items: the third event makes the count 3, which equals the
                // size, so the count returns to 0 and setNewData reloads the same list. Finish and
                // repeat events add to the same count.
                if (++marqueeCount[0] == newsItemBeans.size()) {
                    marqueeCount[0] = 0;
                    adapter.setNewData(newsItemBeans);
                }
            }

            @Override
            public void onMarqueeRepeat() {
                if (++marqueeCount[0] == newsItemBeans.size()) {
                    marqueeCount[0] = 0;
                    adapter.setNewData(newsItemBeans);
                }
            }
        });
        mRvTopNews.setAdapter(adapter);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData data, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, data, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    Integer type = (Integer) payload;
                    if (type == NewsListAdapter.PAYLOAD_STYLE || type == NewsListAdapter.PAYLOAD_THEME) {
                        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
                        // This skips payloads that arrive before an adapter exists. The cast
                        // expects this view to hold the TopNewsAdapter set in bindData.
                        if (mRvTopNews.getAdapter() != null) {
                            TopNewsAdapter adapter = (TopNewsAdapter) mRvTopNews.getAdapter();
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                        }
                    }
                }
            }
        }
    }
}
