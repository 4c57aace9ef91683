package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;

import java.util.List;

/**
 * The list and detail video player, laid out with the project's player layout.
 */
public class XYVideoPlayer extends BaseVideoPlayer {
    private ImageView coverImage;
    private boolean detailed;
    private boolean unPlay;
    private int playButtonPosition;
    private List<Integer> playBtnSupportPos;

    public XYVideoPlayer(Context context) {
        super(context);
    }

    public XYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.noah_gsy_video_layout;
    }

    /**
     * The view that holds the picture; touches on it toggle the controls.
     */
    public ViewGroup getSurface_container() {
        return mTextureViewContainer;
    }

    /** The cover picture, shown before playing. */
    public ImageView getmCoverImage() {
        if (coverImage == null) {
            coverImage = findViewById(R.id.thumbImage);
        }
        return coverImage;
    }

    public void loadCoverImage(String url, int placeholder) {
        loadCoverImage(url, placeholder, false);
    }

    /** The cover from its url, the placeholder while loading; centerCrop fills the player with it. */
    public void loadCoverImage(String url, int placeholder, boolean centerCrop) {
        getmCoverImage().setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        Glide.with(getContext()).load(url).placeholder(placeholder).error(placeholder).into(getmCoverImage());
    }

    /** Whether the player is the one of a detail page (else of a list row). */
    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    /** A player that does not play in place: its start button does nothing, a tap on the row opens it. */
    public void setUnPlay(boolean unPlay) {
        this.unPlay = unPlay;
    }

    @Override
    public void clickStartIcon() {
        if (unPlay) {
            return;
        }
        super.clickStartIcon();
    }

    /**
     * Where the start button sits: 1 top right, 3 top left, 4 bottom left, 5 bottom right, else the middle; a
     * position outside the supported ones ({@link #setPlayBtnSupportPos}) is the middle.
     */
    public void setPlayButtonPosition(int position) {
        playButtonPosition = position;
        if (mStartButton == null) {
            return;
        }
        int gravity;
        boolean supported = playBtnSupportPos == null || playBtnSupportPos.contains(position);
        switch (supported ? position : 0) {
            case 1: gravity = Gravity.TOP | Gravity.END; break;
            case 3: gravity = Gravity.TOP | Gravity.START; break;
            case 4: gravity = Gravity.BOTTOM | Gravity.START; break;
            case 5: gravity = Gravity.BOTTOM | Gravity.END; break;
            default: gravity = Gravity.CENTER;
        }
        ViewGroup.LayoutParams params = mStartButton.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) params;
            for (int rule : new int[]{RelativeLayout.CENTER_IN_PARENT, RelativeLayout.ALIGN_PARENT_TOP,
                    RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_END}) {
                rl.removeRule(rule);
            }
            if (gravity == Gravity.CENTER) {
                rl.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                rl.addRule((gravity & Gravity.TOP) == Gravity.TOP ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
                rl.addRule((gravity & Gravity.START) == Gravity.START ? RelativeLayout.ALIGN_PARENT_START : RelativeLayout.ALIGN_PARENT_END);
            }
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
        mStartButton.setLayoutParams(params);
    }

    /** The start-button positions this player offers; the current position is placed again by them. */
    public void setPlayBtnSupportPos(List<Integer> positions) {
        playBtnSupportPos = positions;
        setPlayButtonPosition(playButtonPosition);
    }
}
