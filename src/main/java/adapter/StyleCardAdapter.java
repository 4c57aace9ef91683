/*
 * Shows a style card's items in one layout, with a single ServiceStyleItemHolder binding every
 * row. getItemCount caps how many rows the list reports but does not trim the stored data.
 */
package adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.news.adapter.BaseItemAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ServiceStyleItemHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * The items of a style card (services and mini-programs), at most the maximum count, each drawn by
 * {@link ServiceStyleItemHolder}.
 */
public class StyleCardAdapter extends BaseItemAdapter<NewsItemBean, XYBaseViewHolder> {
    /**
     * One holder object is shared by all rows; on every bind it receives that row's view holder,
     * item and position.
     */
    private final ServiceStyleItemHolder itemHolder = new ServiceStyleItemHolder(this);
    /**
     * MAX_VALUE means no cap. With 10 items and a cap of 4, getItemCount gives min(10, 4) = 4
     * rows, and the other 6 stay in the data list.
     */
    private int maxItemCount = Integer.MAX_VALUE;
    private int showType;

    public StyleCardAdapter(Context context) {
        super(context);
    }

    public void setMaxItemCount(int maxItemCount) {
        // Does not notify the list, so the new cap shows at the next data change.
        this.maxItemCount = maxItemCount;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getShowType() {
        return showType;
    }

    /** The card's items; refresh replaces those shown, else they are added after them. */
    public void setItems(boolean refresh, List<NewsItemBean> items) {
        if (refresh) {
            getDataList().clear();
        }
        if (items != null) {
            getDataList().addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Math.min(super.getItemCount(), maxItemCount);
    }

    @Override
    public int getItemLayout(int position) {
        return R.layout.news_item_service_style_item;
    }

    @Override
    public void onBindItem(@NonNull XYBaseViewHolder holder, int position, NewsItemBean item) {
        itemHolder.bindData(holder, item, position);
    }
}
