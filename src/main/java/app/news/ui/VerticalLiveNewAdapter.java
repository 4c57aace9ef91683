/*
 * Binds live preview rows for a vertical list: the title, the start time from
 * TimeUtils.formatStartTime, and the cover image loaded into two views. The foreground picture
 * gets placeholder and error drawables. The background view reuses the same request with both of
 * these set to 0 and a 3 by 3 override.
 */
package app.news.ui;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import com.dravator.basic.dao.utils.TimeUtils;
import app.image.ImageLoader;
import app.base.adapter.BaseListAdapter;

public class VerticalLiveNewAdapter extends BaseListAdapter<LiveNewBean, XYBaseViewHolder> {

    public VerticalLiveNewAdapter(List<LiveNewBean> list) {
        super(R.layout.item_live_new_preview_recycle_vertical, list);
    }

    @Override
    public void convert(XYBaseViewHolder helper, LiveNewBean item) {
        RCImageView rc_image = helper.getView(R.id.iv_pic);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, TimeUtils.formatStartTime(item.getStartTime()));
        RCImageView rcImageView = helper.getView(R.id.iv_background);
        // Takes the context from the row view rather than from the adapter's getContext.
        ImageLoader imageRequest = ImageLoader.with(helper.itemView.getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9).error(R.drawable.vc_default_image_16_9);
        imageRequest.into(rc_image);
        imageRequest.placeholder(0).error(0).override(3, 3).into(rcImageView);
    }

}
