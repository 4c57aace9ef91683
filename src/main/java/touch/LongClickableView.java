package touch;

import android.view.View;

/**
 * A native view over a web page that takes a long press; true when it consumed it.
 */
public interface LongClickableView {
    boolean onLongClick(View view);
}
