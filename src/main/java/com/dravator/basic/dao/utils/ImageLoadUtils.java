package com.dravator.basic.dao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows an image given by URL or by the name of one of the app's drawables.
 */
public class ImageLoadUtils {

    public static void loadImage(ImageView view, String nameOrUrl) {
        if (nameOrUrl.startsWith("http://") || nameOrUrl.startsWith("https://")) {
            Glide.with(view).load(nameOrUrl).into(view);
            return;
        }
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(nameOrUrl, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(nameOrUrl, "mipmap", context.getPackageName());
        }
        if (id != 0) {
            view.setImageResource(id);
        }
    }
}
