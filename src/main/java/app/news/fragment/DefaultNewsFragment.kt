/*
 * Shows a channel's news as one fixed list with no pull-to-refresh or load-more. getData uses a
 * feature flag to choose between two fetch paths: a one-off NewsListPresenter, or the base class's
 * newsPresenter. The one-off path sends channelBean, pageNum and pageSize as request params. It
 * passes the returned list to handleNewsList, and calls showNoContent on an error or a null
 * result.
 */
package app.news.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseListAdapter
import app.news.ui.FlashHotNewsAdapter
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.utils.AppFeatureConfig
import com.dravator.basic.dao.wrapper.news.NewsListWrapper
import com.dravator.basic.news.R
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ListDividerDecoration

class DefaultNewsFragment : BaseNewsListFragment() {

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Both gestures are switched off after the base setup, so data arrives only through
        // getData and never pages; noMoreData is left empty to match.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
    }

    fun requestNewsList2() {
        val params = NewsContentListParams().apply {
            channelId = channelBean.id
            pageNum = this@DefaultNewsFragment.pageNum
            pageSize = this@DefaultNewsFragment.pageSize
        }
        // Each call builds a new presenter and anonymous view; the presenter is not stored, so
        // setPresenter has nothing to keep.
        NewsListPresenter(context, object : NewsListWrapper.View {
            override fun setPresenter(presenter: NewsListWrapper.Presenter?) {}

            override fun handleError(main: Boolean, error: String?, errorCode: Int, requestType: String?) {
                showNoContent()
            }

            override fun handleNewsListResponse(newsContentResult: NewsContentResult?) {
                newsContentResult?.let {
                    handleNewsList(newsContentResult.list)
                } ?: run {
                    showNoContent()
                }
            }
        }).requestNewsList(params)
    }

    override fun noMoreData(noMoreData: Boolean) {

    }

    override fun getData() {
        if (AppFeatureConfig.shouldUsePublishTimeSort()) {
            requestNewsList2()
        } else {
            newsPresenter?.requestNewsData(
                false,
                false,
                false,
                channelBean,
                pageNum
            )
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        // Dividers are size_1 thick in the theme background colour and are drawn after the last
        // row too.
        return ListDividerDecoration.Builder(context)
                .colorResId(R.color.theme_big_bg_color)
                .sizeResId(R.dimen.size_1)
                .showLastDivider()
                .build()
    }

    override fun getRecyclerAdapter(): BaseListAdapter<*, *> {
        return FlashHotNewsAdapter()
    }

}
