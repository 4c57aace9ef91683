/*
 * Channel list that uses TwentyFourHoursAdapter and card dividers, and requests the current
 * channel through newsPresenter. It skips the request when currentChannel() is null.
 */
package app.news.fragment

import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseListAdapter
import app.launch.NewsDividerUtils
import app.news.adapter.TwentyFourHoursAdapter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/news/fragment/TwentyFourHoursFragment")
class TwentyFourHoursFragment: BaseNewsListFragment() {

    override fun getData() {
        currentChannel()?.let { currentChannel ->
            newsPresenter.requestNewsData(true, false, false, currentChannel, pageNum)
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return NewsDividerUtils.getCardNewsListDivider(context)
    }

    override fun getRecyclerAdapter(): BaseListAdapter<*, *> {
        return TwentyFourHoursAdapter()
    }

    /**
     * Each lazy resume shows loading and refreshes the whole list from refreshLayout.
     */
    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }

}
