package net.dravator.tts

import android.os.Bundle
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

/**
 * Adapts SynthesizerListener to optional Kotlin callbacks; a null callback turns that event into a
 * no-op.
 */
internal class SpeechListener(
    private val onBegin: (() -> Unit)?,
    private val onBufferProgress: ((percent: Int, beginPos: Int, endPos: Int, info: String?) -> Unit)?,
    private val onPaused: (() -> Unit)?,
    private val onResumed: (() -> Unit)?,
    private val onProgress: ((percent: Int, beginPos: Int, endPos: Int) -> Unit)?,
    private val onCompleted: ((error: String?) -> Unit)?
) :
    SynthesizerListener {
    override fun onBufferProgress(p0: Int, p1: Int, p2: Int, p3: String?) {
        onBufferProgress?.invoke(p0, p1, p2, p3)
    }

    override fun onCompleted(p0: SpeechError?) {
        // Success arrives as a null error, so onCompleted gets null; a failure passes the error's
        // plain description.
        onCompleted?.invoke(p0?.getPlainDescription(true))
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

    override fun onSpeakProgress(p0: Int, p1: Int, p2: Int) {
        onProgress?.invoke(p0, p1, p2)
    }

    /**
     * Other synthesizer events are ignored.
     */
    override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {

    }

}
