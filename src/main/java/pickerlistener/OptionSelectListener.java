package pickerlistener;

import android.view.View;

/**
 * Told of the picked indices of the three wheels when the picker is submitted.
 */
public interface OptionSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
