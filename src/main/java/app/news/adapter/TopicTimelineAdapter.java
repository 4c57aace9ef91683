/*
 * Renders news items as a vertical timeline showing publish time, title and a dot joined by
 * connector lines above and below. Colors are chosen once in the constructor. The gray variant
 * uses a light gray line and a darker gray dot; otherwise both take the theme color.
 */
package app.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.base.adapter.BaseListAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.utils.TimeUtils;

public class TopicTimelineAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {

    public int lineColor;

    public int dotColor;

    public TopicTimelineAdapter(Context context) {
        // The compact variant uses a different layout, and both layouts must contain the view ids
        // looked up in convert.
        super(AppVariantUtils.isCompactStyle() ? R.layout.news_item_topic_timeline_yw : R.layout.news_item_topic_timeline);
        if (AppVariantUtils.isGrayTimelineStyle()) {
            lineColor = ContextCompat.getColor(context, R.color.black_p20);
            dotColor = ContextCompat.getColor(context, R.color.black_p50);
        } else {
            lineColor = AppThemeInstance.getInstance().getThemeColor();
            dotColor = lineColor;
        }

    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemBean item) {
        helper.setText(R.id.tv_time, TimeUtils.formatTime(item.getPublishTime(), true));
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView dot = helper.getView(R.id.v_oval);
        View topView = helper.getView(R.id.v_divider_top);
        View bottomView = helper.getView(R.id.v_divider_bottom);
        // The dot takes the dot color, both connector segments the line color.
        dot.setColorFilter(dotColor);
        topView.setBackgroundColor(lineColor);
        bottomView.setBackgroundColor(lineColor);
        // Both connectors are first reset to visible because views are recycled. The first item
        // then hides its top connector and the last item hides its bottom one, so a single item
        // shows neither and the line starts and ends at a dot.
        int position = getItemPosition(item);
        topView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
        if (position == 0) {
            topView.setVisibility(View.GONE);
        }
        if (position == getItemCount() - 1) {
            bottomView.setVisibility(View.GONE);
        }
    }
}
