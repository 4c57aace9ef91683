/*
 * Gives fragments the same launcher-plus-callback result handling as the activity base, adds a
 * third launcher for picture results, and splits onResume into a first-time lazy-load hook and a
 * later-resume hook. isResumeLoaded decides which hook runs: it becomes true after the first
 * resume and is reset when the view is destroyed, so a recreated view loads again.
 */
package com.dravator.client.ui.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

abstract class AbsBaseFragmentKt : Fragment() {

    var pmsCallBack: ((map: Map<String, Boolean>) -> Unit)? = null

    val pmsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        onPmsResult(it)
    }

    var takePictureBack: ((result: ActivityResult) -> Unit)? = null

    /**
     * Uses the same contract as startActivityLauncher; registering it separately only routes its
     * results to takePictureBack.
     */
    val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onTakePictureResult(it)
        }

    var startActivityBack: ((result: ActivityResult) -> Unit)? = null

    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onStartActivityResult(it)
        }

    private fun onPmsResult(result: Map<String, Boolean>) {
            pmsCallBack?.invoke(result)
    }

    private fun onTakePictureResult(result: ActivityResult) {
            takePictureBack?.invoke(result)
    }

    private fun onStartActivityResult(result: ActivityResult) {
            startActivityBack?.invoke(result)
    }



    var isResumeLoaded = false

    open fun onLazyLoadResume() {

    }

    open fun onResumeLoaded() {

    }

    open fun onPauseLoaded() {

    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume after the view is created runs onLazyLoadResume, and returning
        // from another screen runs onResumeLoaded.
        if (!isResumeLoaded) {
            onLazyLoadResume()
            isResumeLoaded = true
        } else {
            onResumeLoaded()
        }
    }

    override fun onPause() {
        super.onPause()
        onPauseLoaded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isResumeLoaded = false
    }
}
