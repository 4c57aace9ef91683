/*
 * Binds headline items to a scrolling marquee text with a small icon, styled for dark or light
 * backgrounds and for several app variants. Each bind starts the marquee and forwards its start
 * and end events to one optional outer listener. Later partial updates carry Integer payloads that
 * pause or resume the marquee, and tapping the text opens the news item.
 */
package app.news.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.base.adapter.BaseListAdapter;
import app.launch.NewsNavigator;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.marquee.Marquee2TextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.dao.utils.AppVariantUtils;

import java.util.List;

public class TopNewsAdapter extends BaseListAdapter<NewsItemBean, XYBaseViewHolder> {
    /**
     * Background of the host area, used only to decide between dark and light styling. It may be
     * null.
     */
    public final Drawable background;

    public Marquee2TextView.OnMarqueeListener marqueeListener;

    public boolean useDarkTheme;

    public TopNewsAdapter(int layoutResId, Drawable background, @Nullable List<NewsItemBean> data) {
        super(layoutResId, data);
        this.background = background;
        // Computed once at construction, so a later theme change does not update it.
        useDarkTheme = AppVariantUtils.isCompactStyle() && AppThemeInstance.getInstance().isDarkTheme();
    }

    @Override
    public void convert(XYBaseViewHolder helper, final NewsItemBean item) {
        final Marquee2TextView topNews = helper.getViewOrNull(R.id.tv_top_new);
        ImageView topNewsImg = helper.getViewOrNull(R.id.ivTopNews);
        // On a dark background both text and icon tint use white_alpha_90. Otherwise the text uses
        // day_black_night_white and the icon takes the theme color.
        if (isDarkBackground()) {
            topNews.setTextColor(ContextCompat.getColor(getContext(), R.color.white_alpha_90));
            topNewsImg.setColorFilter(ContextCompat.getColor(getContext(), R.color.white_alpha_90));
        } else {
            topNews.setTextColor(ContextCompat.getColor(getContext(), R.color.day_black_night_white));
            topNewsImg.setColorFilter(AppThemeInstance.getInstance().getThemeColor());
        }
        // The white-text variant overrides the colors just set and hides the icon.
        if (AppVariantUtils.isWhiteTextStyle()) {
            topNewsImg.setVisibility(View.GONE);
            topNews.setTextColor(Color.WHITE);
        }
        // The default size is 16 sp, the unit TextView.setTextSize uses. In the compact variant it
        // is 14 and the icon shrinks to 4 dp by 4 dp.
        float topTextSize = 16;
        if (AppVariantUtils.isCompactStyle()) {
            ViewGroup.LayoutParams params = topNewsImg.getLayoutParams();
            params.width = SizeUtils.dp2px(4f);
            params.height = SizeUtils.dp2px(4f);
            topNewsImg.setLayoutParams(params);
            topTextSize = 14;
        }
        // With tablet-compatible font sizing, the value is replaced by the sp_14 or sp_16
        // dimension resource, read through DensityUtils.
        if (AppFeatureConfig.isFontSizeCompatibleTablets()) {
            int textSize = AppVariantUtils.isCompactStyle() ? R.dimen.sp_14 : R.dimen.sp_16;
            topTextSize = DensityUtils.getDimension(getContext(), textSize);
        }
        topNews.setTextSize(topTextSize);

        topNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsNavigator.openNews(TopNewsAdapter.this.getContext(), item);
            }
        });
        // The outer listener is looked up when each event fires, so a listener set after binding
        // still receives events. If none is set, the events are dropped.
        topNews.setOnMarqueeListener(new Marquee2TextView.OnMarqueeListener() {
            @Override
            public void onMarqueeStart() {
                if (getMarqueeListener(TopNewsAdapter.this) != null)
                    getMarqueeListener(TopNewsAdapter.this).onMarqueeStart();
            }

            @Override
            public void onMarqueeEnd() {
                if (getMarqueeListener(TopNewsAdapter.this) != null)
                    getMarqueeListener(TopNewsAdapter.this).onMarqueeEnd();
            }
        });
        topNews.setText(item.getTitle());
        topNews.startMarquee();
    }

    /**
     * Returns true for the dark variant, or for the compact variant with a dark theme, whatever
     * the background. Otherwise a null background counts as light.
     */
    public final boolean isDarkBackground() {
        if (AppVariantUtils.isDarkStyle()
                || (AppVariantUtils.isCompactStyle() && AppThemeInstance.getInstance().isDarkTheme())) {
            return true;
        }
        if (background == null) {
            return false;
        }
        // only a non-white solid color counts as a dark background
        if (!(background instanceof ColorDrawable) || ((ColorDrawable) background).getColor() == Color.WHITE) {
            return false;
        }
        return true;
    }

    @Override
    public void convertPayloads(@NonNull XYBaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        super.convertPayloads(holder, item, payloads);
        // The superclass runs first with the same payloads. Only Integer payloads are acted on:
        // PAYLOAD_PAUSE pauses and PAYLOAD_RESUME resumes the marquee, and other values and types
        // are ignored.
        if (!payloads.isEmpty()) {
            for (Object object : payloads) {
                if (object instanceof Integer) {
                    Marquee2TextView topNews = holder.getView(R.id.tv_top_new);
                    if (((int) object) == MarqueePayloads.PAYLOAD_PAUSE) {
                        topNews.pauseMarquee();
                    } else if (((int) object) == MarqueePayloads.PAYLOAD_RESUME) {
                        topNews.resumeMarquee();
                    }
                }
            }
        }
    }


    /**
     * Static accessor the anonymous marquee listener uses to read the field's current value at
     * event time.
     */
    public static Marquee2TextView.OnMarqueeListener getMarqueeListener(TopNewsAdapter adapter) {
        return adapter.marqueeListener;
    }

    public void setMarqueeListener(Marquee2TextView.OnMarqueeListener listener) {
        marqueeListener = listener;
    }
}
