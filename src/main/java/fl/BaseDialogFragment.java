package fl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog made of an optional top layout over the content layout, on a background colour; the page sets
 * its views up in initWidget and may size its window in configureWindow.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Context context;
    public View rootView;

    /**
     * The background colour resource of the dialog's view.
     */
    public abstract int getBackgroundColor();

    public abstract int getContentLayout();

    /**
     * A layout above the content; 0 for none.
     */
    public int getTopLayout() {
        return 0;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    /**
     * By default the window is as wide as the screen and as high as its content.
     */
    public void configureWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void show(@NonNull FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(getBackgroundColor());
        if (getTopLayout() != 0) {
            inflater.inflate(getTopLayout(), root, true);
        }
        inflater.inflate(getContentLayout(), root, true);
        rootView = root;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            configureWindow(getDialog().getWindow());
        }
    }
}
