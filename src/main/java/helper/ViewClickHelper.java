/*
 * Sets a view's click listener, replacing any listener the view already had.
 */
package helper;

import android.view.View;

/**
 * Click listeners of views.
 */
public class ViewClickHelper {
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
