/*
 * Binds a header item that holds a list of channels, shown either as a five-column grid or as
 * swipeable pages of five channels. convert takes the channel list, groups it with splitIntoPages,
 * and then chooses a branch from mode. In grid mode it hides the ViewPager2 and fills a
 * RecyclerView that it adds to the item view and reuses on later binds; a tap there goes through
 * openChannel to NewsNavigator. In paged mode it gives the pages to a ChannelPageAdapter and, when
 * there is more than one page, binds a navigator from createNavigator to the pager.
 */
package io;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adapter.ChannelGridAdapter;
import adapter.ChannelPageAdapter;
import app.launch.NewsNavigator;
import launch.IndicatorBinder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CommonNavigator2;
import com.dravator.basic.main.widget.ItemViewPage2;
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.base.adapter.BaseListAdapter;

public class ChannelHeaderAdapter extends BaseListAdapter<ChannelHeaderData, XYBaseViewHolder> {

    /**
     * A value of 1 selects the grid, and any other value, including the default 0, selects the
     * paged strip. It is read on every convert and splitIntoPages call, so changing it takes
     * effect on the next bind.
     */
    public int mode = 0;// 0，单行水平滑动 1,网格滑动

    public ChannelHeaderAdapter() {
        super(R.layout.layout_middle_nav_viewpager);
    }

    public ChannelHeaderAdapter(int mode) {
        super(R.layout.layout_middle_nav_viewpager);
        this.mode = mode;
    }

    /**
     * 打开频道列表子项
     */
    private void openChannel(BaseListAdapter adapter, View view, int position) {
        // The position indexes the grid adapter's own data, and a null item opens nothing.
        ChannelBean item = (ChannelBean) adapter.getItem(position);
        if (item != null) {
            NewsNavigator.openChannel(getContext(), item);
        }
    }

    @Override
    public void convert(XYBaseViewHolder holder, ChannelHeaderData channelHeaderData) {
        // This is an unchecked cast, so getItemData must hold ChannelBean elements or a
        // ClassCastException surfaces later when an element is read.
        List<ChannelBean> list = (List<ChannelBean>) channelHeaderData.getItemData();
        ViewPager2 viewPager = holder.findViewById(R.id.viewPager2_channel);
        MagicIndicator magicIndicator = holder.findViewById(R.id.indicator);

        /*
         * 将数据分组，每五个一组，填充到一页。
         */
        List<List<ChannelBean>> pageList = splitIntoPages(list);

        // In grid mode, pageList is a single page and goes unused, because the grid adapter
        // receives the flat list directly.
        if (mode == 1) {
            viewPager.setVisibility(View.GONE);
            ViewGroup viewGroup = (ViewGroup) holder.itemView;
            // 构建一个RecyclerView的网格布局
            RecyclerView recyclerView = viewGroup.findViewWithTag("channel_grid");
            // The grid is created once per item view, and its tag lets a recycled holder find and
            // reuse it instead of adding a second RecyclerView on every bind.
            if (recyclerView == null) {
                recyclerView = new RecyclerView(holder.itemView.getContext());
                recyclerView.setTag("channel_grid");
                recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 5));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 22, true));
                // Nested scrolling is turned off so the grid does not take part in nested
                // scrolling with the enclosing list.
                recyclerView.setNestedScrollingEnabled(false);
                viewGroup.addView(recyclerView);
            }
            // A new ChannelGridAdapter is installed on every bind, so the click listener has to be
            // attached again each time; getAdapter returns the instance that was just set.
            recyclerView.setAdapter(new ChannelGridAdapter(list));
            ChannelGridAdapter gridAdapter = (ChannelGridAdapter) recyclerView.getAdapter();
            if (gridAdapter != null) {
                gridAdapter.setOnItemClickListener(this::openChannel);
            }
        } else {
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setOffscreenPageLimit(5);
            // The only child of a ViewPager2 is its internal RecyclerView, so this turns off
            // nested scrolling for the pages themselves.
            viewPager.getChildAt(0).setNestedScrollingEnabled(false);

            // The pager adapter is created on the first bind only, and later binds push new pages
            // through updateData so the existing adapter is reused.
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(new ChannelPageAdapter(pageList));
            } else {
                ChannelPageAdapter adapter = (ChannelPageAdapter) viewPager.getAdapter();
                adapter.updateData(pageList);
            }
            viewPager.setVisibility(View.VISIBLE);

            // The indicator appears only for several pages: 12 channels give 3 pages and 3 titles,
            // while 5 or fewer give 1 page and the indicator is hidden.
            if (pageList.size() > 1) {
                magicIndicator.setVisibility(View.VISIBLE);
                CommonNavigator2 navigator = createNavigator(pageList.size());
                navigator.setTabSpacing(com.blankj.utilcode.util.SizeUtils.dp2px(3.0F));
                magicIndicator.setNavigator(navigator);
                // Selecting title 0 before binding makes the first title start in its selected
                // image.
                magicIndicator.onPageSelected(0);
                IndicatorBinder.bind(magicIndicator, viewPager);
            } else {
                magicIndicator.setVisibility(View.GONE);
            }
            ItemViewPage2 itemViewPage2 = holder.findViewById(R.id.item_viewpage2);
            itemViewPage2.refresh();
        }
    }

    /**
     * 分页
     */
    public final List<List<ChannelBean>> splitIntoPages(List<ChannelBean> list) {
        List<List<ChannelBean>> pages = new ArrayList<>() ;
        List<ChannelBean> currentPage = new ArrayList<>();
        if (this.mode == 1) {
            // 网格布局的话，直接返回全部数据的一页
            pages.add(new ArrayList<>(list));
        }else {
            // Each index divisible by 5 starts a new page, so 12 channels start pages at indices
            // 0, 5 and 10, with sizes 5, 5 and 2. The initial currentPage is only a placeholder
            // and is never added. An empty list yields no pages here, but one empty page in grid
            // mode.
            for (int i = 0; i < list.size(); i++) {
                if (i % 5 == 0) {
                    // 创建新的分页
                    currentPage = new ArrayList<>();
                    pages.add(currentPage);
                }

                currentPage.add(list.get(i));
            }
        }

        return pages;
    }

    /**
     * Builds a navigator with count image-only titles and no separate indicator, since
     * getIndicator returns null.
     */
    public final CommonNavigator2 createNavigator(int count) {
        // The navigator is built with the adapter's context, and the context passed to
        // getTitleView is what builds each title.
        CommonNavigator2 commonNavigator = new CommonNavigator2(getContext());
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a bare ImageView whose drawable is set only in the selection
                // callbacks, so it shows nothing until the navigator first selects or deselects
                // it.
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                titleView.setContentView(imageView);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // onDeselected shows indicator_h_3_w_3_00ca9e and onSelected shows indicator_h_3_w_6_00ca9e,
                        // so only the image changes between the two callbacks.
                        imageView.setImageResource(R.drawable.indicator_h_3_w_3_00ca9e);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        imageView.setImageResource(R.drawable.indicator_h_3_w_6_00ca9e);
                    }

                    // onLeave and onEnter are empty, so the image switches only on a full
                    // selection change and never in the middle of a swipe.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                return titleView;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        return commonNavigator;
    }
}
