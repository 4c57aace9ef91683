/*
 * Sizes image, video-player and item views by rewriting their LayoutParams from screen width,
 * margins, column counts and "w:h" ratio strings, and loads network images, GIFs and APNG
 * resources into ImageViews. Most sizing methods read the view's current params, return early when
 * none are set, compute width first, derive height from it with integer arithmetic, then call
 * setLayoutParams so the new size is laid out. Theme and feature config supply the list style,
 * base list ratio and list image height. One lazily created instance is shared through
 * getInstance.
 */
package app.launch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.linecorp.apng.ApngDrawable;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.ScreenUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.dao.utils.AppVariantUtils;

/**
 * 图片布局工具类 - 负责处理各种场景下图片的尺寸适配和显示
 * 包含列表项、网格、主题适配等不同场景的图片处理方法
 */
public class ImageLayoutUtils {

    /**
     * 根据宽高比获取默认占位图资源ID
     * @param proportion 宽高比字符串，如"16:9"
     * @return 对应宽高比的默认图片资源ID
     */
    public int getDefaultImageForRatio(String proportion) {
        // Only exact matches count; null, "3:4" or any other value falls to the 1:1 placeholder.
        if (TextUtils.equals(proportion, "2:1")) {
            return R.drawable.vc_default_image_2_1;
        } else if (TextUtils.equals(proportion, "3:2")) {
            return R.drawable.vc_default_image_3_2;
        } else if (TextUtils.equals(proportion, "4:1")) {
            return R.drawable.vc_default_image_4_1;
        } else if (TextUtils.equals(proportion, "4:3")) {
            return R.drawable.vc_default_image_4_3;
        } else if (TextUtils.equals(proportion, "9:16")) {
            return R.drawable.vc_default_image_9_16;
        } else if (TextUtils.equals(proportion, "16:9")) {
            return R.drawable.vc_default_image_16_9;
        } else {
            return R.drawable.vc_default_image_1_1;
        }
    }

    /**
     * 根据列表样式应用不同的图片比例
     * @param activity 当前activity上下文
     * @param imageView 需要设置尺寸的ImageView
     * @param listStyle 列表样式类型
     */
    public void applyListImageRatio(Context activity, ImageView imageView, int listStyle) {
        // 卡片样式(2)需要减去更多边距
        setImageRatioHeight(activity, imageView, listStyle, AppThemeInstance.getInstance().getConfig().getListStyle() == 2 ? 44 : 24);
    }

    /**
     * 设置图片宽度和高度比例
     * @param activity 上下文
     * @param imageView 需要设置尺寸的ImageView
     * @param listStyle 列表样式类型
     * @param subMargins 需要减去的边距值（dp单位）
     */
    public void setImageRatioHeight(Context activity, ImageView imageView, int listStyle, int subMargins) {
        // Views with no layout params yet are left untouched.
        LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // 计算实际可用宽度
        int width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(subMargins);
        // Width is screen width minus both margins in px, e.g. a 1080px screen with 24dp at 3px
        // per dp gives 1080 - 72 = 1008.
        layoutParams.width = width;

        // 根据不同列表样式设置不同的图片比例
        if (listStyle == 2) { // 2:1比例
            // With width 1008, style 2 gives 504, style 7 gives 252 and style 10 gives 1008*9/16 =
            // 567; multiplying before dividing avoids extra truncation. Any other style keeps its
            // existing height and only the width changes.
            layoutParams.height = width / 2;
        } else if (listStyle == 7) { // 4:1比例
            layoutParams.height = width / 4;
        } else if (listStyle == 10) { //16:9
            layoutParams.height = width * 9 / 16;
        }
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 设置列表项图片尺寸
     * @param activity 上下文
     * @param imageView 需要设置尺寸的ImageView
     * @param listStyle 列表样式类型
     */
    public void setListItemSize(Context activity, View imageView, int listStyle) {
        LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // 计算实际可用宽度（减去左右边距）
        int subWidth = activity.getResources().getDimensionPixelSize(R.dimen.list_item_margin) * 2;
        // 卡片样式需要额外减去卡片边距
        if (AppThemeInstance.getInstance().getConfig().getListStyle() == 2) {
            // The margin choice follows the theme's global list style, while the listStyle
            // argument only picks the height ratio; the two can differ.
            subWidth += activity.getResources().getDimensionPixelSize(R.dimen.list_item_card_margin) * 2;
        }
        int width = ScreenUtils.getScreenWidth(activity) - subWidth;
        layoutParams.width = width;

        // 根据不同列表样式设置图片高度
        if (listStyle == 2) { // 2:1比例
            layoutParams.height = width / 2;
        } else if (listStyle == 7) { // 4:1比例
            layoutParams.height = width / 4;
        } else if (listStyle == 10) { //16:9
            layoutParams.height = width * 9 / 16;
        } else if (listStyle == 15) { //3:1
            // Style 15 gives a third of the width, e.g. 1008 becomes 336.
            layoutParams.height = width / 3;
        }
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 从配置中获取列表图片比例设置
     * @param imageView 需要设置尺寸的ImageView
     * @param proportion 图片宽高比字符串，如"16:9"
     */
    public void setRatioFromConfig(ImageView imageView, String proportion) {
        // 从主题配置中获取基础比例
        String ratio = AppThemeInstance.getInstance().getConfig().getListviewRatio();
        // With an empty proportion both ratios are the theme ratio, so the computed height comes
        // back to roughly the configured list image height.
        if (TextUtils.isEmpty(proportion)) {
            proportion = ratio;
        }

        // 解析宽高比
        String[] strings = ratio.split(":");
        String[] temps = proportion.split(":");

        LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        // 计算宽度和高度
        layoutParams.width = SizeUtils.dp2px(AppFeatureConfig.getListImageHeight()) * Integer.parseInt(strings[0]) / Integer.parseInt(strings[1]);
        layoutParams.height = layoutParams.width * Integer.parseInt(temps[1]) / Integer.parseInt(temps[0]);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 设置约束布局中图片的宽高比
     * @param activity 上下文
     * @param imageView 需要设置尺寸的ImageView
     * @param proportion 宽高比字符串，如"16:9"
     */
    public void setConstraintRatio(Context activity, ImageView imageView, String proportion) {
        LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        // 处理约束布局的特殊情况
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).dimensionRatio = proportion;
        } else {
            // 非约束布局的手动计算
            String[] temps = proportion.split(":");
            int width = ScreenUtils.getScreenWidth(activity);
            // Two columns share the screen minus 18dp, and height uses width minus 2dp, e.g.
            // 1080px at 3px per dp gives (1080-54)/2 = 513, and "16:9" gives (513-6)*9/16 = 285.
            layoutParams.width = (width - ScreenUtils.dp2px(18f)) / 2;
            layoutParams.height = (layoutParams.width - ScreenUtils.dp2px(2f)) * Integer.parseInt(temps[1]) / Integer.parseInt(temps[0]);
        }
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 根据列数设置图片比例
     * @param activity 上下文
     * @param imageView 需要设置尺寸的ImageView
     * @param columns 列数
     * @param proportion 宽高比字符串
     * @param subMarginDp 需要减去的边距dp值
     */
    public void setRatioByColumns(Context activity, ImageView imageView, int columns, String proportion, int subMarginDp) {
        // Nothing changes unless proportion holds a colon.
        if (!TextUtils.isEmpty(proportion) && proportion.contains(":")) {
            String[] temps = proportion.split(":");
            LayoutParams layoutParams = imageView.getLayoutParams();
            // 计算每列宽度
            layoutParams.width = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(subMarginDp)) / columns;
            // E.g. 1080px screen, 12dp margin at 3px per dp and 3 columns give (1080-36)/3 = 348,
            // and "3:4" gives a height of 348*4/3 = 464.
            layoutParams.height = layoutParams.width * Integer.parseInt(temps[1]) / Integer.parseInt(temps[0]);
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置视频播放器高度（宽高比16:9）
     * @param activity 上下文
     * @param videoView 视频播放视图
     * @param subMarginDp 需要减去的边距dp值
     */
    public void setVideoPlayerHeight(Context activity, StandardGSYVideoPlayer videoView, int subMarginDp) {
        LayoutParams layoutParams = videoView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        int width = ScreenUtils.getScreenWidth(activity);
        // The height below divides by 16 before multiplying by 9, so it moves in steps of 9px: a
        // 1000px width gives 62*9 = 558, not 562.
        layoutParams.width = width - ScreenUtils.dp2px(subMarginDp);
        // 16:9比例
        layoutParams.height = layoutParams.width / 16 * 9;
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * 根据列数和宽高比设置视频播放器尺寸
     * @param activity 上下文
     * @param videoView 视频播放视图
     * @param columns 列数
     * @param proportion 宽高比字符串
     * @param subMarginDp 需要减去的边距dp值
     */
    public void setPlayerRatio(Context activity, StandardGSYVideoPlayer videoView, int columns, String proportion, float subMarginDp) {
        // The ratio is split before the params check, so a proportion without a colon throws later
        // at the index even when params are present.
        String[] temps = proportion.split(":");
        LayoutParams layoutParams = videoView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // The float margin lets callers pass fractional dp, e.g. 1080px minus 7.5dp at 3px per dp,
        // split over 2 columns, gives about 528px.
        layoutParams.width = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(subMarginDp)) / columns;
        layoutParams.height = layoutParams.width * Integer.parseInt(temps[1]) / Integer.parseInt(temps[0]);
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * 设置网格布局中图片尺寸
     * @param activity 上下文
     * @param imageView 需要设置尺寸的ImageView
     */
    public void setGridImageSize(Context activity, ImageView imageView) {
        LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // 变体G为两列、宽高比3:4，其他为三列
        if (AppVariantUtils.isVariantG()) {
            int width = ScreenUtils.getScreenWidth(activity);
            // Two columns with 24dp of margins, height 4/3 of the width: at 1080px and 3px per dp,
            // (1080-72)/2 = 504 wide and 672 high.
            layoutParams.width = (width - ScreenUtils.dp2px(24f)) / 2;
            layoutParams.height = layoutParams.width * 4 / 3;
        } else {
            int width = ScreenUtils.getScreenWidth(activity);
            // Three columns with 20dp of margins, height 7/5 of width minus 10dp: at 1080px and
            // 3px per dp, (1080-60)/3 = 340 wide and (340-30)*7/5 = 434 high.
            layoutParams.width = (width - ScreenUtils.dp2px(20f)) / 3;
            layoutParams.height = (layoutParams.width - ScreenUtils.dp2px(10f)) * 7 / 5;
        }
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 根据指定宽高比设置ImageView宽度
     * @param context 上下文
     * @param imageView 需要设置尺寸的ImageView
     * @param proportion 宽高比字符串，如"3:4"
     */
    public void setWidthFromRatio(Context context, ImageView imageView, String proportion) {
        if (TextUtils.isEmpty(proportion)) {
            return;
        }
        String[] temps = proportion.split(":");
        LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Unlike the other methods, height is fixed from config and width follows from the ratio,
        // e.g. 240px and "3:4" give width 240*3/4 = 180.
        int height = SizeUtils.dp2px(AppFeatureConfig.getListImageHeight());
        layoutParams.height = height;
        layoutParams.width = height * Integer.parseInt(temps[0]) / Integer.parseInt(temps[1]);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 手工计算图片宽高比
     * @param activity 上下文
     * @param llLeft 左侧视图
     * @param llCenter 中间视图
     * @param llRight 右侧视图
     * @param proportion 宽高比字符串
     */
    public void setRatioForViews(Context activity, ImageView llLeft, ImageView llCenter, ImageView llRight, String proportion) {
        // The left view's params type decides the branch for all three views.
        LayoutParams modelLp = llLeft.getLayoutParams();
        if (modelLp == null) {
            return;
        }

        // 处理约束布局
        if (modelLp instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) modelLp;
            // All three views must share the left view's parent params type or the casts throw.
            ConstraintLayout.LayoutParams centerParams = (ConstraintLayout.LayoutParams) llCenter.getLayoutParams();
            ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) llRight.getLayoutParams();

            // 设置各视图的宽高比
            leftParams.dimensionRatio = proportion;
            centerParams.dimensionRatio = proportion;
            rightParams.dimensionRatio = proportion;

            llLeft.setLayoutParams(leftParams);
            llCenter.setLayoutParams(centerParams);
            llRight.setLayoutParams(rightParams);
        } else {
            // 处理线性布局
            LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) llLeft.getLayoutParams();
            // Unless the parent is a ConstraintLayout, all three views must sit in a LinearLayout
            // or these casts throw.
            LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) llRight.getLayoutParams();
            LinearLayout.LayoutParams centerParams = (LinearLayout.LayoutParams) llCenter.getLayoutParams();

            String[] temps = proportion.split(":");
            int width = ScreenUtils.getScreenWidth(activity);
            // Three equal columns from the screen minus 18dp, e.g. 1080px at 3px per dp gives
            // (1080-54)/3 = 342, and "1:1" gives (342-6) = 336 high.
            leftParams.width = (width - ScreenUtils.dp2px(18f)) / 3;
            leftParams.height = (leftParams.width - ScreenUtils.dp2px(2f)) * Integer.parseInt(temps[1]) / Integer.parseInt(temps[0]);
            rightParams.width = leftParams.width;
            rightParams.height = leftParams.height;
            centerParams.width = leftParams.width;
            centerParams.height = leftParams.height;

            llLeft.setLayoutParams(leftParams);
            // The centre view keeps its own params instance with the same width and height.
            llCenter.setLayoutParams(centerParams);
            llRight.setLayoutParams(rightParams);
        }
    }

    /**
     * Stretches imageView to the full screen width and sets its height from the loaded image's own
     * aspect ratio. GIF handling depends only on a ".gif" or ".GIF" suffix, so a URL with a query
     * after the extension takes the bitmap path.
     */
    public void loadImage(Context activity, ImageView imageView, String imageUrl) {
        // 如果图片URL为空，直接返回
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // 判断是否为GIF图片（根据URL后缀）
        if (imageUrl.endsWith(".gif") || imageUrl.endsWith(".GIF")) {
            // 使用Glide加载GIF图片
            Glide.with(activity)
                    .asGif()
                    .load(imageUrl)
                    .into(new CustomTarget<GifDrawable>() {
                        // GIF加载成功回调
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            // 获取ImageView的布局参数
                            LayoutParams layoutParams = imageView.getLayoutParams();
                            // 设置宽度为屏幕宽度
                            layoutParams.width = ScreenUtils.getScreenWidth(activity);
                            // 计算新的高度（保持原始宽高比）
                            float heightToWidth = 1.0f * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                            // E.g. a 400x200 GIF on a 1080px screen gets height 540. This first
                            // request only measures the GIF; the second request then shows it
                            // animated in the view, with the error placeholder applying only to
                            // that second load.
                            layoutParams.height = (int)(layoutParams.width * heightToWidth);
                            // 应用新的布局参数
                            imageView.setLayoutParams(layoutParams);

                            // 重新使用Glide加载为GIF并显示到ImageView
                            Glide.with(activity)
                                    .asGif()
                                    .error(R.drawable.vc_default_image_4_1) // 设置错误占位图
                                    .load(imageUrl)
                                    .into(imageView);
                        }

                        // GIF加载被清除时的回调
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            // 使用Glide加载普通图片（非GIF）
            Glide.with(activity)
                    .asBitmap()
                    .error(R.drawable.vc_default_image_4_1) // 设置错误占位图
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        // 位图加载成功回调
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // 获取ImageView的布局参数
                            LayoutParams layoutParams = imageView.getLayoutParams();
                            // 设置宽度为屏幕宽度
                            layoutParams.width = ScreenUtils.getScreenWidth(activity);
                            // 计算新的高度（保持原始宽高比）
                            float heightToWidth = 1.0f * resource.getHeight() / resource.getWidth();
                            // E.g. an 800x600 bitmap on a 1080px screen gets height 810.
                            layoutParams.height = (int)(layoutParams.width * heightToWidth);
                            imageView.setLayoutParams(layoutParams);
                            // A custom target does not touch the view, so the bitmap has to be set
                            // here by hand.
                            imageView.setImageBitmap(resource);
                        }

                        // 位图加载被清除时的回调
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // 清除视图中的位图
                            imageView.setImageDrawable(placeholder);
                        }
                    });
        }
    }

    // 比例显示（常用于约束布局中）
    public void applyConstraintRatio(Context activity, ImageView view, String proportion) {
        LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Same computation as setConstraintRatio, kept as a separate entry point.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutParams;
            lp.dimensionRatio = proportion;
        } else {
            String[] temps = proportion.split(":");
            int width = ScreenUtils.getScreenWidth(activity);
            layoutParams.width = (width - ScreenUtils.dp2px(18f)) / 2;
            layoutParams.height = (layoutParams.width - ScreenUtils.dp2px(2f)) * Integer.parseInt(temps[1]) / Integer.parseInt(temps[0]);
        }
        view.setLayoutParams(layoutParams);
    }

    // 根据边距调整播放器尺寸（宽为可用宽度的3/5，高为4/5）
    public void setPlayerSizeByMargin(Context activity, StandardGSYVideoPlayer playerView, int subMarginDp) {
        LayoutParams layoutParams = playerView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        int width = ScreenUtils.getScreenWidth(activity);
        // E.g. a 1080px screen with 90px of margin gives a player 990*3/5 = 594 wide and 990*4/5 =
        // 792 high, so it is taller than wide.
        layoutParams.width = (width - ScreenUtils.dp2px(subMarginDp)) * 3 / 5;
        layoutParams.height = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(subMarginDp)) * 4 / 5;
        playerView.setLayoutParams(layoutParams);
    }
    /**
     * Sizes a whole item container rather than an image, reading screen width from the group's own
     * context.
     */
    public void setGroupRatio(Context activity, ViewGroup rlItemLayout, int columns, String proportion, float subMarginDp) {
        String[] temps = proportion.split(":");
        LayoutParams layoutParams = rlItemLayout.getLayoutParams();
        layoutParams.width = (ScreenUtils.getScreenWidth(rlItemLayout.getContext()) - ScreenUtils.dp2px(subMarginDp)) / columns;
        // E.g. 1044px of usable width over 2 columns gives 522, and "4:3" gives a height of
        // 522*3/4 = 391.
        layoutParams.height = layoutParams.width * Integer.parseInt(temps[1]) / Integer.parseInt(temps[0]);
        rlItemLayout.setLayoutParams(layoutParams);
    }

    /**
     * Decodes the raw resource as an animated PNG, sets its loop count and starts it before
     * showing it; any decode failure shows the same resource as an ordinary image instead.
     */
    public static void loadApngImage(Context context, ImageView imageView, int resId, int loopCount) {
        try {
            // 使用 APNG 动画加载
            ApngDrawable drawableApng = ApngDrawable.Companion.decode(
                    context.getResources(),
                    resId,
                    null,
                    null
            );

            // 设置循环次数
            drawableApng.setLoopCount(loopCount);

            // 开始动画
            drawableApng.start();

            // 设置到ImageView
            imageView.setImageDrawable(drawableApng);
        } catch (Exception e) {
            // 加载失败时使用普通图片
            imageView.setImageResource(resId);
        }
    }

    // 单例模式
    public static volatile ImageLayoutUtils instance;
    /**
     * Double-checked locking on the volatile field creates at most one instance even when first
     * calls race on several threads.
     */
    public static ImageLayoutUtils getInstance() {
        if (instance == null) {
            synchronized (ImageLayoutUtils.class) {
                if (instance == null) {
                    instance = new ImageLayoutUtils();
                }
            }
        }
        return instance;
    }
}
