package com.dravator.basic.core.base;

import android.view.MotionEvent;

/**
 * Told when the user puts a finger on a web page and when it comes off; returning true consumes the event.
 */
public interface WebTouchListener {
    boolean onUserTouch(MotionEvent motionEvent);

    boolean onUserRelease(MotionEvent motionEvent);
}
