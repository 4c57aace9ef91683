/*
 * Supplies MagicIndicator titles for a channel list. Each title is a Main2ChannelTitleView with
 * bold 14dp text, 16dp horizontal and 4dp vertical padding, white selected text, and a tap that
 * sets the ViewPager page. Its overridden onEnter and onLeave first let the superclass run, then
 * replace the whole background.
 */
package io;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ThemeManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import java.util.List;

import drawable.DrawableTintUtils;
import util.ColorUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Pill-style channel titles with no indicator. The highlight comes only from the background
 * swapped in onEnter and onLeave.
 */
public class MainChannelTabAdapter extends CommonNavigatorAdapter {
    public List<LeaderChannelBean> channels;
    public ViewPager viewPager;

    public MainChannelTabAdapter(List<LeaderChannelBean> channels, ViewPager viewPager) {
        this.channels = channels;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Read once per title and captured by onLeave for the unselected background tint.
        ChannelNavFont channelNavFont = AppThemeInstance.getInstance().getThemeConfig().getStyle().getChannelNav();
        Main2ChannelTitleView titleView = new Main2ChannelTitleView(context) {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                // The superclass handling runs first, so the background swap is added on top of
                // the base view's own enter behavior.
                super.onEnter(index, totalCount, enterPercent, leftToRight);

                // onEnter picks the background by theme: festive, then solemn, otherwise the default
                // shape tinted with the theme color.
                Drawable bgSelect = null;
                if (AppThemeInstance.getInstance().isFestiveTheme()) {
                    bgSelect = ContextCompat.getDrawable(getContext(), R.drawable.festive_child_tab_style1_bg);
                } else if (AppThemeInstance.getInstance().isSolemnTheme()) {
                    bgSelect = ContextCompat.getDrawable(getContext(), R.drawable.solemn_child_tab_style1_bg);
                } else {
                    bgSelect = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_style1_bg_selected);
                    // The default shape is tinted only if it loads, and a null drawable passed to
                    // setBackground clears the background.
                    if (bgSelect != null) {
                        DrawableTintUtils.setTint(bgSelect, AppThemeInstance.getInstance().getThemeColor());
                    }
                }
                // enterPercent is ignored, so the selected background replaces the old one fully
                // on the first onEnter callback rather than fading in.
                setBackground(bgSelect);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                super.onLeave(index, totalCount, leavePercent, leftToRight);

                Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_style1_bg_unselect);
                String bgColor = channelNavFont.getSubChannelDefaultBgColor();
                // The tint applies only when the configured color is non-empty. In night mode
                // color_272728 is used instead of the configured value, but still only when that
                // value is non-empty. An empty setting leaves the unselected shape untinted in
                // both modes.
                if (!TextUtils.isEmpty(bgColor) && background != null) {
                    DrawableTintUtils.setTint(background, ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_272728) : ColorUtils.parseColor(bgColor));
                }
                setBackground(background);
            }
        };
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // Normal text is the white_p60 color in night mode and opaque black (0xFF000000)
        // otherwise.
        titleView.setNormalColor(ThemeManager.getInstance().isNightMode() ? ContextCompat.getColor(context, R.color.white_p60) : 0xFF000000);

        // Selected text is opaque white in every theme.
        titleView.setSelectedColor(0xFFFFFFFF);
        titleView.setText(channels.get(index).getName());
        int padding = DensityUtils.dp2px(4.f);
        int paddingHorizontal = DensityUtils.dp2px(16.f);
        titleView.setPadding(paddingHorizontal, padding, paddingHorizontal, padding);
        titleView.setNeedBold(true);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a title moves the pager to that title's index.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }
}
