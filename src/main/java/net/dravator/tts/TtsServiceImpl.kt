/*
 * Speaks text through the iFlytek synthesizer held by TtsManager under the TtsService route. init
 * creates SpeechUtility with IflyConfig parameters and turns off logging. speak picks a voice by
 * gender, annotates one place name's reading, and maps each SynthesizerListener callback onto the
 * matching optional lambda. Stop, pause and resume reach the same synthesizer, and each is skipped
 * silently when TtsManager has none.
 */
package net.dravator.tts

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.SynthesizerListener
import com.dravator.basic.common.service.TtsService
import com.dravator.basic.dao.utils.AppFeatureConfig
import ttsengine.TtsManager

@Route(path = "/tts/TtsService")
class TtsServiceImpl : TtsService {
    override fun destroy() {
        TtsManager.getInstance().release()
    }

    override fun stopSpeaking() {
        TtsManager.getInstance().synthesizer?.stopSpeaking()
    }

    override fun setSpeechSpeed(speed: Int) {
        TtsManager.getInstance().setSpeed(speed)
    }

    override fun getState(): Int {
        return TtsManager.getInstance().state
    }

    override fun init(context: Context?) {
        SpeechUtility.createUtility(context, IflyConfig.getInitParams())
        Setting.setShowLog(false)
    }

    override fun pauseSpeaking() {
        TtsManager.getInstance().synthesizer?.pauseSpeaking()
    }

    override fun resumeSpeaking() {
        TtsManager.getInstance().synthesizer?.resumeSpeaking()
    }

    override fun speak(
        content: String?,
        female: Boolean,
        onBegin: (() -> Unit)?,
        onBuffer: ((Int, Int, Int, String?) -> Unit)?,
        onPause: (() -> Unit)?,
        onResume: (() -> Unit)?,
        onProgress: ((Int, Int, Int) -> Unit)?,
        onComplete: ((String?) -> Unit)?,
    ) {
        // With a null synthesizer nothing is spoken and no callback fires, not even onComplete.
        TtsManager.getInstance().synthesizer?.apply {
            setParameter(
                "voice_name",
                AppFeatureConfig.getTtsVoiceName(female)
            )
            // Each occurrence of 霍林郭勒 gets a [=le4] annotation, so 去霍林郭勒 becomes 去霍林郭勒[=le4] and
            // the engine uses that reading for the word.
            val text =
                if (content != null && content.contains("霍林郭勒")) content.replace(
                    "霍林郭勒",
                    "霍林郭勒[=le4]"
                )
                else content
            startSpeaking(text, object : SynthesizerListener {
                override fun onSpeakBegin() {
                    onBegin?.invoke()
                }

                override fun onBufferProgress(
                    percent: Int,
                    beginPos: Int,
                    endPos: Int,
                    info: String?,
                ) {
                    onBuffer?.invoke(percent, beginPos, endPos, info)
                }

                override fun onSpeakPaused() {
                    onPause?.invoke()

                }

                override fun onSpeakResumed() {
                    onResume?.invoke()
                }

                override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
                    onProgress?.invoke(percent, beginPos, endPos)
                }

                override fun onCompleted(error: SpeechError?) {
                    // Receives the error's plain description, or null when the error is null.
                    onComplete?.invoke((error?.getPlainDescription(true)))
                }

                // Engine events are not forwarded to any callback.
                override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
                }
            })
        }
    }

}
