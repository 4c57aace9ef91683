/*
 * Drives the text-to-speech service obtained through ARouter against Robolectric's engine shadow.
 * Each callback is recorded by name in events, so the test can check their order across speak,
 * pause, resume and stop. getState reads 1 while a request is under way and 0 once it completes,
 * pauses or stops.
 */
package net.dravator.tts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.service.TtsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TtsServiceTest {
    private final List<String> events = new ArrayList<>();

    private Unit event(String name) {
        events.add(name);
        return Unit.INSTANCE;
    }

    private void speak(TtsService tts, String text) {
        // Only the buffer callback's percent and end are recorded. End equals the text's character
        // count: 7 for the first text and 4 for the second.
        tts.speak(text, true, () -> event("begin"), (percent, begin, end, info) -> event("buffer " + percent + " " + end),
                () -> event("pause"), () -> event("resume"), (percent, begin, end) -> event("progress"),
                error -> event("complete " + error));
    }

    @Test
    public void speaksPausesResumesStopsAtItsSpeedAndIsDestroyed() {
        TtsService tts = ARouter.getInstance().navigation(TtsService.class);
        tts.setSpeechSpeed(100);
        speak(tts, "霍林郭勒欢迎你");
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow does not call the init listener itself, so the test reports a successful init
        // by hand.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idleMainLooper();
        assertEquals("霍林郭勒欢迎你", shadowOf(engine).getLastSpokenText());
        // The rate is read from the engine's private parameter bundle, where a speed of 100
        // arrives as 200.
        assertEquals(200, ((Bundle) ReflectionHelpers.getField(engine, "mParams")).getInt("rate"));
        assertEquals(List.of("begin", "buffer 100 7", "complete null"), events);
        assertEquals(0, tts.getState());

        events.clear();
        speak(tts, "今日要闻");
        assertEquals(1, tts.getState());
        tts.pauseSpeaking();
        assertEquals(0, tts.getState());
        idleMainLooper();
        assertEquals(List.of("pause"), events);
        tts.resumeSpeaking();
        idleMainLooper();
        // Resuming speaks the whole text again, so begin, buffer and complete follow the resume
        // event.
        assertEquals(List.of("pause", "resume", "begin", "buffer 100 4", "complete null"), events);

        events.clear();
        speak(tts, "天气预报");
        tts.stopSpeaking();
        idleMainLooper();
        // Stopping before the looper runs drops the request, so no callback fires at all.
        assertEquals(List.of(), events);
        assertEquals(0, tts.getState());
        tts.destroy();
        assertEquals(true, shadowOf(engine).isShutdown());
    }
}
