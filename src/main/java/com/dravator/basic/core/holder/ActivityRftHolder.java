package com.dravator.basic.core.holder;

import app.news.adapter.ActivityAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

/**
 * An activity of a radio/TV channel in the activity pop-up: its cover and title.
 */
public class ActivityRftHolder extends ChannelHeaderDelegate<ActivityAdapter, XYBaseViewHolder, RftActivityListResult> {
    public ActivityRftHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RftActivityListResult data, int position) {
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setImgView(R.id.iv_img, data.getCover(), R.drawable.vc_default_image_16_9);
    }
}
