/*
 * Binds menu items to rows with an icon, a text label and a red dot. convert first sizes the icon
 * from itemSize. It then shows either a local drawable or an image loaded from the item's channel
 * thumb, and shows or hides the red dot from the item's flag.
 */
package app.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

import app.base.adapter.BaseListAdapter;
import app.image.ImageLoader;

public class MeMenuAdapter extends BaseListAdapter<MeItemBean, XYBaseViewHolder> {

    /**
     * Zero, the value left by the first two constructors, means the icon size falls back to
     * SizeUtils.dp2px(24f). Otherwise the value is the icon's width and height.
     */
    public int itemSize;

    public MeMenuAdapter() {
        super(R.layout.item_me);
    }

    public MeMenuAdapter(@Nullable List<MeItemBean> data) {
        super(R.layout.item_me, data);
    }

    public MeMenuAdapter(@Nullable List<MeItemBean> data, int itemSize) {
        super(R.layout.item_me, data);
        this.itemSize = itemSize;
    }

    @Override
    public void convert(XYBaseViewHolder holder, MeItemBean item) {
        ImageView ivLogo = holder.getView(R.id.iv_me);
        // The cast requires iv_me's parent in item_me to be a RelativeLayout. The changed params
        // are set back on the view so the new size takes effect.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLogo.getLayoutParams();
        layoutParams.width = itemSize == 0 ? SizeUtils.dp2px(24f) : itemSize;
        layoutParams.height = itemSize == 0 ? SizeUtils.dp2px(24f) : itemSize;

        ivLogo.setLayoutParams(layoutParams);

        // A positive getItem_pic value is used as a drawable resource id. Zero or a negative value
        // loads the thumb of getChannelBean() instead, with the 1:1 default as placeholder and
        // error image, so such items must carry a channel bean.
        if (item.getItem_pic() > 0) {
            ivLogo.setImageResource(item.getItem_pic());
        } else {
            ImageLoader.with(holder.itemView.getContext())
                    .load(item.getChannelBean().getThumb())
                    .placeholder(R.drawable.vc_default_image_1_1)
                    .error(R.drawable.vc_default_image_1_1)
                    .into(ivLogo);
        }
        TextView textView = holder.getView(R.id.tv_content);
        textView.setText(item.getItem_txt());
        holder.getView(R.id.iv_red_dot).setVisibility(item.isShowRedDot() ? View.VISIBLE : View.GONE);
    }
}
