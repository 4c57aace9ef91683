package pickerlistener;

import android.view.View;

/**
 * Styles a picker's own layout once it is inflated.
 */
public interface CustomLayoutListener {
    void customLayout(View v);
}
