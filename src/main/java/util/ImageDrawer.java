/*
 * Sets the drawable as the TextView's top compound drawable at its intrinsic size, and clears any
 * on the left, right and bottom.
 */
package util;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Puts a picture above a text.
 */
public class ImageDrawer {
    public static void show(Context context, TextView view, int drawableRes) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, drawableRes), null, null);
    }
}
