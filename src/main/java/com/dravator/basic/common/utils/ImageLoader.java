package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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

    /**
     * The mini-program welcome page's icon: loaded from its address, a copy kept on this device so
     * that the next welcome shows it at once (getCachedIcon, show).
     */
    public static void load(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view).load(url).into(view);
        Glide.with(view).downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                try {
                    Files.copy(resource.toPath(), getCachedIcon(url).toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    Log.e("ImageLoader", "icon not kept", e);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static File getCachedIcon(String url) {
        return TextUtils.isEmpty(url) ? null : new File(AppInfoUtils.getContext().getCacheDir(), "hoo_icon_" + Integer.toHexString(url.hashCode()));
    }

    public static void show(ImageView view, File file) {
        if (file != null && file.isFile()) {
            Glide.with(view).load(file).into(view);
        }
    }

    /**
     * The picture as it is, with a picture while it loads and one when it fails (type: the loader's style).
     */
    public static void load(int type, Context context, ImageView view, String url, int placeholder, int error) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        Glide.with(context).load(url).apply(options).into(view);
    }

    /** The picture as it is (type: the loader's style). */
    public static void load(int type, Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /** Loads url into view, the placeholder while loading and the error picture when it fails; type as in load. */
    public static void displayImage(int type, Context context, ImageView view, String url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view);
    }

    public static void loadWithPlaceholder(int type, Context context, ImageView view, String url, int placeholder, int error) {
        displayImage(type, context, view, url, placeholder, error);
    }

    public static void loadImage(int type, Context context, ImageView view, String url, int placeholder, int error) {
        displayImage(type, context, view, url, placeholder, error);
    }

    /** A user's head picture, cut to a circle; the placeholder while loading and on failure. */
    public static void displayAvatar(int type, Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).circleCrop().placeholder(placeholder).error(placeholder).into(view);
    }

    /** A cover of the given "w:h" ratio; the ratio's default picture while loading and on failure. */
    public static void displayCover(Context context, ImageView view, String ratio, String url, int placeholder) {
        displayImage(2, context, view, url, placeholder, placeholder);
    }

    /** Whether pictures come from the cache only (a data-saving setting); this app loads them from the network. */
    public static boolean isLoadFromCacheOnly(Context context) {
        return false;
    }

    public static void loadByRatio(Context context, ImageView view, String ratio, String url, int placeholder) {
        displayCover(context, view, ratio, url, placeholder);
    }

    public static void loadImageWithRatio(Context context, ImageView view, String ratio, String url, int placeholder) {
        displayCover(context, view, ratio, url, placeholder);
    }

    /** The picture at the url as a bitmap, handed to the target. */
    public static void loadBitmap(Class<android.graphics.Bitmap> type, int imageType, Context context, String url,
                                  com.bumptech.glide.request.target.SimpleTarget<android.graphics.Bitmap> target) {
        Glide.with(context).asBitmap().load(url).into(target);
    }
}
