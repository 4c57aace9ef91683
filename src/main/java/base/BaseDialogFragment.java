package base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * The dialog base of fl under its other member names: one layout on a background colour; the page reads its
 * arguments in initBundle, before initWidget, and may size its window in setupWindow.
 */
public abstract class BaseDialogFragment extends fl.BaseDialogFragment {

    public abstract int getBackgroundColorRes();

    public abstract int getLayoutId();

    @Override
    public int getBackgroundColor() {
        return getBackgroundColorRes();
    }

    @Override
    public int getContentLayout() {
        return getLayoutId();
    }

    /**
     * By default the window is as wide as the screen and as high as its content.
     */
    public void setupWindow(Window window) {
        super.configureWindow(window);
    }

    @Override
    public void configureWindow(Window window) {
        setupWindow(window);
    }

    public void initBundle(Bundle bundle) {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        initBundle(getArguments());
        super.onViewCreated(view, savedInstanceState);
    }
}
