/*
 * Drives three WheelViews added side by side to one LinearLayout. setPicker stores the option
 * lists and fills the wheels. In linked mode, selection listeners call fill2 and fill3, which use
 * the stored lists to refill the later wheels whenever an earlier one moves. setCurrentItems
 * repeats that refill before positioning each lower wheel, and getCurrentItems reads the result
 * back as three indices.
 */
package pickerwidget;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three wheels side by side. Linked, the second wheel shows the options under the first's pick and the
 * third those under the first two; a wheel without options is hidden. The look settings that the platform's
 * wheel does not take (sizes, colours, labels, divider) are accepted and left out.
 */
public class OptionsWheel<T> {
    private final WheelView wv1, wv2, wv3;
    private final boolean linkage;
    /**
     * Kept so that the listeners and setCurrentItems can refill wheels 2 and 3 from the current
     * picks; a null list hides its wheel.
     */
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsWheel(LinearLayout parent, boolean linkage) {
        this.linkage = linkage;
        wv1 = addWheel(parent);
        wv2 = addWheel(parent);
        wv3 = addWheel(parent);
    }

    private WheelView addWheel(LinearLayout parent) {
        WheelView wheel = new WheelView(parent.getContext());
        // Width 0 with weight 1 splits the row evenly among the visible wheels, because a GONE
        // wheel takes no share.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wv1.setItems(options1);
        if (linkage) {
            fill2(0);
            // Moving wheel 1 refills wheel 2, and through fill2 it resets wheel 3 to the options
            // under wheel 2's first entry.
            wv1.setOnItemSelectedListener(index -> fill2(index));
            // Wheel 3 follows both picks: with first index 2 and second index 1, it shows
            // options3.get(2).get(1).
            wv2.setOnItemSelectedListener(index -> fill3(wv1.getCurrentItem(), index));
        } else {
            // Unlinked, wheels 2 and 3 show only the first sublists and never change; a non-null
            // options2 or options3 must contain at least one list for this to work.
            show(wv2, options2 == null ? null : options2.get(0));
            show(wv3, options3 == null ? null : options3.get(0).get(0));
        }
    }

    private void fill2(int index1) {
        // index1 must fall inside items2 and items3; wheel 3 then starts from sublist 0 of the new
        // pick.
        show(wv2, items2 == null ? null : items2.get(index1));
        fill3(index1, 0);
    }

    private void fill3(int index1, int index2) {
        show(wv3, items3 == null ? null : items3.get(index1).get(index2));
    }

    /**
     * Null hides the wheel but keeps its old items, and getCurrentItems then reports 0 for that
     * wheel.
     */
    private void show(WheelView wheel, List<?> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items != null) {
            wheel.setItems(items);
        }
    }

    /**
     * Each lower wheel is refilled for the new upper pick before its index is set; otherwise the
     * index would apply to the previous list.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        if (linkage) {
            fill2(option1);
        }
        wv2.setCurrentItem(option2);
        if (linkage) {
            fill3(option1, option2);
        }
        wv3.setCurrentItem(option3);
    }

    /**
     * The picked index of each wheel; a hidden wheel gives 0.
     */
    public int[] getCurrentItems() {
        return new int[]{wv1.getCurrentItem(),
                wv2.getVisibility() == View.GONE ? 0 : wv2.getCurrentItem(),
                wv3.getVisibility() == View.GONE ? 0 : wv3.getCurrentItem()};
    }

    /**
     * Cyclic flags apply to each wheel separately, whether or not the wheels are linked.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv1.setCyclic(cyclic1);
        wv2.setCyclic(cyclic2);
        wv3.setCyclic(cyclic3);
    }

    public void setTextSize(float size) {
    }

    public void setVisibleItemCount(int count) {
    }

    public void setAlphaGradient(boolean alphaGradient) {
    }

    public void setLabels(String label1, String label2, String label3) {
    }

    public void setXOffsets(int xOffset1, int xOffset2, int xOffset3) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setDividerColor(int color) {
    }

    public void setDividerType(int type) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setOuterTextColor(int color) {
    }

    public void setLinesPerScreen(int lines) {
    }

    public void setCenterLabel(boolean centerLabel) {
    }
}
