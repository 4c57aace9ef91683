/*
 * Shows a full-screen image that routes to the elder-mode main screen when tapped, plus a close
 * icon. The theme constructor builds the whole window, and the other two constructors chain to it
 * and then store the context and the optional result function. Each button dismisses first and
 * then reports its outcome through onResult, and show() also writes false under a
 * shared-preferences key.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import navigation.ActivityNavigationCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.utils.ImageAssetUtils;
import com.dravator.basic.main.R;

import app.launch.TitleBarUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ElderEditionDialog extends Dialog {
    /**
     * Only the single-context constructor assigns this, after its chained call; show() passes it
     * to SpUtils.
     */
    public Context context;
    /**
     * Told true when the user enters elder mode, false when the dialog is closed.
     */
    private Function1<Boolean, Unit> onResult;

    public ElderEditionDialog(final Context context) {
        this(context, R.style.user_default_dialog);
        this.context = context;
    }

    public ElderEditionDialog(final Context context, final Function1<Boolean, Unit> onResult) {
        // Chains to the one-argument constructor so the context field is set before the result
        // function is stored.
        this(context);
        this.onResult = onResult;
    }

    public ElderEditionDialog(final Context context, final int theme
    ) {
        super(context, theme);

        // Back presses don't close it; only the image and the close icon dismiss it.
        this.setCancelable(false);
        Window dialogWindow = this.getWindow();
        dialogWindow.setContentView(R.layout.layout_dialog_older_entrance);
        TitleBarUtils.setStatusBarTransparent(dialogWindow);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        // Removing the decor padding, together with MATCH_PARENT on both sides below, lets the
        // layout cover the whole screen.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        ImageView image = dialogWindow.findViewById(R.id.iv_img);

        ImageAssetUtils.setImage(image, "icon_older_version.png");

        image.setOnClickListener(view -> onElderClick(context, view));
        ImageView close = dialogWindow.findViewById(R.id.ivClose);
        close.setOnClickListener(this::onCloseClick);
    }

    public final void onElderClick(Context context, View view) {
        dismiss();

        // The route defaults to the standard elder screen; when AppVariantUtils.isVariantR() is
        // true its own activity path is used instead.
        String path = "/main/ElderEditionMainActivity";
        if (AppVariantUtils.isVariantR()) {
            path = "/main/JYQHElderEditionMainActivity";
        }
        // withTransition(0, fade_out) gives no enter animation and fades the current screen out;
        // onResult is called once navigation() has returned.
        ARouter.getInstance()
                .build(path)
                .withTransition(0, R.anim.fade_out)
                .navigation(context, new ActivityNavigationCallback(context));
        if (onResult != null) {
            onResult.invoke(true);
        }
    }

    public final void onCloseClick(View view) {
        dismiss();
        if (onResult != null) {
            onResult.invoke(false);
        }
    }

    @Override
    public void show() {
        super.show();
        // Written after super.show(), so the key is set to false only once the dialog has actually
        // been shown.
        SpUtils.putBoolean(context, "KEY_SHOW_ELDER_GUILD_DIALOG", false);
    }

}
