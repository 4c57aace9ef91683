/*
 * A text view that blinks from the moment it is inflated: the constructor starts an endlessly
 * reversing alpha animation, and stop clears it.
 */
package com.zenbefen.hoosdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Loading" text that blinks until stopped.
 */
public class LoadingView extends AppCompatTextView {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fades between full and 30% opacity, 600 ms each way, repeating until stop.
        AlphaAnimation blink = new AlphaAnimation(1f, 0.3f);
        blink.setDuration(600);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        startAnimation(blink);
    }

    public void stop() {
        clearAnimation();
    }
}
