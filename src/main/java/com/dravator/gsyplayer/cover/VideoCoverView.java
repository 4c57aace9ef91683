/*
 * A RelativeLayout that, as soon as it is built, inflates the default cover layout into itself and
 * keeps the cover image and the start image it finds there. The event getter always returns null
 * and its setter stores nothing.
 */
package com.dravator.gsyplayer.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.gsyplayer.R;

import event.VideoCoverEvent;

public class VideoCoverView extends RelativeLayout {
    public Context context;

    public ImageView ivVideoCover;
    public ImageView ivVideoStart;

    public VideoCoverView(Context context) {
        this(context, null);
    }

    public VideoCoverView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The shorter constructors chain here, so initView runs once per instance, and only after
     * context is stored, because the inflation reads that field.
     */
    public VideoCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        // With attachToRoot true, the inflated views become children of this layout, so the
        // findViewById calls below search them. Each call yields null if its id is absent.
        LayoutInflater.from(context).inflate(R.layout.video_player_cover_default_view, this, true);
        ivVideoCover = findViewById(R.id.iv_player_cover);
        ivVideoStart = findViewById(R.id.iv_big_start);
    }

    public ImageView getIvVideoCover() {
        return ivVideoCover;
    }

    public ImageView getIvVideoStart() {
        return ivVideoStart;
    }

    public VideoCoverEvent getVideoCoverEvent() {
        return null;
    }

    public void setVideoCoverEvent(VideoCoverEvent videoCoverEvent) {

    }
}
