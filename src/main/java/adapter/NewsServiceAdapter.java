/*
 * Binds each service NewsItemBean into a tile. Its small cover is loaded into the logo view
 * through ImageLoader, and its title is set as the tile's name.
 */
package adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.base.adapter.BaseListAdapter;

/**
 * The service tiles of the service-navigation header: each tile's cover and title.
 */
public class NewsServiceAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {

    public NewsServiceAdapter(List<NewsItemBean> data) {
        super(R.layout.item_news_service, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        ImageView imageView = holder.getView(R.id.iv_service_logo);
        // The square default drawable fills both drawable arguments of displayImage.
        ImageLoader.displayImage(1, getContext(), imageView, item.getMCoverImg_s(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        holder.setText(R.id.tv_service_name, item.getTitle());
    }
}
