/*
 * Binds each live channel into a row with its name, a "more" link and a nested list of its live
 * items. Tapping a nested item opens that item through NewsNavigator. Tapping "more" opens the
 * live list screen, with the channel's name, its code and its items passed in a bundle.
 */
package app.news.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.LiveChannelListBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import app.launch.NewsNavigator;

import decoration.ListItemDecoration;

import app.base.adapter.BaseListAdapter;

public class LiveChannelAdapter extends BaseListAdapter<LiveChannelListBean, BaseViewHolder> {


    public LiveChannelAdapter(List<LiveChannelListBean> datas) {
        super(R.layout.item_live_channel, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveChannelListBean item) {
        TextView tvChannelName = helper.getView(R.id.tv_channel_name);
        TextView tvMore = helper.getView(R.id.tv_more);
        tvChannelName.setText(item.getName());
        final List liveNewBeans = item.getLocalLiveNewBeans();
        tvMore.setOnClickListener(v -> openLiveList(item, liveNewBeans, v));
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Rows are recycled, so the decoration is added only while none is present. Adding it on
        // every bind would stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListItemDecoration(getContext()));
        }
        // Exactly two items sit side by side in a two-column grid. Any other count, zero included,
        // gets a horizontal scrolling list.
        if (liveNewBeans.size() == 2) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // A new nested adapter is built on each bind, so the nested list always shows the items of
        // the channel now bound.
        LiveNewPreviewAdapter liveNewPreviewAdapter = new LiveNewPreviewAdapter(getContext(), liveNewBeans);
        liveNewPreviewAdapter.setOnItemClickListener((adapter, view, position) -> onChannelItemClick(liveNewPreviewAdapter, adapter, view, position));
        recyclerView.setAdapter(liveNewPreviewAdapter);

    }

    public final void onChannelItemClick(LiveNewPreviewAdapter liveNewPreviewAdapter, BaseListAdapter adapter, View view, int position) {
        NewsNavigator.openLive(getContext(), liveNewPreviewAdapter.getItem(position));
    }

    public static void openLiveList(LiveChannelListBean item, List array, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("STATE", 0);
        bundle.putString("title", item.getName());
        bundle.putString("channel_alias", item.getCode());
        // putParcelableArrayList needs an ArrayList, so the list passed in is cast to one.
        bundle.putParcelableArrayList("liveOnList", (ArrayList) array);
        NewsNavigator.navigate("/news/activity/LiveNewOnListActivity", bundle);
    }
}
