package io;

import android.content.Context;
import android.widget.ImageView;

import com.linecorp.apng.ApngDrawable;

/**
 * Shows an APNG image (a drawable resource or a file) in an ImageView, playing it loopCount times (0: without end).
 * An image that cannot be read as APNG is shown as a plain image.
 */
public class ApngImageLoader {

    public static void loadResource(Context context, ImageView imageView, int resId, int loopCount) {
        try {
            ApngDrawable drawable = ApngDrawable.Companion.decode(context.getResources(), resId, null, null);
            drawable.setLoopCount(loopCount);
            imageView.setImageDrawable(drawable);
            drawable.start();
        } catch (Exception e) {
            imageView.setImageResource(resId);
        }
    }

    public static void loadFile(ImageView imageView, String filePath, int loopCount) {
        try {
            ApngDrawable drawable = ApngDrawable.Companion.decode(filePath, null, null);
            drawable.setLoopCount(loopCount);
            imageView.setImageDrawable(drawable);
            drawable.start();
        } catch (Exception e) {
            imageView.setImageURI(android.net.Uri.fromFile(new java.io.File(filePath)));
        }
    }
}
