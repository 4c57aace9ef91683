/*
 * Binds each MinshengBean's title and cover into one row of the express strip.
 */
package adapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.MinshengBean;

import app.base.adapter.BaseListAdapter;

/**
 * The entries of the Minsheng express card's strip: cover and title.
 */
public class MinshengExpressAdapter extends BaseListAdapter<MinshengBean, XYBaseViewHolder> {

    public MinshengExpressAdapter() {
        super(R.layout.item_minsheng_express);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, MinshengBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // The 16:9 default drawable is passed to setImgView along with the cover URL.
        holder.setImgView(R.id.iv_img, item.getCoverImg(), R.drawable.vc_default_image_16_9);
    }
}
