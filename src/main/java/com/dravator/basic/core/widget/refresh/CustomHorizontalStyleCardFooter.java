/*
 * Shows a vertical prompt at the end of a horizontal strip for SmoothRefreshLayout, switching
 * between the pull and release texts as the layout reports how far the strip has been dragged past
 * its end. The layout calls onRefreshPositionChanged to pick the text from the indicator, and
 * onReset and onRefreshPrepare to put the pull text back.
 */
package com.dravator.basic.core.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * The end of a style card's horizontal strip: "左滑查看更多" while pulled, "释放查看更多" once a release opens more.
 */
public class CustomHorizontalStyleCardFooter extends AppCompatTextView implements IRefreshView<IIndicator> {
    public static final String PULL = "左滑查看更多";
    public static final String RELEASE = "释放查看更多";

    public CustomHorizontalStyleCardFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // A width of one em lets about one character fit on each line, so the prompt reads top to
        // bottom.
        setEms(1);
        setText(PULL);
    }

    @Override
    public int getType() {
        return TYPE_FOOTER;
    }

    @Override
    public int getStyle() {
        return STYLE_DEFAULT;
    }

    @Override
    public int getCustomHeight() {
        // 48 dp in pixels: at density 3.0 that is 144, at 2.75 it rounds 132.0 to 132.
        return Math.round(48 * getResources().getDisplayMetrics().density);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout layout, IIndicator indicator) {
    }

    @Override
    public void onReset(SmoothRefreshLayout layout) {
        // Starts each new drag from the pull text, whatever the last one ended on.
        setText(PULL);
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout layout) {
        setText(PULL);
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout layout, IIndicator indicator) {
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful) {
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, IIndicator indicator) {
        // Compares the drag with the load-more offset on every move: at position 120 with offset
        // 100 the release text shows, and at 80 the pull text does.
        setText(indicator.getCurrentPos() >= indicator.getOffsetToLoadMore() ? RELEASE : PULL);
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, IIndicator indicator) {
    }
}
