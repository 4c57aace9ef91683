/*
 * Opens the routed login screen from three kinds of host and maps its result code to a success,
 * cancel or failure callback. The two activity extensions store a result callback on the host and
 * then launch through the host's own launcher. The FragmentActivity path instead adds a
 * LoginHostFragment that receives the result, and the fragment is removed once any result arrives.
 * Only RESULT_OK, RESULT_CANCELED and -2 are handled, and any other code runs no callback.
 */
package app.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import app.result.LoginHostFragment
import app.result.RequestCodeHolder
import app.share.Router
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.client.ui.activity.AbsBaseActivityKt

fun BaseActivityKt.loginForBaseActivity(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    bundle: Bundle?
) {
    // This replaces any earlier callback, so the next result reaches only the callbacks from the
    // latest login request.
    startActivityBack = {
        onLoginResult(loginSuccess, loginFailure, loginCancel, it)
    }
    startLogin(bundle)
}

fun AbsBaseActivityKt.loginForAbsActivity(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    bundle: Bundle?
) {
    startActivityBack = {
        onAbsLoginResult(loginSuccess, loginFailure, loginCancel, it)
    }
    startLogin(bundle)
}

/**
 * Resolves the login activity class from Router on each call and copies the caller's extras onto
 * the intent. A null bundle launches the intent with no extras.
 */
private fun BaseActivityKt.startLogin(bundle: Bundle?) {
    val clazz = Router.loginRoute().destination
    val intent = Intent(this, clazz)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivityLauncher.launch(intent)
}

private fun AbsBaseActivityKt.startLogin(bundle: Bundle?) {
    val clazz = Router.loginRoute().destination
    val intent = Intent(this, clazz)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivityLauncher.launch(intent)
}

private fun onLoginResult(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    result: ActivityResult) {
    // Example: a login screen that finishes with -2 calls only loginFailure, while a code such as
    // 5 matches no branch and runs nothing.
    when (result.resultCode) {
        Activity.RESULT_OK -> {
            loginSuccess()
        }
        Activity.RESULT_CANCELED -> {
            loginCancel()
        }
        // login failed
        -2 -> {
            loginFailure()
        }
        else -> {
        }
    }
}

private fun onAbsLoginResult(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    result: ActivityResult
) {
    when (result.resultCode) {
        Activity.RESULT_OK -> {
            loginSuccess()
        }
        Activity.RESULT_CANCELED -> {
            loginCancel()
        }
        // login failed
        -2 -> {
            loginFailure()
        }
        else -> {
        }
    }
}


fun loginForFragmentActivity(
    fragmentActivity: FragmentActivity,
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    bundle: Bundle?
) {
    val clazz = Router.loginRoute().destination
    val intent = Intent(fragmentActivity, clazz)
    if (bundle != null) {
        intent.putExtras(bundle)
    }

    val fragmentManager = fragmentActivity.supportFragmentManager
    val loginHostFragment = LoginHostFragment()
    // Only this path sets GHOST_REQUEST_FLAG on the intent. The activity-extension paths do not
    // set it.
    intent.putExtra("GHOST_REQUEST_FLAG", true)
    // The shared counter is increased before it is read, so each launch gets a new code. For
    // example, a counter at 3 gives this request 4.
    RequestCodeHolder.requestCode++
    val requestCode = RequestCodeHolder.requestCode
    // The result data argument is ignored. The fragment is removed after every result, including
    // codes that are not handled.
    loginHostFragment.startForResult(requestCode, intent, null) { resultCode, _ ->
        when (resultCode) {
            Activity.RESULT_OK -> {
                loginSuccess()
            }
            Activity.RESULT_CANCELED -> {
                loginCancel()
            }
            // login failed
            -2 -> {
                loginFailure()
            }
            else -> {
            }
        }
        // 结束用完的
        fragmentManager.beginTransaction().remove(loginHostFragment).commit()
    }
    // Adds the fragment by tag, with no container, after its callback is set up. commit() is
    // asynchronous, so the fragment attaches on a later main-thread pass.
    fragmentManager.beginTransaction().add(loginHostFragment, LoginHostFragment::class.java.simpleName).commit()
}
