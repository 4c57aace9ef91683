/*
 * Builds and shows a picker. initViews makes a dimmed full-size FrameLayout holding a content
 * container, which sits at the bottom, or centred when isDialog is true, and initDialog makes a
 * Dialog only in that case. initEvents closes the picker on taps outside the content. show puts
 * the root either into the dialog or into the activity's content view, and isShowing and dismiss
 * check and undo whichever path was used. initViews must run before show, isShowing or dismiss,
 * since they read rootView, and initDialog must run before show for the dialog path.
 */
package pickerwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import pickerconfig.PickerConfig;

/**
 * A picker shown at the bottom of its activity over a dimmed screen, or in a dialog; a tap on the dimmed
 * part closes it when it is cancelable.
 */
public class PickerBaseView {
    public Context context;
    public PickerConfig config;
    public ViewGroup rootView;
    public ViewGroup contentContainer;
    public View clickView;
    public Dialog dialog;
    private boolean cancelable = true;

    public PickerBaseView(Context context) {
        this.context = context;
    }

    public void initDialog() {
        if (isDialog()) {
            dialog = new Dialog(context);
        }
    }

    public void initViews() {
        rootView = new FrameLayout(context);
        // ARGB colour: black with alpha 0x60 (96 of 255), so the screen behind shows through
        // dimmed.
        rootView.setBackgroundColor(0x60000000);
        contentContainer = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, isDialog() ? Gravity.CENTER : Gravity.BOTTOM);
        rootView.addView(contentContainer, params);
        // A clickable container takes taps on the picker itself, so they never reach rootView's
        // listener, and only taps on the dimmed area can close it.
        contentContainer.setClickable(true);
    }

    public void initAnim() {
    }

    public void initEvents() {
        rootView.setOnClickListener(v -> {
            if (cancelable) {
                dismiss();
            }
        });
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isDialog() {
        return false;
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (dialog != null) {
            dialog.setContentView(rootView);
            dialog.show();
        } else {
            // Without a dialog, context must be an Activity, or this cast throws.
            ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
            decor.addView(rootView);
        }
    }

    public boolean isShowing() {
        // Without a dialog, the picker counts as showing while its root has a parent, which show
        // gives it and dismiss takes away.
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
