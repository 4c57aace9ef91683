/*
 * Loads title-bar navigation images, either from bundled drawables or from files in the theme
 * directory, and picks the loading path for each one: APNG, a measured bitmap, GIF, or a plain
 * Glide load. It also chooses the title-bar background from night mode, hpb settings, app variant
 * and theme colour. The static counters are shared by every caller. The measured-bitmap paths
 * report each shown image to onNavImageShown, which adds left and right widths to their totals.
 * Once loadedCount reaches expectedCount, it narrows any pending middle image through
 * applyPendingImage and clampImageWidth. Totals persist until resetCounters, so a new title bar
 * adds to the old sums unless they are reset first.
 */
package com.dravator.basic.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.linecorp.apng.ApngDrawable;
import com.dravator.basic.common.utils.NightModeUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.utils.AppVariantUtils;

import io.ApngImageLoader;

import java.io.File;

/**
 * Helpers for loading title-bar navigation images and for applying the
 * title-bar background from the app theme.
 * <p>
 * The widths of the left and right nav images are accumulated as they load;
 * once all expected side images are measured, the middle image is narrowed
 * so that it fits between them.
 */
public class NavImageHelper {

    /**
     * Running sum in pixels of left-side image widths, each plus one gap. Only resetCounters sets
     * it back to zero.
     */
    public static int leftNavWidth = 0;
    public static int rightNavWidth = 0;
    /**
     * Number of side images that must be reported before clamping. At the default of 0,
     * loadedCount is never below it, so clampImageWidth never waits.
     */
    public static int expectedCount = 0;
    /**
     * Counts only left and right images reported by onNavImageShown. The middle image never adds
     * to it.
     */
    public static int loadedCount = 0;
    /**
     * Middle image held until all side images are measured. It is cleared after it has been
     * clamped.
     */
    public static ImageView pendingImage = null;

    public static void setExpectedCount(int count) {
        NavImageHelper.expectedCount = count;
    }

    /**
     * expectedCount and pendingImage are left unchanged, so a pending middle image survives a
     * reset.
     */
    public static void resetCounters() {
        leftNavWidth = 0;
        rightNavWidth = 0;
        loadedCount = 0;
    }

    /**
     * Each image adds its width plus the same SizeUtils.dp2px(12.0F) gap. Two images of 60 and 40 with a
     * gap of 30 give 160.
     */
    public static void accumulateLeftWidth(int width) {
        NavImageHelper.leftNavWidth += width + SizeUtils.dp2px(12.0F);
    }

    /**
     * Same rule as the left side: the image width plus one SizeUtils.dp2px(12.0F) gap per image.
     */
    public static void accumulateRightWidth(int width) {
        NavImageHelper.rightNavWidth += width + SizeUtils.dp2px(12.0F);
    }

    /**
     * onNavImageShown calls this only after loadedCount has reached expectedCount, so the clamp is
     * not skipped there. The reference is dropped afterwards, so each registered middle image is
     * clamped at most once.
     */
    public static void applyPendingImage() {
        if (pendingImage != null) {
            clampImageWidth(pendingImage);
            pendingImage = null;
        }
    }

    /**
     * Shrinks the image so it fits between the left and right nav images,
     * once all of them have been measured.
     */
    public static void clampImageWidth(ImageView imageView) {
        if (loadedCount < expectedCount) return;
        // Doubling the wider side reserves the same space on both sides. For example, left 160 and
        // right 100 give 320.
        int maxWidth = Math.max(leftNavWidth, rightNavWidth) * 2;
        // With ScreenUtils.getScreenWidth() at 1080, 300 reserved and a gap of 30, the limit is 1080 - 300 - 60 = 720.
        int maxImageWidth = ScreenUtils.getScreenWidth() - maxWidth - SizeUtils.dp2px(12.0F) * 2;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The width is only ever narrowed. A width already at or under the limit stays as it is.
        if (maxImageWidth < params.width) {
            params.width = maxImageWidth;
            imageView.setLayoutParams(params);
        }
    }

    /**
     * A middle image that arrives before the sides is stored. Whichever call brings loadedCount to
     * expectedCount clamps it, whether that call is for a side image or the middle one. Example:
     * with expectedCount 2, the middle image shows first and is stored, then a left image shows,
     * then a right one; the right call makes loadedCount 2 and clamps the middle image. Ids that
     * match none of the three branches only trigger the final check.
     */
    public static void onNavImageShown(ImageView imageView) {
        // An image without a positive explicit width counts as SizeUtils.dp2px(30.0F) wide.
        int width = imageView.getLayoutParams().width > 0
                ? imageView.getLayoutParams().width
                : SizeUtils.dp2px(30.0F);
        if (isTopLeftNav(imageView)) {
            loadedCount++;
            accumulateLeftWidth(width);
        } else if (isTopRightNav(imageView)) {
            loadedCount++;
            accumulateRightWidth(width);
        } else if (imageView.getId() == R.id.iv_nav_top_middle) {
            pendingImage = imageView;
        }
        if (loadedCount >= expectedCount) {
            applyPendingImage();
        }
    }

    /**
     * Downloads the source into Glide's cache as a File first. When that is ready, a second
     * request decodes the file as a circle-cropped GIF into the view. When isResId is true, uri is
     * a drawable name resolved to a resource id; otherwise the string goes to Glide as given.
     * Returning false from both callbacks leaves Glide's default handling in place.
     */
    public static void preloadGif(final ImageView imageView, String uri, final Context context, final boolean isResId) {
        Object model = isResId ? Integer.valueOf(ResourceUtils.getDrawableId(context, uri)) : uri;
        RequestBuilder<File> builder = Glide.with(context).downloadOnly().load(model);
        builder.listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object o, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                Glide.with(context).asGif().apply(RequestOptions.circleCropTransform()).load(file).into(imageView);
                return false;
            }
        }).preload();
    }

    /**
     * A case-sensitive substring test for "gif" or "GIF" anywhere in the string. Mixed case such
     * as "Gif" does not match, and null or empty gives false.
     */
    public static boolean isGifPath(String uri) {
        if (TextUtils.isEmpty(uri)) return false;
        return uri.contains("gif") || uri.contains("GIF");
    }

    /**
     * These two ids decide that an image feeds leftNavWidth in onNavImageShown.
     */
    public static boolean isTopLeftNav(ImageView imageView) {
        return imageView.getId() == R.id.iv_nav_top_1
                || imageView.getId() == R.id.iv_nav_top_2;
    }

    public static boolean isTopRightNav(ImageView imageView) {
        return imageView.getId() == R.id.iv_nav_top_right_1
                || imageView.getId() == R.id.iv_nav_top_right_2;
    }

    /**
     * Both conditions are required: the open flag must equal 1 and the URL must be non-empty.
     */
    public static boolean hasHpbBanner(AppTheme config) {
        return config.getIsOpenHpb() == 1 && !TextUtils.isEmpty(config.getHpbUrl());
    }

    /**
     * index must be within the foot list. The tool type string is compared with the burst enum's
     * name.
     */
    public static boolean isBurstFootItem(AppTheme config, int index) {
        return TextUtils.equals(config.getFootList().get(index).getToolType(),
                AppTheme.ToolType.burst.name());
    }

    /**
     * Loads a bundled nav image by resource name ("nav" + the file name without extension).
     */
    public static void loadNavImage(ImageView imageView, String fileName, boolean loadNavInName, final boolean isNeedChangeHomeOfFoutSetting) {
        // Cuts at the first dot, so "home.icon.png" becomes "home" and then the drawable name
        // "navhome". A name without a dot is kept whole.
        String finalName = fileName.contains(".") ? fileName.substring(0, fileName.indexOf(".")) : fileName;
        Context context = imageView.getContext();
        String drawableName = "nav" + finalName;
        int resId = ResourceUtils.getDrawableId(context, drawableName);
        // Order of the checks: APNG wins over both flags. loadNavInName then selects the measured
        // path, then GIF is tested on the original file name, and anything else gets a plain load.
        if (isApngResource(context, resId)) {
            ApngImageLoader.loadResource(context, imageView, resId, 0);
        } else if (loadNavInName) {
            Glide.with(context)
                    .asBitmap()
                    .load(resId)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            imageView.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The height is fixed at 36dp or title_bar_nav_icon_h, and the width
                            // keeps the bitmap's aspect ratio. Example: a 120x60 bitmap at height
                            // 36 gets width 120*36/60 = 72. Multiplying first keeps precision, and
                            // the integer division truncates.
                            int dimen = isNeedChangeHomeOfFoutSetting ? SizeUtils.dp2px(36f) : imageView.getContext().getResources().getDimensionPixelSize(R.dimen.title_bar_nav_icon_h);
                            int width = (resource.getWidth() * dimen / resource.getHeight());
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = width;
                            layoutParams.height = dimen;
                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageBitmap(resource);

                            // Within this method, only this measured path reports to
                            // onNavImageShown. APNG, GIF and plain loads leave loadedCount and the
                            // width totals unchanged.
                            onNavImageShown(imageView);
                        }
                    });
        } else if (isGifPath(fileName)) {
            // Passes the drawable name with isResId true, so preloadGif resolves the same resource
            // that resId points to.
            preloadGif(imageView, drawableName, context, true);
        } else {
            Glide.with(imageView).load(resId).into(imageView);
        }
    }

    /**
     * Builds the path as the theme directory plus a separator plus fileName, so "/t" and "a.png"
     * give "/t/a.png". It then branches like loadNavImage, with filterSpreadImg selecting the
     * measured path. The GIF test uses the full path, so "gif" in a directory name also matches.
     */
    public static void loadThemeImage(ImageView imageView, String fileName, boolean filterSpreadImg, boolean isNeedChangeHomeOfFoutSetting) {
        String filePath = AppThemeInstance.getInstance().getThemeResourceDir()
                + File.separator
                + fileName;
        Uri uri = Uri.fromFile(new File(filePath));
        if (isApngFile(filePath)) {
            ApngImageLoader.loadFile(imageView, filePath, 0);
        } else if (filterSpreadImg) {
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(uri)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            imageView.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int dimen = isNeedChangeHomeOfFoutSetting ? SizeUtils.dp2px(36f) : imageView.getContext().getResources().getDimensionPixelSize(R.dimen.title_bar_nav_icon_h);
                            int width = (resource.getWidth() * dimen / resource.getHeight());
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = width;
                            layoutParams.height = dimen;
                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageBitmap(resource);

                            onNavImageShown(imageView);
                        }
                    });
        } else if (isGifPath(filePath)) {
            // isResId is false here, so the file path goes to Glide as a plain string.
            preloadGif(imageView, filePath, imageView.getContext(), false);
        } else {
            Glide.with(imageView).load(uri).into(imageView);
        }
    }

    public static boolean isApngResource(Context context, int navBarResId) {
        return ApngDrawable.Companion.isApng(context.getResources(), navBarResId);
    }

    public static boolean isApngFile(String filePath) {
        return ApngDrawable.Companion.isApng(filePath);
    }

    /**
     * Sets the title-bar background for the current theme.
     *
     * @param rootView The view to apply the background to.
     * @param appTheme The AppTheme configuration containing the hpb banner settings.
     * @param index    The position of the current tab in the foot list.
     */
    public static void setThemeBackground(final ViewGroup rootView, AppTheme appTheme, int index) {
        Context context = rootView.getContext();
        if (appTheme == null) {
            return;
        }
        // Precedence: night mode always uses the dark colour. Otherwise hpb visibility comes
        // first, then banner insertion, then white, then the variant colour, and last the theme
        // style colour.
        if (NightModeUtils.getInstance().isNightMode()) {
            rootView.setBackgroundColor(ContextCompat.getColor(context, com.dravator.basic.core.R.color.color_1d1d1e));
        } else {
            // With hpb visible on the burst tab, nothing is set and the view keeps its current
            // background. When hpb is not visible, the && short-circuit means addHpbBanner is
            // never called while isVariantLowerD is true. If a banner is inserted, no colour is
            // applied. Tab index 2 under isVariantF gets white even without a white title bar.
            if (isHpbVisible()) {
                // hpb enabled: use the drawable background, except on the burst tab
                if (TextUtils.equals(appTheme.getFootList().get(index).getToolType(),
                        AppTheme.ToolType.burst.name())) {
                } else {
                    rootView.setBackgroundResource(com.dravator.basic.core.R.drawable.status_bar_bg);
                }
            } else if (!AppVariantUtils.isVariantLowerD() && addHpbBanner(rootView, appTheme, index)) {
            } else if (AppThemeInstance.getInstance().isWhiteTitleBar() || (AppVariantUtils.isVariantF() && index == 2)) {
                rootView.setBackgroundColor(Color.WHITE);
            } else if (AppVariantUtils.isVariantLowerH()) {
                rootView.setBackgroundColor(Color.parseColor("#0279F3"));
            } else {
                rootView.setBackgroundColor(AppThemeInstance.getInstance().getStyleColor());
            }
        }
    }

    /**
     * Inserts a hpb banner ImageView as the first child of the given ViewGroup when
     * this is the first tab and the hpb config applies; the ScaleType depends on the app variant.
     *
     * @return whether the banner was added
     */
    public static boolean addHpbBanner(final ViewGroup rootView, AppTheme appTheme, int index) {
        // Only the first tab (index 0) can get the banner, and only when hasHpbBanner passes.
        boolean shouldShowHpb = index == 0 && hasHpbBanner(appTheme);
        if (shouldShowHpb) {
            ImageView hpbIv = new ImageView(rootView.getContext());
            if (AppVariantUtils.isVariantA()) {
                hpbIv.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (AppVariantUtils.isVariantLowerD()) {
                hpbIv.setScaleType(ImageView.ScaleType.FIT_START);
            } else {
                hpbIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Inserting at child index 0 with MATCH_PARENT in both directions puts the banner
            // behind the existing children and makes it fill the root.
            rootView.addView(hpbIv, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(rootView.getContext()).load(appTheme.getHpbUrl()).into(hpbIv);
        }
        return shouldShowHpb;
    }

    public static boolean isHpbVisible() {
        // isVariantLowerP forces false whatever the theme's hpb setting is.
        if (AppVariantUtils.isVariantLowerP()) return false;
        return AppThemeInstance.getInstance().isShowHpb();
    }
}
