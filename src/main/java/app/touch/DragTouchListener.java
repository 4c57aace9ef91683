/*
 * Lets a floating video player be dragged inside a FrameLayout by moving its left and top margins
 * with the finger. ACTION_DOWN records where the finger sits relative to those margins.
 * ACTION_MOVE keeps that offset and clamps the margins to the range 0 to max. ACTION_UP tells a
 * drag apart from a tap.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class DragTouchListener implements View.OnTouchListener {

    public int downRawX;
    public int downRawY;
    /**
     * Finger position minus the margins at touch-down, so the player stays under the finger
     * instead of jumping its corner to it.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Upper limits for the margins in pixels; the lower limit is 0.
     */
    public int maxLeftMargin;
    public int maxTopMargin;
    public GSYBaseVideoPlayer player;

    public DragTouchListener(GSYBaseVideoPlayer player, int maxLeftMargin, int maxTopMargin) {
        this.maxLeftMargin = maxLeftMargin;
        this.maxTopMargin = maxTopMargin;
        this.player = player;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FrameLayout.LayoutParams layoutParams;
        int rawX = (int) event.getRawX();//触摸点距离屏幕的X轴
        int rawY = (int) event.getRawY();//触摸点距离屏幕的Y轴

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://手指第一次接触屏幕时触发
                downRawX = rawX;
                downRawY = rawY;
                // The player must sit in a FrameLayout, or this cast throws.
                layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                offsetX = rawX - layoutParams.leftMargin;
                offsetY = rawY - layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE://手指在屏幕上滑动时触发
                layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                // Example: touch-down at raw x 300 with leftMargin 100 gives offsetX 200, so
                // moving to x 450 sets leftMargin 250 before clamping.
                layoutParams.leftMargin = rawX - offsetX;
                layoutParams.topMargin = rawY - offsetY;
                if (layoutParams.leftMargin >= maxLeftMargin) {
                    layoutParams.leftMargin = maxLeftMargin;
                }
                if (layoutParams.topMargin >= maxTopMargin) {
                    layoutParams.topMargin = maxTopMargin;
                }
                if (layoutParams.leftMargin <= 0) {
                    layoutParams.leftMargin = 0;
                }
                if (layoutParams.topMargin <= 0) {
                    layoutParams.topMargin = 0;
                }
                player.setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP://手指离开屏幕时触发
                // A movement of 5 px or more on either axis consumes the up event; smaller moves
                // fall through as a tap.
                if (Math.abs(downRawY - rawY) >= 5 || Math.abs(downRawX - rawX) >= 5) {
                    return true;//当偏移量不大时就是点击事件不拦截，否则为拖动视频
                }
                break;
        }
        // Down and move events are never consumed, so the view's own touch handling still receives
        // them.
        return false;
    }
}
