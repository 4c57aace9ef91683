package news.fragment;

import android.os.Bundle;
import android.view.View;

import itemclick.ChannelItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;

import app.launch.NewsNavigator;

import channeladapter.ChildChannelAdapter;

import refresh.RefreshLayoutListener;

import recycler.BaseRecyclerAdapter;

@Route(path = "/news/fragment/ChildChannelS4")
public class ChildChannelFragment2 extends BaseNewsListFragment {

    @Override
    public BaseRecyclerAdapter getRecyclerAdapter() {
        return new ChildChannelAdapter();
    }

    @Override
    public void initWidget(Bundle rootView) {
        super.initWidget(rootView);

        // The child channel list arrives in one response, so there is no paging.
        refreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new ChannelItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
                ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
                NewsNavigator.openChannel(requireContext(), channelBean);
            }
        });
    }

    @Override
    public void requestNewsList() {
    }

    @Override
    public void onRefresh(RefreshLayoutListener layout) {
        super.onRefresh(layout);
        // Refresh and first load both refetch the child channel list.
        requestChildChannelList();
    }

    @Override
    public void initData(Bundle rootView) {
        super.initData(rootView);
        requestChildChannelList();
    }

    @Override
    public void requestChildChannelList() {
        ChannelListParams params = new ChannelListParams();
        params.setCode(channel.getAlias());
        params.setJsonPath(channel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channel.getLongCode());
        params.setSourceType(channel.getSourceType());
        params.setOtherChannel(channel.getOtherChannel());
        params.setOtherSite(channel.getOtherSite());
        presenter.requestChannelListByCode(params);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult data) {
        // Replaces the whole list and ends both the refresh and the loading state.
        channelList = data.getList();
        adapter.setData(channelList);
        finishRefreshLayout();
        finishLoading();
    }
}
