/*
 * Shows a centered, full-width confirm dialog whose content text scrolls once it grows past 40% of
 * the screen height. The constructor builds all views at once, so the fields are ready right after
 * construction, and a ButtonCallback can be attached afterwards through the chaining setter. Each
 * button first dismisses the dialog and then, if a callback is set, reports which button was
 * pressed.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.dravator.basic.main.R;

public class BasicFunctionDialog extends Dialog {
    public TextView tvContent;
    public Button bntOk;
    public TextView tvCancel;
    /**
     * Optional; both click handlers check it for null, so leaving it unset just closes the dialog.
     */
    public ButtonCallback callback;

    public interface ButtonCallback {
        void onConfirm();
        void onCancel();
    }


    public BasicFunctionDialog(@NonNull Context context) {
        super(context, R.style.BasicFunctionDialog);
        // setupWindow, called from initViews below, sets cancelable back to false, so the dialog
        // ends up not closable by back press.
        setCancelable(true);
        initViews();
    }

    public final void initViews() {
        Window window = getWindow();
        window.setContentView(R.layout.layout_basic_function);

        // 获取控件
        tvContent = window.findViewById(R.id.tv_content);

        bntOk = window.findViewById(R.id.btn_ok);
        tvCancel = window.findViewById(R.id.tv_cancel);

        // Runs after tvContent is found, because setupWindow sets its maximum height and scroll
        // method.
        setupWindow();
        bntOk.setOnClickListener(this::onConfirmClick);
        tvCancel.setOnClickListener(this::onCancelClick);
    }

    public final void onConfirmClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }
    public final void onCancelClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Returns this so it can be chained after the constructor; a later call replaces the earlier
     * callback.
     */
    public BasicFunctionDialog setCallback(ButtonCallback callback) {
        this.callback = callback;
        return this;
    }

    public final void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f; // 背景灰度
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Together with the next line, back presses and outside taps are ignored, leaving the two
        // buttons as the only way to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Text taller than 40% of ScreenUtils.getScreenHeight() scrolls inside tvContent. For
        // example, 2000 gives 800, and the cast drops any fraction.
        int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.4);
        tvContent.setMaxHeight(maxHeight);
        // A TextView scrolls its own text only with a movement method; setMaxHeight alone would
        // just clip it.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
    }

}
