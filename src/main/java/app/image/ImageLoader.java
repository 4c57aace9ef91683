package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A picture request: {@code ImageLoader.with(context).placeholder(res).load(url).into(view)} loads the url into the
 * view with Glide, the placeholder while loading and the error picture (the placeholder unless set) on failure;
 * override loads it at the given size, blur blurs it. A request may be changed and sent again into another view.
 */
public class ImageLoader {
    private final Context context;
    private String url;
    private int placeholder;
    private int error;
    private int width;
    private int height;
    private int blurRadius;
    private int blurSampling;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageLoader error(int error) {
        this.error = error;
        return this;
    }

    public ImageLoader override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageLoader blur(int radius, int sampling) {
        this.blurRadius = radius;
        this.blurSampling = sampling;
        return this;
    }

    public void into(ImageView view) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url).placeholder(placeholder).error(error != 0 ? error : placeholder);
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        if (blurSampling > 0) {
            request = request.transform(new Blur(blurRadius, blurSampling));
        }
        request.into(view);
    }

    /** A blur: the picture scaled down by the sampling (and the radius) and drawn back at its size. */
    private static class Blur extends BitmapTransformation {
        private final int factor;

        Blur(int radius, int sampling) {
            factor = Math.max(1, sampling * Math.max(1, radius));
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
            Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / factor), Math.max(1, source.getHeight() / factor), true);
            return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("blur" + factor).getBytes());
        }
    }
}
