/*
 * Static helpers for sharing a live-stream link through the Umeng social SDK. shareLiveContent
 * fills a UMWeb from a LiveShareBean and falls back to theme defaults for the description and
 * thumbnail. It then checks that the target app's package is installed and starts a ShareAction,
 * whose ShareCallback shows a toast on success, failure or cancel. The bitmap helpers flatten a
 * thumbnail onto white, and the install checks scan the installed package list.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dravator.basic.common.utils.DefaultImageUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.others.LiveShareBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class ShareUtils {

    /**
     * Composites every pixel over opaque white with blendWithWhite: colours are kept and only
     * transparency is removed. Returns a new ARGB_8888 bitmap of the same size, or null for null
     * input.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {

        if (null == bmpOriginal)
            return null;

        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {

            for (int x = 0; x < width; x++) {

                // Row-major index, the layout createBitmap expects for a pixel array of this
                // width.
                int index = y * width + x;

                int color = bmpOriginal.getPixel(x, y);

                int newColor = blendWithWhite(color);

                pixels[index] = newColor;

            }

        }

        Bitmap bmpGrayscale = Bitmap.createBitmap(pixels, width, height,

                Bitmap.Config.ARGB_8888);

        return bmpGrayscale;

    }

    public static int blendWithWhite(int fg) {
        int alpha = Color.alpha(fg);
        int r = Color.red(fg);

        int g = Color.green(fg);

        int b = Color.blue(fg);

        r = blendChannel(r, alpha);
        g = blendChannel(g, alpha);
        b = blendChannel(b, alpha);

        return Color.rgb(r, g, b);
    }

    public static int blendChannel(int fg, int alpha) {
        // An over-white blend: channel 200 at alpha 128 gives 200*128/255 + 127 = 100 + 127 = 227.
        // Alpha 255 keeps the channel and alpha 0 gives 255.
        int newC = fg * alpha / 255 + 255 - alpha;
        return newC <= 255 ? newC : 255;
    }

    /**
     * 判断是否安装QQ
     */
    public static boolean isQqInstalled(Context context) {
        // Looks for an exact package-name match among the packages returned; a null list or no
        // match gives false.
        PackageManager pkgManager = context.getPackageManager();
        // 获取手机安装的应用
        List<PackageInfo> packageInfos = pkgManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否安装微信
     */
    public static boolean isWeChatInstalled(Context context) {
        // Same scan as isQqInstalled, with a different package name.
        PackageManager pkgManager = context.getPackageManager();
        // 获取手机安装的应用
        List<PackageInfo> packageInfos = pkgManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void shareLiveContent(Activity shareActivity, LiveShareBean liveShareBean) {
        UMWeb web = new UMWeb(liveShareBean.getShareUrl());
        web.setTitle(liveShareBean.getShareTitle());
        // Description order: the bean summary, then the theme's default summary, then the share
        // title.
        if (!TextUtils.isEmpty(liveShareBean.getShareSummary())) {
            web.setDescription(liveShareBean.getShareSummary());
        } else if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getDefaultShareSummary())) {
            web.setDescription(AppThemeInstance.getInstance().getDefaultShareSummary());
        }else {
            web.setDescription(liveShareBean.getShareTitle());
        }
        // Thumbnail: the bean picture URL if set; otherwise the theme's default image URL, or the
        // DefaultImageUtils image when that URL is empty.
        if (!TextUtils.isEmpty(liveShareBean.getSharePic())) {
            web.setThumb(new UMImage(shareActivity, liveShareBean.getSharePic()));
        } else {
            String defUrl = AppThemeInstance.getInstance().getDefaultShareImageUrl();
            UMImage image;
            if (TextUtils.isEmpty(defUrl)) {
                image = new UMImage(shareActivity, DefaultImageUtils.getDefaultImage(shareActivity));
            } else {
                image = new UMImage(shareActivity, defUrl);
            }
            // Only the fallback thumbnail, and only for WEIXIN, is flattened onto white through
            // toGrayscale; a bean picture is used as given.
            if (liveShareBean.getShareMedia() == SHARE_MEDIA.WEIXIN) {
                web.setThumb(new UMImage(shareActivity, toGrayscale(image.asBitmap())));
            } else {
                web.setThumb(image);
            }

        }
        // The install check comes after the UMWeb is built; a missing app shows a toast and
        // returns without sharing. Other platforms are not checked.
        if (liveShareBean.getShareMedia() == SHARE_MEDIA.WEIXIN
                || liveShareBean.getShareMedia() == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!isWeChatInstalled(shareActivity)) {
                ToastUtils.show("你尚未安装微信");
                return;
            }
        } else if (liveShareBean.getShareMedia() == SHARE_MEDIA.QQ
                || liveShareBean.getShareMedia() == SHARE_MEDIA.QZONE) {
            if (!isQqInstalled(shareActivity)) {
                ToastUtils.show("你尚未安装QQ");
                return;
            }
        }
        new ShareAction(shareActivity)
                .withMedia(web)
                .setPlatform(liveShareBean.getShareMedia())
                .setCallback(new ShareCallback(shareActivity)).share();
    }
    /**
     * Holds the activity weakly; each callback returns silently once the activity has been
     * collected, and onStart does nothing.
     */
    public static class ShareCallback implements UMShareListener {
        public WeakReference<Activity> activityRef;

        public ShareCallback(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Toast.makeText(activity, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Toast.makeText(activity, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Toast.makeText(activity, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
