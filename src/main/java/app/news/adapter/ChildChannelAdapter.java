package app.news.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import app.base.adapter.BaseListAdapter;

/**
 * One channel cell of a channel grid page: its logo and name, in the cell layout the grid names.
 */
public class ChildChannelAdapter extends BaseListAdapter<ChannelBean, BaseViewHolder> {

    public ChildChannelAdapter() {
        this(R.layout.item_rc_child_channel);
    }

    public ChildChannelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelBean item) {
        ImageView imageView = holder.getView(R.id.iv_channel_logo);
        ImageLoader.displayImage(1, getContext(), imageView, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        holder.setText(R.id.tv_channel_name, item.getName());
    }
}
