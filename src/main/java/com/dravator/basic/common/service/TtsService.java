package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Text to speech: speaks a text with a female or male voice and reports the session's events.
 */
public interface TtsService extends IProvider {
    void destroy();

    void stopSpeaking();

    void pauseSpeaking();

    void resumeSpeaking();

    /**
     * 语速，0-100，50 为正常语速
     */
    void setSpeechSpeed(int speed);

    /**
     * TtsManager.STATE_IDLE or TtsManager.STATE_SPEAKING.
     */
    int getState();

    void speak(String content, boolean female, Function0<Unit> onBegin,
               Function4<Integer, Integer, Integer, String, Unit> onBuffer, Function0<Unit> onPause,
               Function0<Unit> onResume, Function3<Integer, Integer, Integer, Unit> onProgress,
               Function1<String, Unit> onComplete);
}
