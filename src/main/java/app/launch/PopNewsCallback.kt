package app.launch

import com.dravator.basic.dao.model.events.FloatEvent
import com.dravator.basic.dao.model.response.news.PopNewsBean
import com.dravator.basic.main.launch.task.TaskResult
import hu.o_2
import iy.c_2
import ku.b_2

class PopNewsCallback(private val task: PopNewsTask, private val resume: (TaskResult) -> Unit) : 
    o_2<PopNewsBean> {

    override fun onSubscribe(d: b_2) {

    }

    /**
     * A FloatEvent is always posted before resuming: (null, null) for no data, (null, empty list)
     * when none are active, otherwise the first active pop and the full list.
     */
    override fun onNext(bean: PopNewsBean) {
        if (bean.getData() == null || bean.getData().isEmpty()) {
            c_2.c().o(FloatEvent(null, null))
        } else {
            val popups = task.filterActivePops(bean)
            if (popups.isEmpty()) {
                c_2.c().o(FloatEvent(null, popups))
            } else {
                c_2.c().o(FloatEvent(popups[0], popups))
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
        c_2.c().o(FloatEvent(null, null))
        
        resume(TaskResult.Next)
    }
}
