/*
 * Shows the system content picker for the given MIME types and returns the chosen Uris through a
 * callback. pickFiles builds an ACTION_GET_CONTENT intent, takes the next value of the shared
 * RequestCodeHolder counter, registers a PickResultCallback on a new LoginHostFragment and then
 * adds that fragment to the activity; the callback gathers the result and removes the fragment
 * again. pickImage narrows this to one image and keeps only the first Uri.
 */
package com.dravator.basic.common.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.result.LoginHostFragment
import app.result.RequestCodeHolder

/** File picker utility using `ACTION_GET_CONTENT` via a ghost fragment. */
object FilePickerUtils {

    /**
     * Show a file picker for the given MIME types and return the picked [Uri]s via [callback] (empty when cancelled).
     */
    fun pickFiles(
        activity: FragmentActivity?,
        allowMultiple: Boolean,
        mimeTypes: Array<String>?,
        callback: (List<Uri>) -> Unit
    ) {
        // With no activity to host the picker, the caller gets an empty list at once, the same as
        // a cancel.
        if (activity == null) {
            callback(emptyList())
            return
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            if (mimeTypes.isNullOrEmpty()) {
                type = "*/*"
            } else if (mimeTypes.size == 1) {
                type = mimeTypes[0]
            } else {
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
        }
        val fm = activity.supportFragmentManager
        val holder = LoginHostFragment()
        intent.putExtra("GHOST_REQUEST_FLAG", true)
        RequestCodeHolder.requestCode = RequestCodeHolder.requestCode + 1
        holder.startForResult(RequestCodeHolder.requestCode, intent, null, PickResultCallback(fm, holder, callback)::onPickResult)
        fm.beginTransaction().add(holder, LoginHostFragment::class.java.simpleName).commit()
    }

    /**
     * Gives the first Uri, or null when the list is empty, as after a cancel.
     */
    private fun deliverUris(callback: (Uri?) -> Unit, uris: List<Uri>) {
        callback(uris.firstOrNull())
    }

    /** Convenience wrapper: only select images (single); delivers null when nothing was picked. */
    fun pickImage(activity: FragmentActivity?, callback: (Uri?) -> Unit) {
        pickFiles(activity, allowMultiple = false, mimeTypes = arrayOf("image/*")) { uris ->
                deliverUris(callback, uris)
        }
    }
    class PickResultCallback(
        val fm: FragmentManager,
        val holder: LoginHostFragment,
        val callback: (List<Uri>) -> Unit
    ) {
        fun onPickResult(resultCode: Int, data: Intent?) {
            if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                // A set keeps insertion order and drops a Uri that arrives in both data and
                // clipData, so a single pick reported both ways yields one entry.
                val result = mutableSetOf<Uri>()
                data.data?.let { result.add(it) }
                data.clipData?.let { clip ->
                    for (i in 0 until clip.itemCount) {
                        clip.getItemAt(i)?.uri?.let { result.add(it) }
                    }
                }
                callback(result.toList())
            } else {
                callback(emptyList())
            }
            // This runs for every result, cancel included, so each call removes its own host
            // fragment.
            fm.beginTransaction().remove(holder).commit()
        }
    }

}
