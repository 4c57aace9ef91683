/*
 * Receives the parsed pop news response and publishes sticky FloatEvent and PopEvent values for
 * subscribers that register later. It uses PopNewsTask.filterActivePops to keep only pops inside
 * their time window.
 */
package app.launch

import com.dravator.basic.dao.model.events.FloatEvent
import com.dravator.basic.dao.model.events.PopEvent
import com.dravator.basic.dao.model.response.news.PopNewsBean
import com.dravator.basic.main.launch.task.TaskResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Every outcome posts one PopEvent and resumes with Next, so an empty or failed request never
 * holds up launch.
 */
class PopNewsCallback(private val task: PopNewsTask, private val resume: (TaskResult) -> Unit) : 
    Observer<PopNewsBean> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(bean: PopNewsBean) {
        // A null or empty data list posts both events with nulls, the same as onError does.
        if (bean.getData() == null || bean.getData().isEmpty()) {
            EventBus.getDefault().postSticky(FloatEvent(null, null))
            // 没有pop数据
            EventBus.getDefault().postSticky(PopEvent(null))
        } else {
            val popups = task.filterActivePops(bean)
            // When filtering leaves nothing, FloatEvent gets a null first pop together with the
            // empty list, not null; otherwise it gets the first active pop and the full filtered
            // list.
            if (popups.isEmpty()) {
                EventBus.getDefault().postSticky(FloatEvent(null, popups))
            } else {
                EventBus.getDefault().postSticky(FloatEvent(popups[0], popups))
            }
            // 找到有效的pop
            val activePops = popups.firstOrNull()
            // Null when no pop is active.
            EventBus.getDefault().postSticky(PopEvent(activePops))
        }
        
        // 这个任务不阻塞，直接继续
        resume(TaskResult.Next)
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        EventBus.getDefault().postSticky(FloatEvent(null, null))
        EventBus.getDefault().postSticky(PopEvent(null))
        
        resume(TaskResult.Next)
    }
}
