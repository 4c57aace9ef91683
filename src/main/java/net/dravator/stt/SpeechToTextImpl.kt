/*
 * Exposes speech recognition as the SttService route by forwarding start, pause and stop to the
 * SttManager singleton, so all callers share one recognizer.
 */
package net.dravator.stt

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.SttService

@Route(path = "/stt/SttService")
class SpeechToTextImpl : SttService {
    override fun stopRecognition() {
        SttManager.getInstance().stop()
    }

    override fun pauseRecognition() {
        SttManager.getInstance().pause()
    }

    override fun startRecognition(context: Context, callback: ((String) -> Unit)?) {
        SttManager.getInstance().start(context, callback)
    }

    override fun init(context: Context?) {

    }


}
