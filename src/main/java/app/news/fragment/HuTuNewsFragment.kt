/*
 * Channel list of atlas cards that loads the current channel through newsPresenter. Each result
 * requests the child channels, updates the no-more-data state, shows the items and clears the
 * loading state.
 */
package app.news.fragment

import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseListAdapter
import app.launch.NewsDividerUtils
import app.news.adapter.NewsAtlasAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.news.NewsContentResult

@Route(path = "/news/fragment/HuTuNewsFragment")
class HuTuNewsFragment: BaseNewsListFragment() {

    override fun getData() {
        // No request is made when currentChannel() returns null.
        currentChannel()?.let { currentChannel ->
            newsPresenter.requestNewsData(true, false, false, currentChannel, pageNum)
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return NewsDividerUtils.getCardNewsListDivider(context)
    }

    override fun getRecyclerAdapter(): BaseListAdapter<*, *> {
        return NewsAtlasAdapter(context)
    }

    override fun handleNewsListResult(result: NewsContentResult) {
        requestChildChannelList()
        noMoreData(result.noMoreData())
        handleNewsList(result.list)
        hideLoadingState()
    }

    /**
     * Each lazy resume shows the loading state and refreshes the whole list.
     */
    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }

}
