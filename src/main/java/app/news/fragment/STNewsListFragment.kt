/*
 * Live-channel list where a user books or cancels a live broadcast from a row. A loaded news
 * result first goes to STNewsListFragmentPresenter, which calls back through ListViewImpl with the
 * live result and a position. Only then is the list filled and the row click listener attached. A
 * click records the live id under its row position and asks the presenter to book (1) or cancel
 * (2). The answer reaches onAdvanceResult, which refreshes that row and updates the local
 * appointment store.
 */
package app.news.fragment

import android.os.Bundle
import android.view.View
import app.base.adapter.BaseListAdapter
import com.dravator.basic.common.utils.FastClickUtils
import app.news.adapter.LiveNewsAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.events.LiveStateEvent
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.presenter.main.STNewsListFragmentPresenter
import com.dravator.basic.dao.wrapper.news.STNewsListFragmentWrapper
import com.dravator.basic.news.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播栏目fragment，支持直播预约
 */
@Route(path = "/news/fragment/STNewsListFragment")
open class STNewsListFragment: BaseNewsListFragment() {

    private var presenter: STNewsListFragmentWrapper.Presenter? = null

    private var reservationManager: LocalDataManager? = null

    /**
     * Position reported with the last live result; onLiveStateChangedEvent refreshes this row.
     */
    private var livePosition = 0

    /**
     * Id from the latest click, used only when no pending id exists for a returned position.
     */
    private var currentLiveId = ""

    /**
     * Live ids of clicks still awaiting a doAdvance answer, keyed by row position; each answer
     * removes its entry, and a second click on the same row overwrites it.
     */
    private val pendingLiveIds = HashMap<Int, String>()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        reservationManager = LocalDataManager(context)
    }

    override fun getRecyclerAdapter(): BaseListAdapter<*, *> {
        return LiveNewsAdapter(context)
    }

    /**
     * Builds the presenter on first use. onReserveClick calls presenter directly, but its listener
     * is attached only after a presenter callback, so this has run by then.
     */
    fun getPresenter(): STNewsListFragmentWrapper.Presenter {
        if (presenter == null) {
            presenter = STNewsListFragmentPresenter(context, ListViewImpl(), this)
        }
        return presenter as STNewsListFragmentWrapper.Presenter
    }

    override fun onNewsContentResult(newsContentResult: NewsContentResult?) {
        // Base handling is deferred until the presenter reports live states, via
        // onLiveResultLoaded.
        getPresenter().requestLiveListByState(newsContentResult)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }

    /**
     * Adding headerCount turns the data position into an adapter position. Status 1 stores the
     * appointment; any other value removes it. Both use the id clicked at that position.
     */
    open fun onAdvanceResult(position: Int, status: Int) {
        // Example: a click on row 3 stores pendingLiveIds[3], so the answer for position 3 uses
        // that id even if another row was clicked since; currentLiveId is only the fallback.
        val liveId = pendingLiveIds.remove(position) ?: currentLiveId
        adapter.notifyItemChanged(position + adapter.headerCount, LiveNewsAdapter.PAYLOAD_ADVANCE)
        if (status == 1) {
            reservationManager?.saveAppointment(liveId)
            ToastUtils.showShort("预约成功")
        } else {
            reservationManager?.removeAppointment(liveId)
            ToastUtils.showShort("已取消预约")
        }
    }

    private fun setLivePosition(position: Int) {
        this.livePosition = position
    }

    open fun onLiveResultLoaded(newsContentResult: NewsContentResult?) {
        super.onNewsContentResult(newsContentResult)
        // The listener is set again on every load, replacing the earlier one.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onReserveClick(adapter, view, position)
        }
    }

    private fun onReserveClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        // Repeated fast clicks are ignored, and only the operate view acts. The first content
        // entry's live bean decides the id; rows without one do nothing.
        if (!FastClickUtils.isFastClick()) {
            if (view.id == R.id.group_iv_operate_first) {
                val item = adapter.getItem(position) as NewsItemBean
                item.styleCardBean?.contentList?.get(0)?.newLiveBean?.let { liveBean ->
                    currentLiveId = liveBean.id
                    pendingLiveIds[position] = currentLiveId
                    // An id already stored locally means the click cancels (2); otherwise it books
                    // (1).
                    if (reservationManager?.isAppointed(currentLiveId) == true) {
                        //取消
                        presenter?.doAdvance(currentLiveId, position, 2)
                    } else {
                        //预约
                        presenter?.doAdvance(currentLiveId, position, 1)
                    }
                }
            }
        }
    }

    override fun handleError(main: Boolean, error: String?, errorCode: Int, requestType: String?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onLiveStateChangedEvent(event: LiveStateEvent?) {
        event?.mainId?.let {
            adapter.notifyItemChanged(livePosition + adapter.headerCount, LiveNewsAdapter.PAYLOAD_ADVANCE)
        }
    }

    inner class ListViewImpl : STNewsListFragmentWrapper.View {
        override fun handleLiveResult(newsContentResult: NewsContentResult?, position: Int) {
            onLiveResultLoaded(newsContentResult)
            setLivePosition(position)
        }
        override fun handleDoAdvance(position: Int, status: Int) {
            onAdvanceResult(position, status)
        }

        override fun handleError(main: Boolean, error: String?, errorCode: Int, requestType: String?) {
        }

        override fun setPresenter(presenter: STNewsListFragmentWrapper.Presenter?) {
        }
    }

}
