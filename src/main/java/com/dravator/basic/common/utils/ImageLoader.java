package com.dravator.basic.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture from its address into a view, with a picture while it loads and one when it fails. The kind
 * is the loader's style; 1, the picture as it is, is the only one in use.
 */
public class ImageLoader {

    public static void load(int type, Context context, ImageView view, String url, int placeholder, int error) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        Glide.with(context).load(url).apply(options).into(view);
    }
}
