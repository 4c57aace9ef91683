/*
 * Fetches pop-up news for the current site during launch and passes the parsed result, with the
 * resume callback, to PopNewsCallback. The request runs on the IO scheduler and delivers on the
 * main thread. findActivePop picks the entry whose time window covers the current moment.
 */
package app.launch

import android.content.Context
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.model.response.news.PopNewsBean
import com.dravator.basic.dao.utils.NewsParser
import com.dravator.basic.main.launch.task.LaunchResult
import api.NewsBankApi
import mainthread.MainThreadScheduler
import launcher.LaunchTask
import launcher.TaskCoroutines
import background.IoScheduler

class PopNewsTask2 : LaunchTask {
    override val priority: Int get() = 2
    override val isRequired: Boolean get() = false

    override fun shouldRun(context: Context): Boolean {
        // Skipped when the site is locked or no site id is set, because the request is keyed by
        // that id.
        return !AppThemeInstance.getInstance().isSiteLocked(context) &&
               !AppThemeInstance.getInstance().siteId.isNullOrEmpty()
    }

    override suspend fun run(context: Context): LaunchResult = TaskCoroutines.suspendResume { resume ->
        runPopTask(resume)
    }

    private fun runPopTask(resume: (LaunchResult) -> Unit) {
        val newsPopObservable = RetrofitManager.getInstance().create(NewsBankApi::class.java)
            .getPopNews(AppThemeInstance.getInstance().siteId)
            .map { response -> NewsParser.parsePopNews(response) }
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.main())

        newsPopObservable.subscribe(PopNewsCallback(this, resume))
    }

    fun findActivePop(data: PopNewsBean): PopDataBean? {
        val currentTime = System.currentTimeMillis()
        for (i in 0 until data.data.size) {
            // Both bounds are strict: with startTime 1000 and endTime 2000, a time of 1500
            // matches, but 1000 or 2000 does not. The first match in list order wins, and null
            // means nothing matched.
            if (data.data[i].startTime < currentTime && data.data[i].endTime > currentTime) {
                return data.data[i]
            }
        }
        return null
    }
}
