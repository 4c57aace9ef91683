/*
 * Small right-picture row that adds a check button opening a hot-detail screen for the item's
 * channel. The button sends, through ARouter, a StyleCardBean holding only the channel id.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import app.news.adapter.NewsListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

public class NewsHotPicRightHolder extends NewsSmallPicRightHolder {
    public NewsHotPicRightHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean data, int position) {
        super.bindData(helper, data, position);
        helper.getView(R.id.tv_to_check).setOnClickListener(v -> {
            StyleCardBean styleCardBean = new StyleCardBean();
            styleCardBean.setChannelId(data.getChannelId());
            ARouter.getInstance().build("/news/JiaXiuGuiYangHotDetailActivity").withParcelable("styleCardBean", styleCardBean).navigation();
        });
        // A null or empty cover hides the image container. Otherwise it is shown again, which
        // undoes GONE on a recycled row.
        helper.getView(R.id.rl_img_container).setVisibility(TextUtils.isEmpty(data.getMCoverImg_s()) ? View.GONE : View.VISIBLE);
    }
}
