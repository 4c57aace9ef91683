package util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.AppInfoUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The mini-program's icon on its welcome page: loaded from its address, a copy kept on this device
 * so that the next welcome shows it at once.
 */
public class ImageLoader {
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
                    Logger.error("ImageLoader", "icon not kept", e);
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
}
