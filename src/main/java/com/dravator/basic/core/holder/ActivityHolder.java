/*
 * The activity list adapter hands each row of this type to bindData. bindData writes the entry's
 * title into tv_title and loads its cover into iv_img, passing the 16:9 default drawable along
 * with the cover URL.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.ActivityAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;

/**
 * An activity of a live in the activity pop-up: its cover and title.
 */
public class ActivityHolder extends ChannelHeaderDelegate<ActivityAdapter, XYBaseViewHolder, LiveActivityListResult> {
    public ActivityHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LiveActivityListResult data, int position) {
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setImgView(R.id.iv_img, data.getCover(), R.drawable.vc_default_image_16_9);
    }
}
