/*
 * Launch step that fetches pop news from the theme's configured URL and parses it. It hands the
 * result to PopNewsCallback, which publishes events and resumes launch. shouldRun skips the step
 * when the theme hides popups or the URL is null or empty.
 */
package app.launch

import android.content.Context
import api.NewsBankApi
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.model.response.news.PopNewsBean
import com.dravator.basic.dao.utils.JsonParseUtils
import com.dravator.basic.main.launch.task.TaskResult
import launcher.LaunchTask
import launcher.TaskCoroutines
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PopNewsTask : LaunchTask {
    override val priority: Int get() = 1

    override val isRequired: Boolean get() = false

    override fun shouldRun(context: Context): Boolean {
        return !(AppThemeInstance.getInstance().shouldHidePopup(context) || AppThemeInstance.getInstance().getPopNewsUrl() == null || AppThemeInstance.getInstance()
            .getPopNewsUrl().isEmpty())
    }

    override suspend fun run(context: Context): TaskResult {
        // The request and parsing run on the IO scheduler; the callback runs on the main thread.
        return TaskCoroutines.suspendResume { resume ->
            RetrofitManager.getInstance()
                .create(NewsBankApi::class.java)
                .getPopNews(AppThemeInstance.getInstance().getPopNewsUrl())
                .map { response ->
                    JsonParseUtils.parsePopNews(response)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(PopNewsCallback(this, resume))
        }
    }

    /**
     * Keeps the pops whose display window contains the current time.
     */
    fun filterActivePops(bean: PopNewsBean): List<PopDataBean> {
        val popDataBeans = mutableListOf<PopDataBean>()

        if (bean.getData() != null && !bean.getData().isEmpty()) {
            // The clock is read once, so every pop is tested against the same instant.
            val currentTimeMillis = System.currentTimeMillis()
            for (i in bean.getData().indices) {
                // Both bounds are strict. With now = 1000, a pop starting or ending at 1000 is
                // dropped, while start 999 and end 1001 is kept.
                if (bean.getData()[i].getStartTime() < currentTimeMillis &&
                    bean.getData()[i].getEndTime() > currentTimeMillis
                ) {
                    popDataBeans.add(bean.getData()[i])
                }
            }
        }
        // Input order is kept. The list is empty when data is null or empty, or when no pop is
        // active.
        return popDataBeans
    }
}
