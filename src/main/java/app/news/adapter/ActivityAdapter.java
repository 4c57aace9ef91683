/*
 * Binds activity list items to one of two holders that share the pop-activity layout, choosing the
 * holder from the activityType field rather than from each item. Call setActivityType before the
 * list binds, since both the view type and the item key depend on it.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityHolder;
import com.dravator.basic.core.holder.ActivityRftHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class ActivityAdapter<T> extends BaseTypedAdapter<T, XYBaseViewHolder> {
    public int activityType;

    public ActivityAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.item_pop_activity, ActivityHolder.class);
        registerItemType(2, R.layout.item_pop_activity, ActivityRftHolder.class);
    }


    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    @Override
    public String getItemKey(T item) {
        // Type 1 items must be live activity results and type 2 items RFT activity results,
        // because each is cast to that class. Any other type gives a null key.
        if (activityType == 1) {
            return ((LiveActivityListResult) item).getActivityId();
        } else if (activityType == 2) {
            return ((RftActivityListResult) item).getActivityId();
        }
        return null;
    }

    @Override
    public int getItemViewType(T item) {
        return activityType;
    }
}
