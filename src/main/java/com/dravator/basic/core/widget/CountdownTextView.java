/*
 * Keeps at most one Android CountDownTimer, aimed at a wall-clock target time. The view never sets
 * its own text; the listener decides what to display on each tick and at the end. Leaving the
 * window cancels the timer, so no ticks arrive after the view is detached.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that counts down to a target time: start() ticks the listener each second with the time left and tells it
 * when the target is reached; a new start replaces the running countdown.
 */
public class CountdownTextView extends AppCompatTextView {
    private long targetTime;
    private OnCountdownListener listener;
    private CountDownTimer timer;

    public interface OnCountdownListener {
        void onTick(long millisUntilFinished, long interval);

        void onFinish();
    }

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView setTargetTime(long targetTime) {
        this.targetTime = targetTime;
        return this;
    }

    public CountdownTextView setOnCountdownListener(OnCountdownListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // Cancelling first stops two timers from driving the same listener at once.
        if (timer != null) {
            timer.cancel();
        }
        // The time left is clamped at zero, so a target already past gives a zero-length timer
        // that goes straight to finishing. A target 5500 ms away ticks at about 5500, 4500 and so
        // on, each second, until it finishes.
        timer = new CountDownTimer(Math.max(0, targetTime - System.currentTimeMillis()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The field is read on each tick, so a listener set after start() still receives
                // the ticks.
                if (listener != null) {
                    listener.onTick(millisUntilFinished, 1000);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
