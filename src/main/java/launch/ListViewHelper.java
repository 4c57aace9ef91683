package launch;

import android.view.View;

/**
 * Shows a list by fading it in and hides it by fading it out.
 */
public class ListViewHelper {
    public static final ListViewHelper helper = new ListViewHelper();

    public void show(View view) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).start();
    }

    public void hide(View view) {
        view.animate().cancel();
        view.animate().alpha(0f).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }
}
