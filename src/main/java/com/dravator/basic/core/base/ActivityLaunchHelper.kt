/*
 * Extension helpers that store a one-shot result callback on the host activity or fragment, then
 * fire that host's pre-registered StartActivityForResult launcher, so the result comes back
 * through the stored callback.
 */
package com.dravator.basic.core.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat

fun BaseActivityKt.startActivityForResultWithCallback(intent: Intent, callback: (ActivityResult) -> Unit) {
    // This overwrites any earlier callback, so if two launches overlap, only the latest one's
    // callback sees the result.
    startActivityBack = {
        callback.invoke(it)
    }
    startActivityLauncher.launch(intent)
}


fun LazyLoadFragment.startFragmentActivityWithOptions(intent: Intent, options: ActivityOptionsCompat, callback: (ActivityResult) -> Unit) {
    startActivityBack = {
        callback.invoke(it)
    }
    // The options go with the launch request, for example to set transition animations.
    startActivityLauncher.launch(intent, options)
}

fun LazyLoadFragment.startFragmentActivityForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
    startActivityBack = {
        callback.invoke(it)
    }
    startActivityLauncher.launch(intent)
}
