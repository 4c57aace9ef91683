/*
 * Renders each outer item, a list of channels, as one page containing a two-column channel grid.
 * The inner grid's layout manager, spacing and adapter stay on the recycled view and are reused.
 * Each bind only swaps the channel list and the click handler that opens a channel.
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

public class ChannelPageTwoColumnAdapter extends BaseListAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChannelPageTwoColumnAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ChannelBean> channelBeans) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        // Only a view with no layout manager yet gets a grid, so a rebound view keeps its existing
        // grid.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            // A single 10 dp spacing value, added only once because decorations accumulate on a
            // reused view.
            recyclerView.addItemDecoration(new GridSpaceItemDecoration((int) DeviceUtils.dpToPx(getContext(), 10.0F)));
        }

        ChildChannelAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            // This grid uses its own child item layout, different from the three-column pager's.
            adapter = new ChildChannelAdapter(R.layout.item_sy_child_channel);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (ChildChannelAdapter) recyclerView.getAdapter();
        }
        adapter.setList(channelBeans);
        // The clicked channel is taken from the adapter handed to the callback at the clicked
        // position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
                ChannelBean item = (ChannelBean) adapter.getItem(position);
                NewsNavigator.openChannel(ChannelPageTwoColumnAdapter.this.getContext(), item);
            }
        });
    }
}
