/*
 * Banner adapter for newspaper periods. Each LastPeriodBean page shows the period's cover, a bold
 * period time, a line with the edition and article counts, and a white gradient behind a line
 * view. A null item leaves the page as it is.
 */
package app.news.ui;

import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import app.banner.BannerViewHolder;
import app.banner.BaseBannerAdapter;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class NewPaperBannerAdapter extends BaseBannerAdapter<LastPeriodBean> {

    public NewPaperBannerAdapter(List<LastPeriodBean> data) {
        super(R.layout.item_xa_new_paper_banner, data);
    }

    @Override
    public void bindData(BannerViewHolder helper, LastPeriodBean item) {
        if (item != null) {
            RCImageView rcImageView = helper.itemView.findViewById(R.id.iv_img);
            ImageLoader.loadWithPlaceholder(0, helper.itemView.getContext(), rcImageView, item.getPeriodImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
            TextView tvTime = helper.itemView.findViewById(R.id.tv_time);
            TextPaint paint = tvTime.getPaint();
            // Fake bold is set on the paint, so the text is drawn bold without changing its
            // typeface.
            paint.setFakeBoldText(true);
            TextView tvContent = helper.itemView.findViewById(R.id.tv_content);
            tvTime.setText(item.getPeriodTime());
            // The first %d takes the edition count and the second takes the article count. For
            // example, 6 and 32 fill the two slots in that order.
            tvContent.setText(String.format("共%d个版面｜%d条稿件", item.getEditionCount(), item.getArticleCount()));
            View lineBg = helper.itemView.findViewById(R.id.line_bg);
            // Android colors are ARGB, and the first stop has an alpha of zero. The gradient
            // therefore runs from transparent white at the top to opaque white at the bottom.
            int[] colors = {0xFFFFFF, 0x73FFFFFF, 0xA3FFFFFF, 0xFFFFFFFF};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            lineBg.setBackground(gradientDrawable);
        }
    }
}
