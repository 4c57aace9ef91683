/*
 * Binds a news item to a carousel slide by loading its carousel image into iv_img, with a drawable
 * resolved by name as the fallback.
 */
package app.widget;

import android.view.View;
import android.widget.ImageView;

import binder.ItemViewBinder;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

/**
 * 轮播图绑定
 */
public class CarouselItemBinder implements ItemViewBinder<NewsItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_carousel_first_focus;
    }

    @Override
    public void bind(View itemView, NewsItemBean item) {
        ImageView imageView = itemView.findViewById(R.id.iv_img);
        // Resolved by name through ResourceUtils on every bind. The same id is passed for both
        // image arguments that follow the URL.
        String strResIdName = "icon_dygz_carousel_default";
        int placeholder =
                ResourceUtils.getDrawableId(itemView.getContext(), strResIdName);
        ImageLoader.load(
                1, itemView.getContext(),
                imageView, item.getCarouselImg(), placeholder, placeholder);
    }
}
