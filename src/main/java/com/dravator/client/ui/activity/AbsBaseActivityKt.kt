/*
 * Lets subclasses request permissions or start an activity for a result, each through a launcher
 * whose result goes to a callback property set before launching.
 */
package com.dravator.client.ui.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

abstract class AbsBaseActivityKt : AppCompatActivity() {

    var pmsCallBack: ((map: Map<String, Boolean>) -> Unit)? = null

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the result API requires.
     */
    val pmsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        pmsCallBack?.invoke(it)
    }

    var startActivityBack: ((result: ActivityResult) -> Unit)? = null

    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }

}
