// Stand-in for iFlytek MSC's SpeechSynthesizer (com.iflytek.cloud; not served by any registry): the members the app
// calls. Android's TextToSpeech speaks the text. Begin, progress (the engine's word ranges) and completion come from
// the engine's utterance events; pause stops the engine and keeps the position, resume speaks on from there. The
// parameter "speed" (0-100, 50 is normal) sets the speech rate; "voice_name" is kept, Android's default voice speaks.
// The SDK's inline text marks ("[=le4]" pronunciations and the like) are taken out, as Android would read them aloud.
// Events reach the listener on the main thread, as the SDK delivers them.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private final TextToSpeech engine;
    private boolean ready;
    private SynthesizerListener listener;
    /** The text of the session under way, null when none. */
    private String text;
    /** Where the engine is in text, and where the current utterance starts. */
    private int position;
    private int offset;
    private boolean paused;
    private int utterance;

    private SpeechSynthesizer(Context context) {
        engine = new TextToSpeech(context, status -> main.post(() -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready && text != null && !paused) {
                speakFrom(position);
            }
        }));
        engine.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                main.post(() -> {
                    if (current(utteranceId) && offset == 0) {
                        listener.onSpeakBegin();
                        listener.onBufferProgress(100, 0, text.length(), null);
                    }
                });
            }

            @Override
            public void onRangeStart(String utteranceId, int start, int end, int frame) {
                main.post(() -> {
                    if (current(utteranceId)) {
                        position = offset + start;
                        listener.onSpeakProgress((offset + end) * 100 / text.length(), offset + start, offset + end);
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                main.post(() -> {
                    if (current(utteranceId)) {
                        SynthesizerListener done = listener;
                        text = null;
                        done.onCompleted(null);
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                onError(utteranceId, TextToSpeech.ERROR);
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                main.post(() -> {
                    if (current(utteranceId)) {
                        SynthesizerListener failed = listener;
                        text = null;
                        failed.onCompleted(new SpeechError(errorCode));
                    }
                });
            }
        });
    }

    /** Null until SpeechUtility.createUtility has run. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer(SpeechUtility.getUtility().context);
        }
        if (listener != null) {
            listener.onInit(0);
        }
        return synthesizer;
    }

    public static SpeechSynthesizer getSynthesizer() {
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (TextUtils.isEmpty(text)) {
            return TextToSpeech.ERROR;
        }
        stopSpeaking();
        this.text = text.replaceAll("\\[[^\\]]*\\]", "");
        this.listener = listener;
        position = 0;
        if (ready) {
            speakFrom(0);
        }
        return 0;
    }

    public void pauseSpeaking() {
        if (text != null && !paused) {
            paused = true;
            utterance++;
            engine.stop();
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (text != null && paused) {
            paused = false;
            if (ready) {
                speakFrom(position);
            }
            listener.onSpeakResumed();
        }
    }

    public void stopSpeaking() {
        text = null;
        paused = false;
        utterance++;
        engine.stop();
    }

    /** Whether a session is under way and not paused. */
    public boolean isSpeaking() {
        return text != null && !paused;
    }

    public boolean destroy() {
        stopSpeaking();
        engine.shutdown();
        synchronized (SpeechSynthesizer.class) {
            synthesizer = null;
        }
        return true;
    }

    private void speakFrom(int from) {
        offset = from;
        String speed = parameters.get("speed");
        engine.setSpeechRate(speed == null ? 1f : Math.max(1, Integer.parseInt(speed)) / 50f);
        engine.speak(text.substring(from), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(++utterance));
    }

    private boolean current(String utteranceId) {
        return text != null && !paused && String.valueOf(utterance).equals(utteranceId);
    }
}
