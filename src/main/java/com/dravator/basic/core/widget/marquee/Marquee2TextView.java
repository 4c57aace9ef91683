package com.dravator.basic.core.widget.marquee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls once from its start to its end when it is wider than the view (at 60 dp a second),
 * telling the listener when the scroll starts and ends; the scroll can be paused and resumed. A text that fits
 * stands for three seconds, so that a strip that starts its titles again when they end does not spin.
 */
public class Marquee2TextView extends AppCompatTextView {
    private OnMarqueeListener listener;
    private ValueAnimator animator;
    private int marqueeGeneration;
    private final Runnable standEnd = () -> {
        if (listener != null) {
            listener.onMarqueeEnd();
        }
    };

    public interface OnMarqueeListener {
        void onMarqueeStart();

        void onMarqueeEnd();
    }

    /** The headline strip's listener: each finished scroll (or repeat) of a title. */
    public interface MarqueeListener extends OnMarqueeListener {
        void onMarqueeFinish();

        void onMarqueeRepeat();

        @Override
        default void onMarqueeStart() {
        }

        @Override
        default void onMarqueeEnd() {
            onMarqueeFinish();
        }
    }

    public Marquee2TextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public Marquee2TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setOnMarqueeListener(OnMarqueeListener listener) {
        this.listener = listener;
    }

    public void startMarquee() {
        if (animator != null) {
            animator.cancel();
        }
        removeCallbacks(standEnd);
        scrollTo(0, 0);
        int generation = ++marqueeGeneration;
        post(() -> {
            if (generation != marqueeGeneration) {
                return;
            }
            int distance = (int) Math.max(0, getPaint().measureText(String.valueOf(getText())) - (getWidth() - getPaddingLeft() - getPaddingRight()));
            if (distance == 0) {
                if (listener != null) {
                    listener.onMarqueeStart();
                }
                postDelayed(standEnd, 3000L);
                return;
            }
            animator = ValueAnimator.ofInt(0, distance);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(distance * 1000L / Math.max(1, Math.round(60 * getResources().getDisplayMetrics().density)));
            animator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationStart(Animator animation) {
                    if (listener != null) {
                        listener.onMarqueeStart();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled && listener != null) {
                        listener.onMarqueeEnd();
                    }
                }
            });
            animator.start();
        });
    }

    public void pauseMarquee() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resumeMarquee() {
        if (animator != null) {
            animator.resume();
        }
    }

    public boolean isMarqueePaused() {
        return animator != null && animator.isPaused();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(standEnd);
        if (animator != null) {
            animator.cancel();
        }
    }
}
