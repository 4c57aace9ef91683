// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only, not served by the registry): a row of
// titles from a CommonNavigatorAdapter with its indicator drawn under them. In adjust mode the titles share the width
// equally; otherwise the row scrolls and keeps the current title in view. Page events become onSelected/onDeselected
// and, while the pager scrolls, onEnter/onLeave on the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int SCROLL_IDLE = 0; // ViewPager.SCROLL_STATE_IDLE

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scroller;
    private LinearLayout row;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    /** How much of each title's page is on screen, 0..1. */
    private float[] shown = new float[0];
    private int selected;
    private int scrollState = SCROLL_IDLE;
    private float lastPosition;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Rebuilds even when the same adapter is set again; the library's navigator returns early for
     * an adapter it already holds.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /**
     * Rebuilds the views at once, so the mode takes effect even after the navigator is shown; the
     * library only stores the flag, which counts when a MagicIndicator attaches the navigator.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        titles.clear();
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        if (adjustMode) {
            scroller = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scroller = new HorizontalScrollView(context);
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.setFillViewport(true);
            scroller.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int count = adapter == null ? 0 : adapter.getCount();
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(row, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            row.addView((View) title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        selected = Math.max(0, Math.min(selected, count - 1));
        shown = new float[count];
        for (int i = 0; i < count; i++) {
            if (i == selected) {
                titles.get(i).onSelected(i, count);
                titles.get(i).onEnter(i, count, 1f, false);
                shown[i] = 1f;
            } else {
                titles.get(i).onDeselected(i, count);
                titles.get(i).onLeave(i, count, 1f, false);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(selected);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) {
            List<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < row.getChildCount(); i++) {
                View title = row.getChildAt(i);
                bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
            }
            indicator.onTitlesLaidOut(bounds);
        }
        if (scrollState == SCROLL_IDLE) {
            follow(selected, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float[] target = new float[shown.length];
        if (position >= 0 && position < target.length) {
            target[position] = 1f - positionOffset;
        }
        if (position + 1 >= 0 && position + 1 < target.length) {
            target[position + 1] = positionOffset;
        }
        moveTo(target, position + positionOffset);
        follow(position, positionOffset);
    }

    /** Selects the title (again, if it is already selected); while the pager rests, it also enters fully. */
    @Override
    public void onPageSelected(int position) {
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        int count = titles.size();
        if (position < 0 || position >= count) {
            return;
        }
        if (selected != position && selected < count) {
            titles.get(selected).onDeselected(selected, count);
        }
        selected = position;
        titles.get(position).onSelected(position, count);
        if (scrollState == SCROLL_IDLE) {
            settle();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The indicator is not told about scroll state changes here, unlike the library's
        // navigator, which passes onPageScrollStateChanged on to its indicator.
        scrollState = state;
        if (state == SCROLL_IDLE) {
            settle();
        }
    }

    private void settle() {
        float[] target = new float[shown.length];
        if (selected < target.length) {
            target[selected] = 1f;
        }
        moveTo(target, selected);
        follow(selected, 0);
    }

    /** Tells each title whose share of the screen changed how far it has entered or left. */
    private void moveTo(float[] target, float position) {
        boolean leftToRight = position >= lastPosition;
        lastPosition = position;
        int count = shown.length;
        for (int i = 0; i < count; i++) {
            if (target[i] > shown[i]) {
                titles.get(i).onEnter(i, count, target[i], leftToRight);
            } else if (target[i] < shown[i]) {
                titles.get(i).onLeave(i, count, 1f - target[i], leftToRight);
            }
            shown[i] = target[i];
        }
    }

    /** Scrolls the row so that the point between two titles' centers sits in the middle. */
    private void follow(int position, float offset) {
        if (scroller == null || position < 0 || position >= row.getChildCount() || scroller.getWidth() == 0) {
            return;
        }
        View from = row.getChildAt(position);
        View to = position + 1 < row.getChildCount() ? row.getChildAt(position + 1) : from;
        float fromCenter = (from.getLeft() + from.getRight()) / 2f;
        float toCenter = (to.getLeft() + to.getRight()) / 2f;
        float center = fromCenter + (toCenter - fromCenter) * offset;
        // Jumps straight to the new position with the pivot fixed at the middle; the library's
        // navigator scrolls smoothly by default when a page is selected, and its scroll pivot can
        // be moved off the middle.
        scroller.scrollTo((int) (center - scroller.getWidth() / 2f), 0);
    }
}
