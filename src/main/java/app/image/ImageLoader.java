package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A picture request: {@code ImageLoader.with(context).placeholder(res).load(url).into(view)} loads the url into the
 * view with Glide, the placeholder while loading and the error picture (the placeholder unless set) on failure.
 */
public class ImageLoader {
    private final Context context;
    private String url;
    private int placeholder;
    private int error;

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

    public void into(ImageView view) {
        Glide.with(context).load(url).placeholder(placeholder).error(error != 0 ? error : placeholder).into(view);
    }
}
