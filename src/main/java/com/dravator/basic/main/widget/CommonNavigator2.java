/*
 * Wraps whatever adapter setAdapter receives, so each title view it builds gets its left and right
 * padding replaced by half of tabSpacing. Count and indicator pass straight through. The spacing
 * is read as each title is built, so setTabSpacing may come before or after setAdapter; after it,
 * the stored adapter is notified so the titles are built again.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A CommonNavigator whose titles stand tabSpacing apart: each title gets half of it on either side.
 */
public class CommonNavigator2 extends CommonNavigator {
    /**
     * Zero until setTabSpacing runs, so titles then get no side padding.
     */
    private int tabSpacing;

    public CommonNavigator2(Context context) {
        super(context);
    }

    @Override
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // A null adapter is passed on as it is, without a wrapper.
        super.setAdapter(adapter == null ? null : new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                IPagerTitleView titleView = adapter.getTitleView(context, index);
                // Each title view must also be a View, or this cast throws.
                View view = (View) titleView;
                // Integer halves: a spacing of 5 gives 2 on each side, so neighbours stand 4
                // apart. The view's own left and right padding is lost, while top and bottom are
                // kept.
                view.setPadding(tabSpacing / 2, view.getPaddingTop(), tabSpacing / 2, view.getPaddingBottom());
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return adapter.getIndicator(context);
            }
        });
    }

    /** The titles are made again with the new spacing. */
    public void setTabSpacing(int tabSpacing) {
        this.tabSpacing = tabSpacing;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
