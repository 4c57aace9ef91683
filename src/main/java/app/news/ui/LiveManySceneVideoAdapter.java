/*
 * A typed adapter for live report entries. Every item reports view type 1, so all rows use
 * LiveManySceneVideoHolder with one layout, and items are keyed by their id.
 */
package app.news.ui;

import android.content.Context;

import app.news.adapter.BaseTypedAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.holder.LiveManySceneVideoHolder;

public class LiveManySceneVideoAdapter extends BaseTypedAdapter<LiveReportBean, XYBaseViewHolder> {
    public LiveManySceneVideoAdapter(Context mContext) {
        super(mContext);

        registerItemType(1, R.layout.item_live_manu_scene_video, LiveManySceneVideoHolder.class);
    }

    @Override
    public String getItemKey(LiveReportBean item) {
        return item.getId();
    }

    @Override
    public int getItemViewType(LiveReportBean item) {
        return 1;
    }
}
