/*
 * Launch step for one site variant that fetches the bind-rank config. It then lets
 * CoverLayerCallback decide whether to show the cover dialog before launch continues.
 */
package app.launch

import android.content.Context
import app.api.UserApi
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.utils.SiteVariantFlags
import com.dravator.basic.main.launch.task.TaskResult
import launcher.LaunchTask
import launcher.TaskCoroutines
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.dravator.basic.common.utils.SpUtils

class StreetGuildBindingTask : LaunchTask {

    override val priority: Int get() = 70

    override val isRequired: Boolean get() = false

    override fun shouldRun(context: Context): Boolean {
        // A key that was never stored defaults to true, so the step runs until something writes
        // false.
        return SiteVariantFlags.isVariantLf() && SpUtils.getBoolean(
            context, "KEY_SHOW_BINDING_STREET_GUILD_DIALOG",
            true
        )
    }

    override suspend fun run(context: Context): TaskResult {
        // The config URL is fixed here. The response is fetched on IO and delivered on the main
        // thread, where CoverLayerCallback may build a dialog.
        return TaskCoroutines.suspendResume { resume ->
            RetrofitManager.getInstance()
                .create(UserApi::class.java)
                .getBindRankConfig("https://cdn.example/json/yw-template.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CoverLayerCallback(context, resume))
        }
    }
}
