package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.ChannelHeaderDelegate;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import io.LeaderAdapter;

/**
 * A leader: photo, name and post (the first leader in the large layout, the others in the small one).
 */
public class LeaderItemHolder extends ChannelHeaderDelegate<LeaderAdapter, XYBaseViewHolder, LeaderBean> {
    public LeaderItemHolder(LeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean data, int position) {
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_job, data.getJob());
        holder.setImgView(R.id.iv_img, data.getPhoto(), R.drawable.vc_default_image_1_1);
    }
}
