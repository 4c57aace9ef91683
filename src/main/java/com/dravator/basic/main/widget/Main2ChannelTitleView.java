/*
 * A centred text title that switches colour and weight as the tab strip selects and deselects it.
 * The gradual enter and leave callbacks do nothing, so each change is instant. Colours and the
 * bold flag are set after construction and read at each switch.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A channel title of a tab strip: the selected title in its colour (and bold when asked), the others in the normal
 * colour.
 */
public class Main2ChannelTitleView extends AppCompatTextView implements IPagerTitleView {
    /**
     * Both colours default to 0, which as an ARGB int is fully transparent, so both should be set
     * before the title is shown.
     */
    private int normalColor;
    private int selectedColor;
    private boolean needBold;

    public Main2ChannelTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Ten density units cast down to pixels: a density of 3 gives 30, and 2.75 gives 27.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The title starts in the normal colour, and selectedColor is used only from onSelected.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        // With a null typeface, the default family in the given style is used.
        setTypeface(null, needBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        // Deselection always returns to normal weight, whatever needBold says.
        setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
