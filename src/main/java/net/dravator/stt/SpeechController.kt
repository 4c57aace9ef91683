/*
 * Process-wide singleton that opens a voice input dialog, wires a recognizer from a routed service
 * into it, and forwards recognized text to the caller's callback. show replaces the held dialog,
 * release frees and drops it, and pause passes through to it.
 */
package net.dravator.stt

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.service.NuiAliService
import voiceinput.VoiceInputDialog

class SpeechController private constructor() {
    companion object {
        @Volatile
        private var instance: SpeechController? = null

        /**
         * Double-checked locking on the volatile field yields one instance even when first calls
         * run concurrently.
         */
        fun getInstance(): SpeechController {
            return instance
                ?: synchronized(this) {
                    instance ?: SpeechController().also { instance = it }
                }
        }

        internal fun notifyResult(callback: ((String) -> Unit)?, result: String) {
            callback?.invoke(result)
        }
    }

    private var dialog: VoiceInputDialog? = null

    fun show(context: Context, callback: ((String) -> Unit)?) {
        dialog = VoiceInputDialog(context).apply {
            setOnResultListener {
                notifyResult(callback, it)
            }
        }


        // The recognizer comes from the NuiAliService found through ARouter and is created against
        // the context, which must be an Activity.
        val aliServiceProvider = ARouter.getInstance().navigation(NuiAliService::class.java)
        dialog?.setRecognizer(aliServiceProvider.createRecognizer((context as Activity)))


        dialog?.show()
    }

    fun release() {
        dialog?.release()
        dialog = null
    }

    fun pause() {
        dialog?.pause()
    }
}
