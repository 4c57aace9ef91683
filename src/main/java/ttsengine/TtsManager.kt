package ttsengine

import com.dravator.basic.common.utils.AppInfoUtils
import com.iflytek.cloud.SpeechSynthesizer

/**
 * Holds the iFlytek synthesizer. It can be had once SpeechUtility has been created (TtsService.init);
 * before that, synthesizer is null.
 */
class TtsManager private constructor() {
    val synthesizer: SpeechSynthesizer?
        get() = SpeechSynthesizer.getSynthesizer()
            ?: SpeechSynthesizer.createSynthesizer(AppInfoUtils.getContext(), null)

    val state: Int
        get() = if (SpeechSynthesizer.getSynthesizer()?.isSpeaking == true) STATE_SPEAKING else STATE_IDLE

    /**
     * 语速，0-100，50 为正常语速
     */
    fun setSpeed(speed: Int) {
        synthesizer?.setParameter("speed", speed.toString())
    }

    fun release() {
        SpeechSynthesizer.getSynthesizer()?.destroy()
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_SPEAKING = 1
        private val instance = TtsManager()

        @JvmStatic
        fun getInstance(): TtsManager = instance
    }
}
