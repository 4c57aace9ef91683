/*
 * Binds flash news into a two-column card item with a cover image, title and publish time. Card
 * width, image aspect ratio, corner radius and the fallback image all come from screen size and
 * the shared theme, and they are set again on each bind.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.launch.ImageLayoutUtils;

public class NewsFlashListAdapter extends BaseItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public NewsFlashListAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemLayout(int position) {
        return R.layout.item_flash_list;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public void onBindItem(XYBaseViewHolder helper, int position, NewsItemBean item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Two 10dp insets are taken from the screen width and the rest is halved. A 1080px screen
        // at density 3 gives (1080 - 60) / 2 = 510px.
        layoutParams.width = (DensityUtils.getScreenWidth(helper.getContext()) - (int) DensityUtils.dpToPx(helper.getContext(), 10.0F) * 2) / 2;
        helper.itemView.setLayoutParams(layoutParams);
        RCImageView rcImageView = helper.getView(R.id.iv_pic);
        String cardRatio = AppThemeInstance.getInstance().getThemeConfig().getListviewRatio();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rcImageView.getLayoutParams();
        // The theme's ratio string becomes the ConstraintLayout dimension ratio. The same string
        // picks the matching default image below.
        params.dimensionRatio = cardRatio;
        rcImageView.setLayoutParams(params);
        // Corners are rounded only when the theme has a card radius, and the radius in dp is taken
        // from AppFeatureConfig.getTabCount(). Otherwise the radius is 0.
        rcImageView.setRadius(AppThemeInstance.getInstance().hasCardRadius() ? com.blankj.utilcode.util.SizeUtils.dp2px(AppFeatureConfig.getTabCount()) : 0);

        // The small cover URL is shown, with the ratio-matched default image as fallback.
        helper.setImgView(R.id.iv_pic, item.getMCoverImg_s(), ImageLayoutUtils.getInstance().getDefaultImageForRatio(cardRatio));

        helper.setText(R.id.tv_title, item.getTitle(true));
        helper.setText(R.id.tv_time, item.getPublishTime());
    }
}
