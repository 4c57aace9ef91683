package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Speech to text, found by ARouter (a speech engine's provider registers it); with no provider
 * registered ARouter finds none.
 */
interface SttService : IProvider {
    /** Starts listening; the callback gets the recognised text. */
    fun startRecognition(context: Context, callback: ((String) -> Unit)?)

    fun stopRecognition()

    fun pauseRecognition()

    fun startListening(context: Context, callback: (String?) -> Unit) = startRecognition(context, callback)
}
