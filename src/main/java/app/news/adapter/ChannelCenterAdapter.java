/*
 * Binds channel entries into the centered channel item layout with just a logo and a name. No logo
 * sizing rules apply, and every position uses the same layout and view type 0.
 */
package app.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class ChannelCenterAdapter extends BaseItemAdapter<ChannelBean, XYBaseViewHolder> {

    public ChannelCenterAdapter(Context context, List<ChannelBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(int position) {
        return R.layout.item_child_channel_center;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public void onBindItem(XYBaseViewHolder helper, int position, ChannelBean item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.iv_channel_logo);
            // The logo always goes through ImageLoader with the default 1:1 image in both drawable
            // slots. There is no local-drawable shortcut as in ChannelAdapter.
            ImageLoader.displayImage(1, helper.getContext(), imageView, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            helper.setText(R.id.tv_channel_name, item.getName());
        }
    }
}
