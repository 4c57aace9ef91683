/*
 * Renders radio channel tiles whose text, background and width depend on selection, app variant
 * and layout manager. selectedBean marks the chosen channel by id; setSelectedBean stores it and
 * rebinds all rows. The theme color is read once when the adapter is built and tints the selected
 * tile.
 */
package obvevia;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;

import com.dravator.basic.common.utils.DrawableUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.rft.R;
import app.base.adapter.BaseListAdapter;

public class RadioChannelAdapter extends BaseListAdapter<RTFLiveBean, BaseViewHolder> {

    public RTFLiveBean selectedBean;
    /**
     * Read at construction, so a theme change afterwards reaches only adapters created later.
     */
    public final int themeColor = AppThemeInstance.getInstance().getThemeColor();

    public RadioChannelAdapter() {
        super(R.layout.rft_radio_channel_item);
    }

    @Override
    public void convert(BaseViewHolder holder, RTFLiveBean item) {
        ViewGroup flRoot = holder.getView(R.id.fl_container);
        TextView tvTitle = holder.getView(R.id.tv_title);
        // Variants X and G get two-line titles at least 52dp tall, 14sp text and a 104dp title
        // width.
        if (AppVariantUtils.isVariantX() || AppVariantUtils.isVariantG()) {
            tvTitle.setMaxLines(2);
            tvTitle.setMinHeight(DensityUtils.dp2px(52f));
            tvTitle.setTextSize(14f);

            ViewGroup.LayoutParams layoutParams = tvTitle.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(104f);
            tvTitle.setLayoutParams(layoutParams);
        }
        tvTitle.setText(item.getChannelName());
        // Selection compares ids, and a null selectedBean highlights no tile. The selected tile
        // uses the theme color at 20% alpha for its 0.5dp stroke and 6% for its fill, so a theme
        // color of 0xFF336699 gives a stroke of about 0x33336699.
        if (selectedBean != null && TextUtils.equals(selectedBean.getId(), item.getId())) {
            tvTitle.setTextColor(themeColor);
            int strokeWidth = SizeUtils.dp2px(0.5f);
            int strokeColor = ColorUtils.setAlphaComponent(themeColor, 0.2f);
            int solidColor = ColorUtils.setAlphaComponent(themeColor, 0.06f);
            int cornerRadius = SizeUtils.dp2px(4f);
            flRoot.setBackground(DrawableUtils.createStrokeDrawable(strokeWidth, strokeColor, solidColor, cornerRadius));
        } else {
            // Unselected tiles use resource colors with the same 0.5dp stroke and 4dp corners, so
            // both states keep one tile shape.
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.day_black_night_white));
            int strokeWidth = SizeUtils.dp2px(0.5f);
            int strokeColor = ContextCompat.getColor(getContext(), R.color.color_1a000000_gray);
            int solidColor = ContextCompat.getColor(getContext(), R.color.white);
            int cornerRadius = SizeUtils.dp2px(4f);
            flRoot.setBackground(DrawableUtils.createStrokeDrawable(strokeWidth, strokeColor, solidColor, cornerRadius));
        }

        ViewGroup.LayoutParams layoutParams = flRoot.getLayoutParams();
        // In a grid the tile fills its cell; in any other layout its width depends on the variant.
        if (getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // The lower-G-zero variant lets both title and tile wrap their content; X and G use a
            // 104dp tile matching their title width, and other variants 95dp.
            if (AppVariantUtils.isVariantLowerGZero()) {
                ViewGroup.LayoutParams tvTitleLayoutParams = tvTitle.getLayoutParams();
                tvTitleLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvTitle.setLayoutParams(tvTitleLayoutParams);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                if (AppVariantUtils.isVariantX() || AppVariantUtils.isVariantG()) {
                    layoutParams.width = (int) DensityUtils.dp2px(getContext(), 104f);
                } else {
                    layoutParams.width = (int) DensityUtils.dp2px(getContext(), 95f);
                }
            }
        }
        flRoot.setLayoutParams(layoutParams);
    }

    public RTFLiveBean getSelectedBean() {
        return selectedBean;
    }

    public void setSelectedBean(RTFLiveBean selectedBean) {
        this.selectedBean = selectedBean;
        notifyDataSetChanged();
    }
}
