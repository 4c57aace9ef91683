/*
 * On the variant site, requests hot words once and lets HotWordsCallback decide whether to show
 * the interest-selection page before the launch continues.
 */
package app.launch

import android.content.Context
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.dao.utils.SiteVariantFlags
import com.dravator.basic.main.launch.task.LaunchResult
import api.NewsBankApi
import io.reactivex.android.schedulers.AndroidSchedulers
import launcher.LaunchTask
import launcher.TaskCoroutines
import io.reactivex.schedulers.Schedulers
import com.dravator.basic.common.http.RetrofitManager

class UserTagTask : LaunchTask {
    override val priority: Int get() = 110
    override val isRequired: Boolean get() = false

    override fun shouldRun(context: Context): Boolean {
        return SiteVariantFlags.isVariantLv() && 
               SpUtils.getBoolean(context, "SHOW_USER_TAG", true)
    }

    override suspend fun run(context: Context): LaunchResult = TaskCoroutines.suspendResume { resume ->
        loadUserTags(context, resume)
    }

    private fun loadUserTags(context: Context, resume: (LaunchResult) -> Unit) {
        // Cleared before the request, so this step is not tried on later launches even if the
        // request fails or returns nothing.
        SpUtils.putBoolean(context, "SHOW_USER_TAG", false)
        
        // Network work runs on the IO scheduler and the callback runs on the main thread, where it
        // adds and removes fragments.
        RetrofitManager.getInstance().create(NewsBankApi::class.java)
            .getHotWords()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HotWordsCallback(context, resume))
    }
}
