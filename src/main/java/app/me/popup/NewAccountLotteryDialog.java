/*
 * Shows a dialog fragment with a fixed promotional image; tapping the image opens the address
 * given to newInstance and closes the dialog. The address travels through the fragment arguments.
 * newInstance stores it under KEY_URL, and initBundle reads it back into the field that the click
 * handler uses. A Glide listener makes the close button visible once the image is ready.
 */
package app.me.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.me.R;

import app.share.Router;

import base.BaseDialogFragment;

public class NewAccountLotteryDialog extends BaseDialogFragment {

    public String url;

    /**
     * Passing the URL through arguments rather than a constructor keeps it available when the
     * system recreates the fragment.
     */
    public static NewAccountLotteryDialog newInstance(String url) {
        NewAccountLotteryDialog dialog = new NewAccountLotteryDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.translucent_background;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_account_lottery;
    }

    @Override
    public void setupWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // The dim level comes from the base class; the width fills the screen and the height
        // follows the content.
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A null bundle leaves url null.
        if (bundle != null) {
            url = bundle.getString("KEY_URL");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImageView cover = findViewById(R.id.iv_cover);
        ImageView close = findViewById(R.id.iv_close);
        close.setOnClickListener(v -> dismiss());
        // the close button only appears once the cover has loaded
        Glide.with(context).load("https://m.news.example/image/newUserLotteryCover.png").diskCacheStrategy(DiskCacheStrategy.NONE).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its usual failure handling; the close
                // button is not made visible on this path.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                close.setVisibility(View.VISIBLE);
                // Returning false lets Glide still place the drawable into the image view.
                return false;
            }
        }).into(cover);
        cover.setOnClickListener(this::onCoverClick);
    }

    private void onCoverClick(View v) {
        // Uses the URL stored by initBundle, then closes the dialog.
        Router.openUrl(v.getContext(), url);
        dismiss();
    }
}
