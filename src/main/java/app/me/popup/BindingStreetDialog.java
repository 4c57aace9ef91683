/*
 * Opens a full-screen dialog with two choices. Each choice starts the same binding screen for a
 * result and then closes the dialog. The constructor builds the window and highlights the choice
 * whose template code matches the one passed in. It also binds click handlers that pass the id,
 * the chosen template code and a title in a bundle. The context must be an Activity, because both
 * choice handlers cast it before navigating.
 */
package app.me.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.dravator.basic.common.utils.DefaultImageUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import app.share.ImmersiveUtils;
import app.share.Router;

public class BindingStreetDialog extends Dialog {

    public Context context;

    public BindingStreetDialog(@NonNull Context context, @StyleRes int themeResId, String template, String id) {
        super(context, themeResId);
        // Not cancelable, so the back key and outside touches do not close it; only the cancel
        // view or a choice does.
        setCancelable(false);
        Window window = getWindow();
        window.setContentView(R.layout.layout_dialog_binding_street);
        ImmersiveUtils.setImmersive(window);
        //注意 要用decorView来去除左右的边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度充满屏幕
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; //高度
        window.setAttributes(lp);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        TextView street = findViewById(R.id.tv_street);
        TextView dept = findViewById(R.id.tv_dept);
        int color = AppThemeInstance.getInstance().getThemeColor();
        // highlight the option that matches the current template
        if (TextUtils.equals(template, "TCOM018")) {
            street.setTextColor(Color.WHITE);
            // White text on a rounded fill of the theme color, with a corner radius of 25dp
            // converted to pixels.
            street.setBackground(DefaultImageUtils.createRoundDrawable(0, color, color, (int) DeviceUtils.dpToPx(context, 25)));
        } else if (TextUtils.equals(template, "TCOM019")) {
            dept.setTextColor(Color.WHITE);
            dept.setBackground(DefaultImageUtils.createRoundDrawable(0, color, color, (int) DeviceUtils.dpToPx(context, 25)));
        }
        // The lambdas capture the constructor arguments, not the context field, which only the
        // shorter constructor assigns, afterwards.
        street.setOnClickListener(v -> onStreetClick(id, context, v));
        dept.setOnClickListener(v -> onDeptClick(id, context, v));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onStreetClick(String id, Context context, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        bundle.putString("KEY_TEMPLATE", "TCOM018");
        bundle.putString("KEY_TITLE", context.getString(R.string.select_street));
        // Both choices use request code 1; the template value in the bundle tells them apart.
        Router.navigateForResult((Activity) context, "/me/activity/BindingStreetActivity", bundle, 1);
        dismiss();
    }

    private void onDeptClick(String id, Context context, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        bundle.putString("KEY_TITLE", context.getString(R.string.select_dept));
        bundle.putString("KEY_TEMPLATE", "TCOM019");
        Router.navigateForResult((Activity) context, "/me/activity/BindingStreetActivity", bundle, 1);
        dismiss();
    }

    /**
     * Uses the default dialog style; the field assignment runs after the full constructor has
     * finished.
     */
    public BindingStreetDialog(@NonNull Context context, String template, String id) {
        this(context, R.style.user_default_dialog, template, id);
        this.context = context;
    }

    /**
     * Only calls the base implementation.
     */
    @Override
    public void show() {
        super.show();
    }
}
