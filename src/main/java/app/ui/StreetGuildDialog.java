/*
 * Shows a full-screen image loaded from imgPath with a close icon, using the same layout and
 * window setup as the elder-mode entrance dialog. Tapping the image sends a signed-in user to the
 * /me/ModifyInfoActivity route and anyone else to the phone login route for a result, then
 * dismisses. show() writes false under a shared-preferences key.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dravator.basic.main.R;

import app.share.Router;
import app.launch.TitleBarUtils;

import app.user.UserManager;

import com.bumptech.glide.Glide;

import com.dravator.basic.common.utils.SpUtils;

public class StreetGuildDialog extends Dialog {

    /**
     * Set only by the Activity constructor, after its chained call; show() uses it as the context
     * for SpUtils.
     */
    public Activity activity;

    public StreetGuildDialog(final Activity activity, final String imgPath) {
        this(activity, R.style.user_default_dialog, imgPath);
        this.activity = activity;
    }

    public StreetGuildDialog(final Context context, final int theme,
                             final String imgPath) {
        super(context, theme);
        this.setCancelable(false);
        Window dialogWindow = this.getWindow();
        dialogWindow.setContentView(R.layout.layout_dialog_older_entrance);
        TitleBarUtils.setStatusBarTransparent(dialogWindow);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        ImageView image = dialogWindow.findViewById(R.id.iv_img);
        // Glide loads imgPath asynchronously, so the image may appear after the dialog does.
        Glide.with(context).load(imgPath).into(image);
        image.setOnClickListener(view -> onEntryClick(context, view));
        ImageView close = dialogWindow.findViewById(R.id.ivClose);
        close.setOnClickListener(this::onCloseClick);
    }

    public final void onEntryClick(Context context, View view) {
        // navigateForResult needs an Activity, so the context captured in the constructor must be
        // one.
        if (UserManager.getInstance().isLogin()) {
            Router.navigate("/me/ModifyInfoActivity");
        } else {
            // 未登录时跳转登录页，57 为请求码
            Router.navigateForResult((Activity) context, "/me/loginByPhone", null, 57);
        }

        // Runs after either navigation call, so the dialog closes whichever route is taken.
        dismiss();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Written only after super.show() has run.
        SpUtils.putBoolean(activity, "KEY_SHOW_BINDING_STREET_GUILD_DIALOG", false);
    }
}
