package app.news.adapter;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.base.adapter.BaseListAdapter;

/**
 * The news items of a header row, in the item layout of the header's style: the title, on the header's background
 * when it names one.
 */
public class NewsListAdapter2 extends BaseListAdapter<NewsItemBean, BaseViewHolder> {
    private final Drawable background;

    public NewsListAdapter2(int layoutResId, List<NewsItemBean> data) {
        this(layoutResId, null, data);
    }

    public NewsListAdapter2(int layoutResId, Drawable background, List<NewsItemBean> data) {
        super(layoutResId, data);
        this.background = background;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        if (background != null) {
            holder.itemView.setBackground(background);
        }
    }
}
