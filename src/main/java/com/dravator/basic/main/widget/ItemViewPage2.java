package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a header's channel pager: refresh measures it again once its pages have changed.
 */
public class ItemViewPage2 extends FrameLayout {

    public ItemViewPage2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        requestLayout();
    }
}
