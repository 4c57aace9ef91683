// Stand-in for iFlytek MSC's SpeechError (com.iflytek.cloud; not served by any registry): a synthesis error carried
// to SynthesizerListener.onCompleted; its code is the Android TextToSpeech error code behind it.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode) {
        super("语音合成出错");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "（错误码：" + errorCode + "）" : getMessage();
    }
}
