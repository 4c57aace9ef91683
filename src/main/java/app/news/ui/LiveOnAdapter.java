/*
 * Banner adapter that binds each NewsItemBean into an item_live_on page of the banner, showing the
 * item's small cover at the app-wide card ratio and its title.
 */
package app.news.ui;

import android.widget.TextView;

import app.banner.BannerViewHolder;
import app.banner.BaseBannerAdapter;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class LiveOnAdapter extends BaseBannerAdapter<NewsItemBean> {

    public LiveOnAdapter(List<NewsItemBean> data) {
        super(R.layout.item_live_on, data);
    }

    @Override
    public void bindData(BannerViewHolder helper, NewsItemBean item) {
        RCImageView rcImageView = helper.itemView.findViewById(R.id.iv_img);
        // The small cover loads into the rounded image view at the configured card ratio, with the
        // 16:9 default image as placeholder.
        ImageLoader.loadByRatio(helper.itemView.getContext(), rcImageView, AppFeatureConfig.getCardRatio(), item.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        ((TextView) helper.itemView.findViewById(R.id.tv_live_title)).setText(item.getTitle());
    }
}
