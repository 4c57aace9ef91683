/*
 * Observer for the bind-rank config request that either shows a cover image dialog or lets launch
 * move on. onNext and onError each end by calling resume with Next; when the dialog is shown, that
 * call waits for its dismissal.
 */
package app.launch

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig
import com.dravator.basic.main.launch.task.TaskResult
import app.ui.StreetGuildDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CoverLayerCallback(
    private val context: Context,
    private val resume: (TaskResult) -> Unit
) : Observer<BindRankModilarConfig> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(result: BindRankModilarConfig) {
        // The dialog appears only when enabled equals 1 and the image is non-empty; enabled 1 with
        // an empty image goes straight to Next.
        if (result.getEnabled() == 1 && !TextUtils.isEmpty(result.getCoverLayerImage())
        ) {
            // The context must be an Activity, or this cast throws.
            StreetGuildDialog(
                context as Activity,
                result.getCoverLayerImage()
            ).apply {
                setOnDismissListener {
                    resume(TaskResult.Next)
                }
            }.show()
        } else {
            resume(TaskResult.Next)
        }
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        resume(TaskResult.Next)
    }

}
