/*
 * Lists life-circle users as rows with an avatar and a username. Null items return early without
 * binding anything.
 */
package app.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.LifeCircleUserBean;

import java.util.List;

import app.base.adapter.BaseListAdapter;

public class LifeCircleUserAdapter extends BaseListAdapter<LifeCircleUserBean, BaseViewHolder> {


    public LifeCircleUserAdapter(List<LifeCircleUserBean> data) {
        super(R.layout.news_item_life_circle_user_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LifeCircleUserBean item) {
        if (item == null) {
            return;
        }
        ImageView imageView = helper.getView(R.id.iv_avatar);
        // The avatar goes through ImageLoader's avatar path, with the circle replacement drawable
        // as fallback.
        ImageLoader.displayAvatar(3, imageView.getContext(), imageView, item.getHeadimg(), R.drawable.ic_circle_replace);
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getUsername());
    }

    /**
     * Each position reports a distinct view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
