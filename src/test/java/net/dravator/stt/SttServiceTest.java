/*
 * Checks start, pause and stop of the speech-to-text service, reading the effect through
 * Robolectric's latest dialog and latest speech recogniser shadows.
 */
package net.dravator.stt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.speech.SpeechRecognizer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.service.SttService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * Speech to text through the provider ARouter finds: the voice dialog listens, pause keeps it, stop
 * ends the recogniser and closes it; another start listens again.
 */
@RunWith(RobolectricTestRunner.class)
public class SttServiceTest {
    @Test
    public void startPauseAndStop() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        SttService stt = ARouter.getInstance().navigation(SttService.class);
        // The callback returns null, which passes for Unit when a Kotlin function type is
        // implemented from Java.
        stt.startRecognition(page, text -> null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Read right after start, this is the recogniser the service created for this session.
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertTrue(dialog.isShowing());
        stt.pauseRecognition();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(recognizer).isDestroyed());
        stt.stopRecognition();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(recognizer).isDestroyed());
        // Pausing after stop and then starting again with a null callback must not throw, and a
        // new dialog shows.
        stt.pauseRecognition();
        stt.startRecognition(page, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
