/*
 * A dialog that drives an Android SpeechRecognizer. setSpeechRecognizer must be called before
 * show, which opens the dialog and starts free-form listening in Mandarin. The dialog itself is
 * the recogniser's listener. onResults hands the best text to the result callback, and
 * stopListening cancels and destroys the recogniser and closes the dialog. pauseListening ends
 * capture early, while onError only changes the hint and leaves the dialog open.
 */
package speechdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The voice-input dialog: while it shows, the recogniser listens (Chinese); the first text it
 * recognises goes to the result listener and the dialog closes.
 */
public class RecognizerEngine extends Dialog implements RecognitionListener {
    private final TextView hint;
    private SpeechRecognizer recognizer;
    private Function1<? super String, Unit> onResult;

    public RecognizerEngine(Context context) {
        super(context);
        hint = new TextView(context);
        hint.setText("请说话…");
        hint.setTextSize(18);
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(48, 48, 48, 48);
        setContentView(hint);
        // Backing out of the dialog also releases the recogniser, so it is not left listening
        // after the dialog goes.
        setOnCancelListener(dialog -> stopListening());
    }

    public void setOnResultListener(Function1<? super String, Unit> listener) {
        onResult = listener;
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        this.recognizer = recognizer;
        recognizer.setRecognitionListener(this);
    }

    @Override
    public void show() {
        super.show();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        // Needs a recogniser that has been set and not yet released by stopListening, so each set
        // recogniser serves one listening session.
        recognizer.startListening(intent);
    }

    /**
     * Stops taking sound; what was said so far is still recognised.
     */
    public void pauseListening() {
        recognizer.stopListening();
        hint.setText("识别中…");
    }

    public void stopListening() {
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
            // Nulling the field makes a later stopListening call, such as one from the cancel
            // listener, skip the release and only dismiss.
            recognizer = null;
        }
        dismiss();
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // The first entry is the recogniser's most likely text. An empty or missing list, or no
        // listener, gives no callback, but the dialog still closes.
        if (texts != null && !texts.isEmpty() && onResult != null) {
            onResult.invoke(texts.get(0));
        }
        stopListening();
    }

    @Override
    public void onError(int error) {
        // Listening is not restarted, so the dialog stays open with this hint until the user
        // cancels it.
        hint.setText("没有听清，请重试");
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
