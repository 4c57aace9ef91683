/*
 * Binds each page of community channels into its own grid. Every bind gives the page's
 * RecyclerView a new GridLayoutManager and a new CommunityChannelAdapter over that page's list.
 */
package adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;

import java.util.List;

import app.base.adapter.BaseListAdapter;
import app.news.adapter.CommunityChannelAdapter;

/**
 * The pages of the community navigation: each page is a grid of its community channels, the navigation's items
 * per line.
 */
public class CommunityChannelPagerAdapter extends BaseListAdapter<List<CommunityChannelBean>, BaseViewHolder> {

    public CommunityChannelPagerAdapter(List<List<CommunityChannelBean>> pages) {
        super(R.layout.recycler_item_child_channel_pager, pages);
    }

    @Override
    protected void convert(BaseViewHolder holder, List<CommunityChannelBean> channels) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // The column count is read from AppFeatureConfig on each bind rather than stored, so pages
        // bound later follow its current value.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), AppFeatureConfig.getCenterNavLineItemNum()));
        recyclerView.setAdapter(new CommunityChannelAdapter(getContext(), channels));
    }
}
