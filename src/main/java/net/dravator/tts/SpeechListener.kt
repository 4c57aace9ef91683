/*
 * Adapter from the speech synthesizer listener interface to optional Kotlin lambdas. Each callback
 * forwards its arguments to the matching lambda and does nothing when that lambda is null.
 */
package net.dravator.tts

import android.os.Bundle
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

internal class SpeechListener(
    private val onBegin: (() -> Unit)?,
    private val onBufferProgress: ((percent: Int, beginPos: Int, endPos: Int, info: String?) -> Unit)?,
    private val onPaused: (() -> Unit)?,
    private val onResumed: (() -> Unit)?,
    private val onProgress: ((percent: Int, beginPos: Int, endPos: Int) -> Unit)?,
    private val onCompleted: ((error: String?) -> Unit)?
) :
    SynthesizerListener {
    override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
        onBufferProgress?.invoke(percent, beginPos, endPos, info)
    }

    override fun onCompleted(error: SpeechError?) {
        // A null error passes null; otherwise the lambda receives the error's plain description
        // text.
        onCompleted?.invoke(error?.getPlainDescription(true))
    }

    override fun onSpeakBegin() {
        onBegin?.invoke()
    }

    override fun onSpeakPaused() {
        onPaused?.invoke()
    }

    override fun onSpeakResumed() {
        onResumed?.invoke()
    }

    override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
        onProgress?.invoke(percent, beginPos, endPos)
    }

    /**
     * Extra synthesizer events are ignored.
     */
    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {

    }

}
