/*
 * Binds channel entries into a grid item with a square logo and a name, using one layout and view
 * type 0 for every position. The logo side length comes from a chain of display settings. The
 * image is a bundled drawable when DrawableUtils can resolve the thumb to one, and is otherwise
 * loaded through ImageLoader. Size and text are set again on each bind, so they follow the current
 * settings.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.DrawableUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.AppVariantUtils;

import java.util.List;

public class ChannelAdapter extends BaseItemAdapter<ChannelBean, XYBaseViewHolder> {


    public ChannelAdapter(Context context, List<ChannelBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(int position) {
        return R.layout.item_child_channel;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public void onBindItem(XYBaseViewHolder helper, int position, ChannelBean item) {
        // Nothing is bound for a null item.
        if (item != null) {
            ImageView imageView = helper.getView(R.id.iv_channel_logo);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Logo size depends on aging mode and the app variant
            int mWidthPixels = com.blankj.utilcode.util.SizeUtils.dp2px(36.0F);
            // The aging flag is checked before any variant style, so aging mode always wins with
            // 48dp. When no branch matches, the logo keeps the 36dp default.
            boolean isAgingVersion = SpUtils.getBoolean(context, "KEY_AGING_VERSION", false);
            if (isAgingVersion) {
                mWidthPixels = com.blankj.utilcode.util.SizeUtils.dp2px(48.0F);
            } else if (AppVariantUtils.isSmallChannelLogoStyle()) {
                mWidthPixels = com.blankj.utilcode.util.SizeUtils.dp2px(28.0F);
            } else if (AppVariantUtils.isFiveColumnChannelStyle()) {
                // The screen width minus 150dp is shared by five columns, using integer division.
                // For example, a 1080px screen at density 3 gives (1080 - 450) / 5 = 126px.
                mWidthPixels = (DensityUtils.getScreenWidth(getContext()) - com.blankj.utilcode.util.SizeUtils.dp2px(150.0F)) / 5;
            } else if (AppVariantUtils.isFiveColumnChannelWithMarginStyle()) {
                // This style reserves 175dp instead, so the same screen gives (1080 - 525) / 5 =
                // 111px. It also gives the root 12dp top and 4dp bottom margins. The cast requires
                // the root's layout params to support margins.
                mWidthPixels = (DensityUtils.getScreenWidth(getContext()) - com.blankj.utilcode.util.SizeUtils.dp2px(175.0F)) / 5;
                LinearLayout linearLayout = helper.getView(R.id.ll_root);
                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
                layoutParams1.setMargins(0, (int) DensityUtils.dpToPx(12.0F), 0, (int) DensityUtils.dpToPx(4.0F));
                linearLayout.setLayoutParams(layoutParams1);
            } else if (AppVariantUtils.isLargeChannelLogoStyle()) {
                mWidthPixels = com.blankj.utilcode.util.SizeUtils.dp2px(48.0F);
            } else if (AppVariantUtils.isChannelLogo44Style()) {
                mWidthPixels = com.blankj.utilcode.util.SizeUtils.dp2px(44.0F);
            } else if (AppVariantUtils.isChannelLogo39Style()) {
                mWidthPixels = com.blankj.utilcode.util.SizeUtils.dp2px(39.0F);
            } else if (AppVariantUtils.isChannelLogo40Style()) {
                mWidthPixels = com.blankj.utilcode.util.SizeUtils.dp2px(40.0F);
            }
            // Width and height get the same value, which keeps the logo square whichever branch
            // chose it.
            layoutParams.width = mWidthPixels;
            layoutParams.height = mWidthPixels;
            imageView.setLayoutParams(layoutParams);
            // A local drawable is shown directly and skips the network load. Only when none
            // resolves does ImageLoader fetch the thumb, with the default 1:1 image as its last
            // argument.
            Drawable localDrawable = DrawableUtils.loadLocalDrawable(getContext(), item.getThumb());
            if (localDrawable != null) {
                imageView.setImageDrawable(localDrawable);
            } else {
                ImageLoader.displayImage(1, helper.getContext(), imageView, item.getThumb(), 0, R.drawable.vc_default_image_1_1);
            }
            TextView textview = helper.getView(R.id.tv_channel_name);
            // The small-name style lowers the text to 11sp. Otherwise the size from the layout is
            // kept.
            if (AppVariantUtils.isSmallChannelNameStyle()) {
                textview.setTextSize(11.0F);
            }
            textview.setText(item.getName());
        }
    }
}
