/*
 * Shows the child channels of the current channel as a tappable list instead of news items.
 * Loading runs through requestChildChannelList, which is called from initData and again on every
 * pull-to-refresh. The presenter answers through handleChannelListByCode, which fills the adapter
 * and closes the refresh and loading states. Tapping an entry opens that channel through
 * NewsNavigator.
 */
package news.fragment;

import android.os.Bundle;
import android.view.View;

import listener.OnItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;

import app.launch.NewsNavigator;

import app.news.adapter.ChildChannelAdapter;
import app.news.fragment.BaseNewsListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.base.adapter.BaseListAdapter;

@Route(path = "/news/fragment/ChildChannelS4")
public class ChildChannelFragment2 extends BaseNewsListFragment {

    @Override
    public BaseListAdapter getRecyclerAdapter() {
        return new ChildChannelAdapter();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // handleChannelListByCode replaces the whole list with one response, so load-more is
        // switched off and only pull-to-refresh reloads.
        refreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
                // The adapter is filled only by handleChannelListByCode with ChannelBean objects,
                // so this cast holds.
                ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
                NewsNavigator.openChannel(requireContext(), channelBean);
            }
        });
    }

    /**
     * Left empty so the base news-list request does nothing here; the data comes from
     * requestChildChannelList instead.
     */
    @Override
    public void requestNewsList() {
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        super.onRefresh(layout);
        requestChildChannelList();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        requestChildChannelList();
    }

    @Override
    public void requestChildChannelList() {
        // Copies the identifying fields of the current channel into the request and allows a
        // cached response to be used.
        ChannelListParams params = new ChannelListParams();
        params.setCode(channel.getAlias());
        params.setJsonPath(channel.getJsonPath());
        params.setUseCache(true);
        params.setLongCode(channel.getLongCode());
        params.setSourceType(channel.getSourceType());
        params.setOtherChannel(channel.getOtherChannelId());
        params.setOtherSite(channel.getOtherSite());
        presenter.requestChannelListByCode(params);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult data) {
        // Replaces both the stored list and the adapter contents, so a refresh never appends. data
        // must be non-null here because getList is called on it directly.
        channelList = data.getList();
        adapter.setData(channelList);
        finishRefreshLayout();
        finishLoading();
    }
}
