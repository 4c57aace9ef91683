/*
 * Lists leaders with two view types registered against one holder class: type 0 uses the larger
 * layout for the first item, and type 1 uses another layout for all the rest.
 */
package io;

import android.content.Context;

import app.news.adapter.BaseTypedAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderItemHolder;

public class LeaderAdapter extends BaseTypedAdapter<LeaderBean, XYBaseViewHolder> {

    public LeaderAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_max_leader, LeaderItemHolder.class);
        addItemType(1, R.layout.item_other_leader, LeaderItemHolder.class);
    }

    @Override
    public int getItemType(LeaderBean leaderBean) {
        // The type comes from indexOf, so any later item equal to the first also gets type 0, and
        // an item not found (-1) gets type 1.
        int position = getData().indexOf(leaderBean);
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public String getItemKey(LeaderBean item) {
        // No item key is provided for any leader.
        return null;
    }
}
