package app.result

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Headless fragment that starts one activity for a result and hands the result to its callback. startForResult is
 * called before the fragment is added; the launch happens once the fragment is created.
 */
class LoginHostFragment : Fragment() {
    private var requestCode = 0
    private var intent: Intent? = null
    private var options: Bundle? = null
    private var callback: ((Int, Intent?) -> Unit)? = null

    fun startForResult(requestCode: Int, intent: Intent, options: Bundle?, callback: (Int, Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.options = options
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { startActivityForResult(it, requestCode, options) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            callback?.invoke(resultCode, data)
        }
    }
}
