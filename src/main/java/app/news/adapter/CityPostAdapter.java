package app.news.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.city.CityPostBean;

import java.util.List;

import app.base.adapter.BaseListAdapter;

/**
 * The posts of a life-circle topic: author and text; the author is a child view of its own.
 */
public class CityPostAdapter extends BaseListAdapter<CityPostBean, BaseViewHolder> {

    public CityPostAdapter(List<CityPostBean> data) {
        super(R.layout.news_item_life_circle_post, data);
        addChildClickViewIds(R.id.tv_post_user);
    }

    @Override
    public void convert(BaseViewHolder helper, CityPostBean item) {
        helper.setText(R.id.tv_post_user, item.getUsername());
        helper.setText(R.id.tv_post_content, item.getContent());
    }
}
