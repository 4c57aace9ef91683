/*
 * Binds each 24-hour news item into a row of its publish time and title.
 */
package app.news.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import app.base.adapter.BaseListAdapter;

/**
 * The 24-hour news: each row its publish time and title.
 */
public class TwentyFourHoursAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {

    public TwentyFourHoursAdapter() {
        super(R.layout.news_item_twenty_four_hours);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsItemBean item) {
        // Both texts are set as the item returns them, with no formatting here.
        holder.setText(R.id.tv_time, item.getPublishTime());
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
