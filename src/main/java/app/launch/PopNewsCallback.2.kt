package app.launch

import com.dravator.basic.dao.model.events.PopEvent
import com.dravator.basic.dao.model.response.news.PopNewsBean
import com.dravator.basic.main.launch.task.LaunchResult
import reactive.ObserverCallback
import events.EventBusHelper
import disposables.DisposableHolder

/**
 * Every outcome posts one PopEvent and resumes with Continue, so an empty or failed request never
 * holds up launch.
 */
class PopNewsCallback(private val task: PopNewsTask2, private val resume: (LaunchResult) -> Unit) : ObserverCallback<PopNewsBean> {
    
    override fun onSubscribe(d: DisposableHolder) {}

    override fun onNext(popNewsBean: PopNewsBean) {
        if (popNewsBean.data != null && popNewsBean.data.isNotEmpty()) {
            // 找到有效的pop
            val activePops = task.findActivePop(popNewsBean)
            // activePops is null when no pop is inside its time window, which is the same event as
            // having no data.
            EventBusHelper.getDefault().post(PopEvent(activePops))
        } else {
            // 没有pop数据
            EventBusHelper.getDefault().post(PopEvent(null))
        }
        
        // 这个任务不阻塞，直接继续
        resume(LaunchResult.Continue)
    }

    override fun onError(e: Throwable) {
        EventBusHelper.getDefault().post(PopEvent(null))
        resume(LaunchResult.Continue)
    }

    override fun onComplete() {}
}
