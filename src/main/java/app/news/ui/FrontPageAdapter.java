/*
 * Binds front-page articles into rows by setting the title text and tinting a circle background
 * with the current theme color. A null item leaves the row exactly as its earlier bind left it.
 */
package app.news.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.List;

import app.base.adapter.BaseListAdapter;

public class FrontPageAdapter extends BaseListAdapter<PaperArticleResult, BaseViewHolder> {


    public FrontPageAdapter(List<PaperArticleResult> datas) {
        super(R.layout.item_front_page, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, PaperArticleResult item) {
        if (item != null) {
            String title = item.getTitle();
            // A null or empty title clears the view's text.
            if (!TextUtils.isEmpty(title))
                ((TextView) helper.getView(R.id.tv_title)).setText(title);
            else
                ((TextView) helper.getView(R.id.tv_title)).setText("");
            RCRelativeLayout layout = helper.getView(R.id.rl_circle);
            int color = AppThemeInstance.getInstance().getThemeColor();
            // The shape drawable is fetched on every bind, so a theme color change shows up the
            // next time a row is bound.
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_gray_point);
            if (null != drawable) {
                // SRC_ATOP paints the theme color only over the drawable's own pixels, so the
                // shape keeps its outline and takes the theme color.
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            // If the drawable could not be loaded, null is set and the row's background is
            // cleared.
            layout.setBackground(drawable);
        }
    }
}
