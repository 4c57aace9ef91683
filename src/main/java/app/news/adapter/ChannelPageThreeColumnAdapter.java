/*
 * Shows each outer row as a page holding a nested three-column grid of channels, where every outer
 * item is itself a list of channels. Binding sets up the inner RecyclerView only the first time a
 * view is used, then refills the inner adapter and sends channel clicks to the channel screen.
 */
package app.news.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;
import decoration.GridSpaceItemDecoration;
import app.launch.NewsNavigator;
import listener.OnItemClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.List;

public class ChannelPageThreeColumnAdapter extends BaseListAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChannelPageThreeColumnAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ChannelBean> channelBeans) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        // The layout manager, spacing decoration and inner adapter stay on the recycled view, so
        // each is created only when absent. Adding the decoration on every bind would stack the
        // spacing.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            // Passes 9 dp and 3 dp of spacing, each converted to pixels and truncated to an int.
            recyclerView.addItemDecoration(new GridSpaceItemDecoration((int) DeviceUtils.dpToPx(getContext(), 9.0F),
                    (int) DeviceUtils.dpToPx(getContext(), 3.0F)));
        }

        ChildChannelAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new ChildChannelAdapter(R.layout.item_tz_child_channel);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (ChildChannelAdapter) recyclerView.getAdapter();
        }
        adapter.setList(channelBeans);
        // The listener is replaced on every bind. It reads the clicked channel from the inner
        // adapter passed to it, not from channelBeans.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
                ChannelBean item = (ChannelBean) adapter.getItem(position);
                NewsNavigator.openChannel(ChannelPageThreeColumnAdapter.this.getContext(), item);
            }
        });
    }
}
