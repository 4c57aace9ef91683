/*
 * Binds a horizontal video news row by first moving the play button according to the theme config,
 * then filling title, time, source and cover from either an article or a subscribed media item.
 * setVideoPlayBtnPosition runs first in bindData, so the constraint changes are applied before
 * text and image are set. Time and source colors follow night mode. The title uses the night or
 * day color unless the item's id is in ReadRecordManager's read ids, which turns it color_99.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import app.news.adapter.NewsListAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.Base2Application;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NightModeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.utils.ReadRecordManager;
import com.dravator.basic.dao.utils.TimeUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class NewsHorizontalVideoHolder extends ChannelHeaderDelegate<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsHorizontalVideoHolder(NewsListAdapter holderAdapter) {
        super(holderAdapter);
    }

    /**
     * Clones the current constraints of cl_container_image, changes only the play icon's anchors,
     * then applies them back, and returns early when the layout has no iv_play. A value of 1 pins
     * the icon top-right. A value of 3 clears all its anchors and then pins it top-right. A value
     * of 4 drops its bottom anchor and pins its top. A value of 5 drops its left anchor and pins
     * its right. Any other value leaves the clone unchanged, so applyTo keeps the existing layout.
     */
    @Override
    public void setVideoPlayBtnPosition(XYBaseViewHolder helper) {
        ImageView play = helper.getView(R.id.iv_play);
        if (play == null) {
            return;
        }
        ConstraintLayout cl_container = helper.getView(R.id.cl_container_image);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(cl_container);
        int playBtPosition = AppThemeInstance.getInstance().getThemeConfig().getPlayBtPosition();
        if (playBtPosition != 1) {
            switch (playBtPosition) {
                case 3:
                    // clear(id) removes every anchor of the icon, so only the two connects below
                    // remain.
                    constraintSet.clear(play.getId());
                    constraintSet.connect(play.getId(),ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP);
                    constraintSet.connect(play.getId(),ConstraintSet.RIGHT,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT);
                    break;
                case 4:
                    constraintSet.clear(play.getId(), ConstraintSet.BOTTOM);
                    constraintSet.connect(play.getId(),ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP);
                    break;
                case 5:
                    constraintSet.clear(play.getId(), ConstraintSet.LEFT);
                    constraintSet.connect(play.getId(),ConstraintSet.RIGHT,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT);
                    break;
            }
        } else {
            //top-right corner
            constraintSet.connect(play.getId(),ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP);
            constraintSet.connect(play.getId(),ConstraintSet.RIGHT,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT);
        }
        // Nothing on screen changes until the edited clone is applied back to the container.
        constraintSet.applyTo(cl_container);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean data, int position) {
        setVideoPlayBtnPosition(helper);
        helper.setSearchTextColor(AppThemeInstance.getInstance().getSearchTextColor());
        TextView tv_title = helper.getTextView(R.id.tv_title);
        TextView tv_time = helper.getTextView(R.id.tv_time);
        TextView tv_source = helper.getTextView(R.id.tv_source);
        //夜间模式文字颜色处理
        int color = R.color.color_dd;
        if (NightModeUtils.getInstance().isNightMode()) {
            color = R.color.color_dd;
            tv_time.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color_66));
            tv_source.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color_66));
        } else {
            color = R.color.color_22;
            tv_time.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color_99));
            tv_source.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color_99));
        }
        // id and cover stay null when the item is neither an article nor a subscribe item, or when
        // its bean is null. In that case the title, time and source views keep whatever text the
        // recycled view had, and the image loader gets a null URL.
        String id = null;
        String mCoverImg_s = null;
        if (data.isArticle()) {
            NewsArticleBean articleBean = data.getArticleBean();
            if (articleBean != null) {
                id = articleBean.getId();
                mCoverImg_s = articleBean.getMCoverImg_s();
                // A non-empty short title wins. An empty or null one falls back to the full title.
                tv_title.setText(TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle());
                tv_time.setText(TimeUtils.formatTime(articleBean.getPublishTime(), false));
                tv_source.setText(articleBean.getSourceName());
            }
        } else if (data.isSubscribe()) {
            MediaBean mediaBean = data.getMediaBean();
            if (mediaBean != null) {
                id = mediaBean.getId();
                mCoverImg_s = mediaBean.getCoverImg_s();
                tv_title.setText(TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
                tv_time.setText(TimeUtils.formatTime(mediaBean.getPublishTime(), false));
                tv_source.setText(mediaBean.getSourceName());
            }
        }
        RCImageView iv_container = helper.findViewById(R.id.iv_pic);
        // Round mode rounds only the top corners by the helper's radius converted from dp.
        // Otherwise the radius is reset to 0, so a recycled view drops any earlier rounding.
        if (Base2Application.instance().isRoundImg()) {
            iv_container.setTopLeftRadius(SizeUtils.dp2px(helper.getRadius()));
            iv_container.setTopRightRadius(SizeUtils.dp2px(helper.getRadius()));
        } else {
            iv_container.setRadius(0);
        }
        ImageLoader.load(0, iv_container.getContext(), iv_container, mCoverImg_s, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        // Read items get color_99 in both day and night mode. Unread items use the color chosen
        // above.
        if (ReadRecordManager.getInstance().getReadIds().contains(id)) {
            tv_title.setTextColor(tv_title.getContext().getResources().getColor(R.color.color_99));
        } else {
            tv_title.setTextColor(tv_title.getContext().getResources().getColor(color));
        }
    }

}
