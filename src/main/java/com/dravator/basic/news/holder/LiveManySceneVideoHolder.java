/*
 * Loads the scene's small cover with a 16:9 placeholder and colours its title by the scene's
 * select flag: the theme colour when selected, the color_33 resource otherwise.
 */
package com.dravator.basic.news.holder;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.ChannelHeaderDelegate;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;

import app.news.ui.LiveManySceneVideoAdapter;

/**
 * A scene of a live with several scenes: its cover and title, the title in the theme colour for the scene shown.
 */
public class LiveManySceneVideoHolder extends ChannelHeaderDelegate<LiveManySceneVideoAdapter, XYBaseViewHolder, LiveReportBean> {
    public LiveManySceneVideoHolder(LiveManySceneVideoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LiveReportBean data, int position) {
        holder.setImgView(R.id.iv_image, data.getLiveCover_s(), R.drawable.vc_default_image_16_9);
        TextView title = holder.getTextView(R.id.tv_title);
        title.setText(data.getTitle());
        // Both branches set a colour because rows are recycled. A row that last showed the
        // selected scene is reset when bound to another.
        title.setTextColor(data.isSelect() ? AppThemeInstance.getInstance().getThemeColor() : ContextCompat.getColor(holder.getContext(), R.color.color_33));
    }
}
