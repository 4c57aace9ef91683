/*
 * Binds community channel entries into the same item layout ChannelAdapter uses, with a square
 * logo and a name. Only the aging-mode flag affects the size, and the logo is always loaded from
 * the item's path through ImageLoader.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import java.util.List;

public class CommunityChannelAdapter extends BaseItemAdapter<CommunityChannelBean, XYBaseViewHolder> {

    public CommunityChannelAdapter(Context context, List<CommunityChannelBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(int position) {
        return R.layout.item_child_channel;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public void onBindItem(XYBaseViewHolder helper, int position, CommunityChannelBean item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.iv_channel_logo);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Aging mode gives 48dp and otherwise 36dp. At density 3 that is 144px or 108px, and
            // it is applied to both sides so the logo stays square.
            int mWidthPixels = com.blankj.utilcode.util.SizeUtils.dp2px(SpUtils.getBoolean(context, "KEY_AGING_VERSION", false) ? 48.0F : 36.0F);
            layoutParams.height = layoutParams.width = mWidthPixels;
            imageView.setLayoutParams(layoutParams);
            // The default 1:1 image is passed in both drawable slots.
            ImageLoader.displayImage(1, helper.getContext(), imageView, item.getPath(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            TextView textView = helper.getTextView(R.id.tv_channel_name);
            // The name's width is capped at five ems.
            textView.setMaxEms(5);
            textView.setText(item.getName());
        }
    }

}
