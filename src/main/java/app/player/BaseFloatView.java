package app.player;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.basic.core.widget.media.XYVideoPlayer;

import app.touch.DragTouchListener;

/**
 * A floating player: laid over the current activity, its player sits at the bottom right and can be dragged
 * anywhere inside it by the picture.
 */
public class BaseFloatView extends FrameLayout {
    public final int playerWidth;
    public final int playerHeight;

    public XYVideoPlayer player;

    /**
     * The player is 160 x 90 dp.
     */
    public BaseFloatView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        playerWidth = (int) (160 * density);
        playerHeight = (int) (90 * density);
    }

    /**
     * Moves the player (out of any other parent) into this view, at its default place.
     */
    public void setPlayer(XYVideoPlayer player) {
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        this.player = player;
        addView(player, new LayoutParams(playerWidth, playerHeight));
        reset();
    }

    public void show(Activity activity) {
        dismiss();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Puts the player back at the bottom right.
     */
    public void reset() {
        if (player == null) {
            return;
        }
        LayoutParams params = (LayoutParams) player.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = Math.max(0, getWidth() - params.width);
        params.topMargin = Math.max(0, getHeight() - params.height);
        player.setLayoutParams(params);
    }

    /**
     * The drag bounds follow this view's size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (player != null) {
            player.getSurface_container().setOnTouchListener(
                    new DragTouchListener(player, w - playerWidth, h - playerHeight));
            if (oldw == 0 && oldh == 0) {
                post(this::reset);
            }
        }
    }
}
