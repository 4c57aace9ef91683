/*
 * Supplies MagicIndicator titles for leader channels, each a text view inflated from a layout,
 * together with a theme-colored line indicator. Titles switch between the colors of
 * applyNormalColor and applySelectedColor through the selection callbacks. A tap on a title moves
 * the ViewPager to that title's index. All titles from one adapter share selectedIndex, which
 * gates recoloring in onSelected.
 */
package io;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.ThemeManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderPageIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class LeaderTabAdapter extends CommonNavigatorAdapter {
    public List<LeaderChannelBean> channels;
    public ViewPager viewPager;
    /**
     * -1 means no title has been colored yet, so the first onSelected callback always applies the selected
     * color.
     */
    public int selectedIndex = -1;

    public LeaderTabAdapter(List<LeaderChannelBean> channels, ViewPager viewPager) {
        this.channels = channels;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The count is read from the channel list each time, so it follows changes to that list.
        return channels.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Outside night mode, this color matches the selected text color in applySelectedColor:
        // color_34 under the solemn theme, and the theme color otherwise.
        LinePagerIndicator indicator = new LeaderPageIndicator(context);
        if (AppThemeInstance.getInstance().isSolemnTheme()) {
            indicator.setColors(ContextCompat.getColor(context, R.color.color_34));
        } else {
            indicator.setColors(AppThemeInstance.getInstance().getThemeColor());
        }
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // Inflating with a null parent drops the layout root's own layout params, so explicit ones
        // are given: full width and wrapped height.
        View titleContainer = LayoutInflater.from(context).inflate(R.layout.layout_leader_fragment_tab_item, null);
        titleView.setContentView(titleContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        TextView titleText = titleContainer.findViewById(R.id.title_view);
        titleText.setText(channels.get(index).getName());
        // Every title starts in the normal color, and only an onSelected callback turns it to the
        // selected color.
        applyNormalColor(titleText, context);

        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            // onDeselected restores the normal color but leaves selectedIndex unchanged.
            @Override
            public void onDeselected(int index, int totalCount) {
                applyNormalColor(titleText, context);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onSelected(int index, int totalCount) {
                // selectedIndex is shared by all titles. A repeated onSelected for the same index recolors
                // nothing until another index has been set.
                if (selectedIndex != index) {
                    // For example, moving from page 0 to page 1 gives title 0 an onDeselected,
                    // which turns it normal; title 1 passes the check (0 != 1), stores 1 and turns
                    // to the selected color.
                    selectedIndex = index;
                    applySelectedColor(titleText, context);
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only changes the pager page; any recoloring comes from the selection
                // callbacks, not from here.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    public final void applyNormalColor(TextView titleText, Context context) {
        // In night mode this is color_66. In day mode it is color_88 under the solemn theme, and
        // the leader_nav_title_selected resource otherwise.
        if (ThemeManager.getInstance().isNightMode()) {
            titleText.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        } else {
            if (AppThemeInstance.getInstance().isSolemnTheme()) {
                titleText.setTextColor(ContextCompat.getColor(context, R.color.color_88));
            } else {
                titleText.setTextColor(ContextCompat.getColor(context, R.color.leader_nav_title_selected));
            }
        }
    }

    public final void applySelectedColor(TextView titleText, Context context) {
        // In night mode this is color_dd. In day mode it is color_34 under the solemn theme, and
        // the live theme color otherwise.
        if (ThemeManager.getInstance().isNightMode()) {
            titleText.setTextColor(ContextCompat.getColor(context, R.color.color_dd));
        } else {
            if (AppThemeInstance.getInstance().isSolemnTheme()) {
                titleText.setTextColor(ContextCompat.getColor(context, R.color.color_34));
            } else {
                titleText.setTextColor(AppThemeInstance.getInstance().getThemeColor());
            }
        }
    }
}
