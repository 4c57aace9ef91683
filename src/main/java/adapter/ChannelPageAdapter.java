/*
 * Shows a list of channel pages, each bound as its own grid of channels. The outer adapter holds
 * one list per page, and on each bind it gives that page's RecyclerView a fresh grid layout and a
 * fresh ChildChannelAdapter over the page's channels.
 */
package adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;

import java.util.List;

import app.base.adapter.BaseListAdapter;
import app.launch.NewsNavigator;
import app.news.adapter.ChildChannelAdapter;

/**
 * The pages of a channel-navigation pager: each page is a grid of its channels, spanCount to a line (by default the
 * navigation's items per line), and a tap opens the channel.
 */
public class ChannelPageAdapter extends BaseListAdapter<List<ChannelBean>, BaseViewHolder> {
    /**
     * The number of columns in each page's grid. It is fixed when the adapter is built, so a later
     * config change reaches only adapters built after it.
     */
    private final int spanCount;

    public ChannelPageAdapter(List<List<ChannelBean>> pages) {
        this(pages, AppFeatureConfig.getCenterNavLineItemNum());
    }

    public ChannelPageAdapter(List<List<ChannelBean>> pages, int spanCount) {
        super(R.layout.recycler_item_child_channel_pager, pages);
        this.spanCount = spanCount;
    }

    public void updateData(List<List<ChannelBean>> pages) {
        setList(pages);
    }

    @Override
    protected void convert(BaseViewHolder holder, List<ChannelBean> channels) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A new layout manager and inner adapter are made on every bind, so a recycled page view
        // never keeps the previous page's channels.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        ChildChannelAdapter adapter = new ChildChannelAdapter();
        adapter.setList(channels);
        adapter.setOnItemClickListener((pageAdapter, view, position) ->
                NewsNavigator.openChannel(getContext(), (ChannelBean) pageAdapter.getItem(position)));
        recyclerView.setAdapter(adapter);
    }
}
