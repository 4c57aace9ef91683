/*
 * Keeps one RecognizerEngine in a process-wide singleton: start builds a new engine, wires its
 * results to the callback and attaches NuiAliService's recognizer.
 */
package net.dravator.stt

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.service.NuiAliService
import speechdialog.RecognizerEngine

class SttManager private constructor() {
    private var recognizer: RecognizerEngine? = null

    companion object {
        @Volatile
        private var instance: SttManager? = null

        fun getInstance(): SttManager {
            // Double-checked locking on a volatile field, so only one instance is created across
            // threads.
            return instance ?: synchronized(this) {
                instance ?: SttManager().also { instance = it }
            }
        }
    }


    private fun notifyResult(callback: ((String) -> Unit)?, result: String) {
        callback?.invoke(result)
    }


    fun pause() {
        recognizer?.pauseListening()
    }

    fun stop() {
        recognizer?.stopListening()
        // Clearing the field turns later pause and stop calls into no-ops until start runs again.
        recognizer = null
    }

    fun start(context: Context, callback: ((String) -> Unit)?) {
        recognizer = RecognizerEngine(context)
        recognizer?.setOnResultListener { notifyResult(callback, it) }
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        val speechRecognizer =
            ARouter.getInstance().navigation(NuiAliService::class.java).getSpeechRecognizer(context as Activity)
        recognizer?.setSpeechRecognizer(speechRecognizer)
        recognizer?.show()
    }
}
