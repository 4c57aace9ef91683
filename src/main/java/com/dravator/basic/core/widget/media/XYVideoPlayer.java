package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.dravator.basic.core.R;

/**
 * The list and detail video player, laid out with the project's player layout.
 */
public class XYVideoPlayer extends BaseVideoPlayer {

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

    /** The cover picture, shown in the thumb area until the video plays. */
    public ImageView getmCoverImage() {
        return findViewById(R.id.thumbImage);
    }

    /** Loads the cover from url, the placeholder picture while it loads and when it fails. */
    public void loadCoverImage(String url, int placeholder) {
        Glide.with(getContext()).load(url).placeholder(placeholder).error(placeholder).into(getmCoverImage());
    }
}
