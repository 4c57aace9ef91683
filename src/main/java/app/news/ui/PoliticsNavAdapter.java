/*
 * List adapter for ChannelBean navigation entries that binds only each channel's thumbnail into an
 * image view.
 */
package app.news.ui;

import android.widget.ImageView;

import app.base.adapter.BaseListAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

public class PoliticsNavAdapter extends BaseListAdapter<ChannelBean, XYBaseViewHolder> {

    public PoliticsNavAdapter() {
        super(R.layout.item_zzgy_ask_politics_mid_nav);
    }

    @Override
    public void convert(XYBaseViewHolder helper, ChannelBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // Both drawable arguments passed to the loader are the same 1:1 default image.
        ImageLoader.loadWithPlaceholder(1, getContext(), ivImg, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }
}
