/*
 * Banner adapter for the top carousel on the live page. Each page shows the item's carousel image,
 * and an item that carries its own picture ratio reshapes the image view to that ratio before the
 * image loads.
 */
package app.news.ui;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.banner.BannerViewHolder;
import app.banner.BaseBannerAdapter;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class LiveTopCarouselAdapter extends BaseBannerAdapter<NewsItemBean> {

    public LiveTopCarouselAdapter(List<NewsItemBean> data) {
        super(R.layout.layout_live_top_carousel_img, data);
    }

    @Override
    public void bindData(BannerViewHolder helper, NewsItemBean item) {
        RCImageView rcImageView = helper.itemView.findViewById(R.id.iv_img);
        String carouselPicRatio = item.getCarouselPicRatio();
        // With an empty ratio the layout params are left untouched. The cast below requires the
        // image view's parent to be a ConstraintLayout.
        if(!TextUtils.isEmpty(carouselPicRatio)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rcImageView.getLayoutParams();
            // In ConstraintLayout the "H," prefix makes height the side computed from width. For
            // example, a ratio of "3:1" becomes "H,3:1", which gives a height of one third of the
            // width.
            params.dimensionRatio = "H," + carouselPicRatio;
            rcImageView.setLayoutParams(params);
        }
        ImageLoader.loadByRatio(rcImageView.getContext(), rcImageView, AppFeatureConfig.getCardRatio(), item.getCarouselImg(), R.drawable.vc_default_image_3_1);
    }
}
