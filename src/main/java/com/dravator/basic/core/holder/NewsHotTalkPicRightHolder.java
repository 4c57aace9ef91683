/*
 * Small right-picture row for hot-talk items that shows praise, comment and collect counts and
 * icons from the adapter's per-item properties. It hides the share and comment actions for topic
 * items. bindData relies on the parent's bind, then attaches position-based item-view click
 * listeners to the praise, comment and collect views. showBottomShareCommentPraise returns true
 * only until AppFeatureConfig reports the first basic function as shown.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import app.news.adapter.NewsListAdapter;

import com.dravator.basic.common.utils.CountFormatter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;

public class NewsHotTalkPicRightHolder extends NewsSmallPicRightHolder {
    public NewsHotTalkPicRightHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void handleBottomOprBtnVisible(NewsItemBean data, View tv_share, View tv_comment) {
        // The parent's visibility rules run first. For topics, both views are then forced GONE,
        // overriding whatever the parent decided.
        super.handleBottomOprBtnVisible(data, tv_share, tv_comment);
        if (data.isTopic()) {
            tv_share.setVisibility(View.GONE);
            tv_comment.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBottomShareCommentPraise(XYBaseViewHolder helper, NewsItemBean data, int position) {
        super.setBottomShareCommentPraise(helper, data, position);
        // The bottom container is always made visible here, and the collect layout is shown only
        // for non-topic items.
        helper.setVisibility(R.id.ll_bottom_container, true);
        helper.setVisibility(R.id.collect_Layout, !data.isTopic());
    }

    @Override
    public void setNewsProperties(XYBaseViewHolder helper, NewsItemBean data, int position) {
        // Each view is looked up with getViewOrNull, so a layout lacking one of them just skips
        // that part.
        TextView tv_up_count = helper.getViewOrNull(R.id.tv_praise);
        TextView tv_comment = helper.getViewOrNull(R.id.tv_comment);
        TextView tv_collect = helper.getViewOrNull(R.id.tv_collect);
        NewsListAdapter adapter = getAdapter();
        NewsPropertiesBean properties = adapter.getNewsProperties(data);
        if (tv_up_count != null) {
            tv_up_count.setCompoundDrawablesWithIntrinsicBounds(properties.isPraise() ? adapter.getPraisedIcon() : adapter.getUnpraisedIcon(), null, null, null);
            int praiseCount = properties.getPraiseCount();
            // A zero or negative count shows an empty label instead of "0". Positive counts go
            // through CountFormatter.
            if (praiseCount > 0) {
                tv_up_count.setText(CountFormatter.formatCount(praiseCount));
            } else {
                tv_up_count.setText("");
            }
        }

        if (tv_comment != null) {
            int commentCount = properties.getCommentCount();
            // Shielded items show no comment count even when it is positive.
            if (commentCount > 0 && !data.isShield()) {
                tv_comment.setText(CountFormatter.formatCount(commentCount));
            } else {
                tv_comment.setText("");
            }
        }


        TextView tv_news_comment_num = helper.getViewOrNull(R.id.tv_news_comment_num);
        if (tv_news_comment_num != null && AppFeatureConfig.shouldShowCommentCountOnList()) {
            int commentCount = properties.getCommentCount();
            // With isNthh true, the badge needs more than 9 comments: 9 hides it, and 10 shows
            // "10". Otherwise any count above 0 shows. The raw number is printed, not
            // CountFormatter's form.
            if (commentCount > (isNthh ? 9:0)) {
                tv_news_comment_num.setVisibility(View.VISIBLE);
                tv_news_comment_num.setText(commentCount + "");
            } else {
                tv_news_comment_num.setText("");
                tv_news_comment_num.setVisibility(View.GONE);
            }

        }
        if (tv_collect != null) {
            // The collect icon reflects only the collected flag. No count text is set for it.
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(properties.isCollected() ? adapter.getCollectedIcon() : adapter.getUncollectedIcon()
                    , null, null, null);
        }
    }

    @Override
    public boolean showBottomShareCommentPraise(XYBaseViewHolder helper, NewsItemBean data) {
        return !AppFeatureConfig.hasShownFirstBasicFunction(helper.getContext());
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean data, int position) {
        super.bindData(helper, data, position);

        TextView tv_praise = helper.getView(R.id.tv_praise);
        TextView tv_comment = helper.getView(R.id.tv_comment);
        TextView tv_collect = helper.getView(R.id.tv_collect);
        setOnItemViewClickListener(tv_praise,position);
        setOnItemViewClickListener(tv_comment,position);
        setOnItemViewClickListener(tv_collect,position);
    }
}
