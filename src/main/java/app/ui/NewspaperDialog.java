/*
 * Shows a two-step guide dialog, drawn from bundled image assets, over a transparent window sized
 * to the screen height. initWidget loads the artwork and wires the next arrow to hide the first
 * view group and reveal the second. It also makes both the ignore text and the confirm image close
 * the dialog. An optional header bitmap, passed through setBitmap before the widgets are built, is
 * shown at a fixed 36dp height with its width scaled to keep the aspect ratio.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.ImageResUtils;
import com.dravator.basic.dao.utils.ImageAssetUtils;
import com.dravator.basic.main.R;

import fl.BaseDialogFragment;

public class NewspaperDialog extends BaseDialogFragment {
    /**
     * Read only in initWidget, so setting it after the views are built leaves the header
     * unchanged.
     */
    public Bitmap bitmap;

    @Override
    public int getBackgroundColor() {
        return R.color.transparent;
    }

    @Override
    public int getTopLayout() {
        return R.layout.layout_dialog_base_top;
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_main_ckxx;
    }

    /**
     * The transparent window background lets only the layout's own artwork show. The height comes
     * from ScreenUtils.getScreenHeight() rather than MATCH_PARENT.
     */
    @Override
    public void configureWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // The dim level comes from the base class's getDimAmount rather than a fixed value.
        params.dimAmount = getDimAmount();
        params.height = ScreenUtils.getScreenHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

    }

    @Override
    public void show(@NonNull FragmentManager manager) {
        // Returns without showing once the fragment's state has been saved, since committing a
        // fragment transaction at that point throws.
        if (isStateSaved()) return;
        super.show(manager);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The background art goes on the root view, so it fills the whole dialog.
        ImageAssetUtils.setBackground(rootView, "icon_ckxx_dialog_bg.png");

        ImageView groupIvLine2 = findViewById(R.id.group_iv_line2);
        ImageAssetUtils.setImage(groupIvLine2, "icon_ckxx_newspaper2.png");

        ImageView groupIvNext = findViewById(R.id.group_iv_next);
        ImageAssetUtils.setImage(groupIvNext, "icon_ckxx_diaolg_next.png");

        Drawable drawable = ImageResUtils.getDrawable(context, "icon_ckxx_newspaper");
        // Unlike the asset-file images above, the newspaper image is a drawable resource looked up
        // by name and handed to Glide.
        Glide.with(context).load(drawable).into((ImageView) findViewById(R.id.group_iv_newspaper));

        ImageView ivMainHeader = findViewById(R.id.group_ck_iv_main_header);
        TextView tvIgnore = findViewById(R.id.group_tv_ignore);
        // Same id as groupIvNext above, so both variables refer to one view.
        ImageView ivNext = findViewById(R.id.group_iv_next);
        ImageView ivKnow = findViewById(R.id.group_iv_know);

        Group groupSecond = findViewById(R.id.group_second);
        Group groupFirst = findViewById(R.id.group_first);

        // The switch only goes one way: once the second group is visible, nothing here brings the
        // first back.
        ivNext.setOnClickListener(v -> {
            switchGroups(groupFirst, groupSecond, v);
        });

        tvIgnore.setOnClickListener(this::onIgnoreClick);

        ivKnow.setOnClickListener(this::onKnowClick);

        if (bitmap != null) {
            int height = SizeUtils.dp2px(36.0F);
            // The width keeps the bitmap's ratio at the fixed height, and multiplying before
            // dividing keeps integer precision. For a 300 by 100 bitmap at density 3, the height
            // is 108 px and the width is 300 * 108 / 100 = 324.
            int width = bitmap.getWidth() * height / bitmap.getHeight();

            ViewGroup.LayoutParams layoutParams = ivMainHeader.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            ivMainHeader.setLayoutParams(layoutParams);
            ivMainHeader.setImageBitmap(bitmap);
        }
    }

    /**
     * The clicked view is not used; the method only swaps which group is visible.
     */
    public static void switchGroups(Group groupFirst, Group groupSecond, View v) {
        groupFirst.setVisibility(View.GONE);
        groupSecond.setVisibility(View.VISIBLE);
    }

    private void onIgnoreClick(View v) {
        dismiss();
    }

    private void onKnowClick(View v) {
        dismiss();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
