/*
 * These extensions store granted in the receiver's startActivityBack and then launch the intent
 * through its startActivityLauncher. The property holds one callback per receiver, so a second
 * launch before the first result replaces the earlier callback.
 */
package com.dravator.basic.core.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat

fun BaseActivityKt.launchFromActivity(
    intent: Intent,
    granted: (ActivityResult) -> Unit
) {
    this.startActivityBack = { granted(it) }
    startActivityLauncher.launch(intent)
}


fun LazyLoadFragment.launchFromFragment(
    intent: Intent,
    granted: (ActivityResult) -> Unit
) {
    this.startActivityBack = { granted(it) }
    startActivityLauncher.launch(intent)
}
fun LazyLoadFragment.launchFromFragmentWithOptions(
    intent: Intent,
    options: ActivityOptionsCompat,
    granted: (ActivityResult) -> Unit
) {
    this.startActivityBack = { granted(it) }
    startActivityLauncher.launch(intent,options)
}
