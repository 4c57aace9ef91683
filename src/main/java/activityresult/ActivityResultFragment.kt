package activityresult

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat

/**
 * A fragment without a view that starts an activity for its result and hands the result code and
 * data to a callback. It is added to the activity's platform FragmentManager; the launch starts once
 * the fragment is created, and the owner removes the fragment after the result.
 */
class ActivityResultFragment : Fragment() {
    private var requestCode = 0
    private var intent: Intent? = null
    private var options: ActivityOptionsCompat? = null
    private var onResult: ((Int, Intent?) -> Unit)? = null

    fun launch(
        requestCode: Int,
        intent: Intent,
        options: ActivityOptionsCompat?,
        onResult: (Int, Intent?) -> Unit,
    ) {
        this.requestCode = requestCode
        this.intent = intent
        this.options = options
        this.onResult = onResult
        if (isAdded) start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        start()
    }

    private fun start() {
        val launch = intent ?: return
        intent = null
        startActivityForResult(launch, requestCode, options?.toBundle())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            val callback = onResult ?: return
            onResult = null
            callback(resultCode, data)
        }
    }
}
