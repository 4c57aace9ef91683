package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads pictures into image views with Glide.
 */
public class ImageLoader {
    /**
     * type is the kind of picture the caller shows; the corners are rounded by radius dp; the placeholder
     * shows while loading, the error picture when the load fails.
     */
    public static void load(int type, Context context, ImageView view, String url, float radius,
                            RequestListener<Drawable> listener, int placeholder, int error) {
        Glide.with(context).load(url)
                .transform(new RoundedCorners(Math.max(1, SizeUtils.dp2px(radius))))
                .placeholder(placeholder).error(error)
                .listener(listener)
                .into(view);
    }
}
