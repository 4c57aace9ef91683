package io;

import android.widget.ImageView;
import android.widget.TextView;

import app.base.adapter.BaseListAdapter;
import app.image.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Channel list of the home-toolbar popups: the channel's thumbnail and name in each row.
 */
public class ChannelAdapter extends BaseListAdapter<ChannelBean, BaseViewHolder> {

    public ChannelAdapter() {
        super(R.layout.list_item_channel_substation);
    }

    @Override
    public void convert(BaseViewHolder holder, ChannelBean channelBean) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView ivImg = holder.getView(R.id.iv_img);
        tvTitle.setText(channelBean.getName());
        ImageLoader.with(getContext()).placeholder(R.drawable.vc_default_image_1_1).load(channelBean.getThumb()).into(ivImg);
    }
}
