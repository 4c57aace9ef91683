/*
 * Each page item holds one sublist of channels and shows it in a nested three-column grid; tapping
 * a channel there opens it through NewsNavigator. The nested RecyclerView's layout manager,
 * spacing decoration and ChildChannelAdapter are created only on the first bind of a page view and
 * reused afterwards. The data and the click listener are reset on every bind.
 */
package app.news.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.List;

import listener.OnItemClickListener;
import app.launch.NewsNavigator;
import decoration.GridSpaceItemDecoration;
import app.base.adapter.BaseListAdapter;

public class ChildChannelPagerAdapter extends BaseListAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChildChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // These checks keep a recycled page view from being set up twice. Without the decoration
        // count check, each bind would add another decoration and the spacing would keep growing.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            GridSpaceItemDecoration gridItemDecoration = new GridSpaceItemDecoration((int) DeviceUtils.dp2px(getContext(), 4.0F), (int) DeviceUtils.dp2px(getContext(), 8.0F));
            recyclerView.addItemDecoration(gridItemDecoration);
        }
        BaseListAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new ChildChannelAdapter(R.layout.item_rc_child_channel);
            recyclerView.setAdapter(adapter);
        } else {
            // The cast assumes the inner adapter is the ChildChannelAdapter installed on the first
            // bind.
            adapter = (ChildChannelAdapter) recyclerView.getAdapter();
        }
        // The inner adapter receives this page's sublist, so positions in the click callback index
        // into the current page.
        adapter.setNewData(item);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
                // The channel is read from the adapter passed to the callback, which is the inner
                // grid adapter.
                ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
                NewsNavigator.openChannel(getContext(), channelBean);
            }
        });
    }
}
