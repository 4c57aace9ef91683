package app.launch

import com.dravator.basic.dao.model.events.FloatEvent
import com.dravator.basic.dao.model.response.news.PopNewsBean
import com.dravator.basic.main.launch.task.TaskResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class PopNewsCallback(private val task: PopNewsTask, private val resume: (TaskResult) -> Unit) : 
    Observer<PopNewsBean> {

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * A FloatEvent is always posted before resuming: (null, null) for no data, (null, empty list)
     * when none are active, otherwise the first active pop and the full list.
     */
    override fun onNext(bean: PopNewsBean) {
        if (bean.getData() == null || bean.getData().isEmpty()) {
            EventBus.getDefault().postSticky(FloatEvent(null, null))
        } else {
            val popups = task.filterActivePops(bean)
            if (popups.isEmpty()) {
                EventBus.getDefault().postSticky(FloatEvent(null, popups))
            } else {
                EventBus.getDefault().postSticky(FloatEvent(popups[0], popups))
            }
        }
        
        resume(TaskResult.Next)
    }

    override fun onComplete() {

    }

    /**
     * An error posts the same (null, null) event as empty data and still continues.
     */
    override fun onError(e: Throwable) {
        EventBus.getDefault().postSticky(FloatEvent(null, null))
        
        resume(TaskResult.Next)
    }
}
