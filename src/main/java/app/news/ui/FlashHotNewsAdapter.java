/*
 * Binds hot-news items into ranked rows, showing each title and a rank number, with ranks one to
 * three drawn in a different color from the rest.
 */
package app.news.ui;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import app.base.adapter.BaseListAdapter;

public class FlashHotNewsAdapter extends BaseListAdapter<NewsItemBean, XYBaseViewHolder> {
    public FlashHotNewsAdapter() {
        super(R.layout.item_flash_hot_news);
    }

    @Override
    public void convert(XYBaseViewHolder helper, NewsItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvRank = helper.getView(R.id.tv_rank);
        // Adapter position is zero-based and counts header views, so with one header the first
        // data row at position 1 gets rank 1 + 1 - 1 = 1.
        int rank = helper.getItemPosition() + 1 - getHeaderLayoutCount();
        String rankStr = String.valueOf(rank);
        tvRank.setText(rankStr);
        if (rank == 1 || rank == 2 || rank == 3) {
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_ff5d00));
        } else {
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_ffa828));
        }

    }
}
