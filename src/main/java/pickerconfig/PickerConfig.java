/*
 * Mutable set of picker settings that callers fill in through the public fields, starting from the
 * defaults given here. type names the picker kind, and TYPE_PICKER_OPTIONS is the only kind
 * defined.
 */
package pickerconfig;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.R;

import pickerlistener.CustomLayoutListener;
import pickerlistener.OptionSelectListener;

/**
 * The settings a picker view is built from.
 */
public class PickerConfig {
    /**
     * The only type constant here; the constructor accepts any int.
     */
    public static final int TYPE_PICKER_OPTIONS = 1;

    public int type;
    public Context context;
    /**
     * Defaults to the options layout from the picker library's own resources.
     */
    public int layoutRes = R.layout.pickerview_options;
    public CustomLayoutListener customListener;
    public OptionSelectListener selectListener;
    public View.OnClickListener cancelListener;

    public String submitText;
    public String cancelText;
    public String title;
    /**
     * Colours are packed ARGB ints, and the leading FF byte makes each default opaque.
     */
    public int submitTextColor = 0xFF057DFF;
    public int cancelTextColor = 0xFF057DFF;
    public int titleTextColor = 0xFF000000;
    public int titleBarColor = 0xFFF5F5F5;
    public int buttonTextSize = 17;
    public int titleTextSize = 18;
    public int backgroundColor = Color.WHITE;
    public int textSize = 18;

    public boolean linkage = true;
    public int visibleItemCount = 9;
    public boolean alphaGradient = false;
    public String label1, label2, label3;
    public int xOffset1, xOffset2, xOffset3;
    /**
     * By default each wheel stops at its ends; setting a flag lets that wheel wrap around.
     */
    public boolean cyclic1 = false, cyclic2 = false, cyclic3 = false;
    public Typeface typeface = Typeface.MONOSPACE;
    public boolean cancelable = true;
    public int dividerColor = 0xFFd5d5d5;
    public int dividerType = 0;
    public float lineSpacingMultiplier = 1.6F;
    public int outerTextColor = 0xFFa8a8a8;
    public int linesPerScreen = 9;
    public boolean centerLabel = true;
    /**
     * Indices the wheels start on; the default 0 selects the first option of each.
     */
    public int option1, option2, option3;
    public boolean isDialog;

    public PickerConfig(int type) {
        this.type = type;
    }
}
