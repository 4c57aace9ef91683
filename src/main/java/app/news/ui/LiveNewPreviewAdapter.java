/*
 * Binds live-stream preview cards with a cover image, a title and a start time formatted as
 * yyyy-MM-dd HH:mm. The picture width depends on how many items the adapter reports. With exactly
 * two, the picture fills its parent; otherwise it uses a width computed once in the constructor,
 * so that about 2.2 cards fit across the screen.
 */
package app.news.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.utils.TimeUtils;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import app.image.ImageLoader;
import app.base.adapter.BaseListAdapter;

public class LiveNewPreviewAdapter extends BaseListAdapter<LiveNewBean, XYBaseViewHolder> {

    public int itemWidth;

    public LiveNewPreviewAdapter(Context context, List<LiveNewBean> list) {
        super(R.layout.item_live_new_preview4_recycle_horizontal, list);
        // Screen width minus 12dp and two 8dp gaps, divided by 2.2. On a 1080px screen at density
        // 3 this is (1080 - 36 - 48) / 2.2 = 452.7, which the cast truncates to 452 px.
        itemWidth = (int) ((DensityUtils.getScreenWidth(context) - com.blankj.utilcode.util.SizeUtils.dp2px(12) - com.blankj.utilcode.util.SizeUtils.dp2px(8) * 2) / 2.2f);
    }

    @Override
    public void convert(XYBaseViewHolder helper, LiveNewBean item) {
        RCImageView rc_image = helper.getView(R.id.iv_pic);
        int itemCount = getItemCount();
        ViewGroup.LayoutParams layoutParams = rc_image.getLayoutParams();
        if (itemCount != 2) {
            layoutParams.width = itemWidth;
        } else {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so each picture takes its parent's full
            // width.
            layoutParams.width = -1;
        }
        // Reassigning the params makes the view request a new layout with the changed width.
        rc_image.setLayoutParams(layoutParams);
        ImageLoader.with(getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9).error(R.drawable.vc_default_image_16_9)
                .into(rc_image);

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(TimeUtils.formatDateString(item.getStartTime(), "yyyy-MM-dd HH:mm"));
    }
}
