/*
 * Binds live-stream preview cards for a horizontal list, showing each LiveNewBean's cover image
 * and title. One image request for the cover is built and sent to two views: the foreground
 * picture, and a background image sized through ImageLayoutUtils.
 */
package app.news.ui;

import android.widget.TextView;

import app.launch.ImageLayoutUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import app.image.ImageLoader;
import app.base.adapter.BaseListAdapter;

public class HorizontalLiveNewAdapter extends BaseListAdapter<LiveNewBean, XYBaseViewHolder> {

    public HorizontalLiveNewAdapter(List<LiveNewBean> list) {
        super(R.layout.item_live_new_preview_recycle_horizontal, list);
    }

    @Override
    public void convert(XYBaseViewHolder helper, LiveNewBean item) {
        RCImageView rc_image = helper.getView(R.id.iv_pic);
        RCImageView rcImageView = helper.getView(R.id.iv_background);
        // Sizes the background view for a two-column, 16:9 layout before its image is loaded.
        ImageLayoutUtils.getInstance().setRatioByColumns(getContext(), rcImageView, 2, "16:9", 55);
        ImageLoader imageRequest = ImageLoader.with(getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9).error(R.drawable.vc_default_image_16_9);
        imageRequest.into(rc_image);
        // The background gets the same cover URL as the foreground, so both views show one
        // picture. Only the options changed on this line differ between the two loads.
        imageRequest.placeholder(0).override(3, 3).into(rcImageView);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());
    }
}
