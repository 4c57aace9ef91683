package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.CountFormatter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import app.launch.ShareManager;
import app.news.adapter.NewsListAdapter;

/**
 * A news row with a small picture on the right and a bottom bar of share, comment, praise and collect: the row is
 * bound as a news row, then its counts and its bar. A tap on share shares the article.
 */
public class NewsSmallPicRightHolder extends NewsViewHolder {
    /** The Nthh variant's rows show a comment count from ten on; not this build. */
    protected boolean isNthh;

    public NewsSmallPicRightHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean data, int position) {
        super.bindData(helper, data, position);
        setNewsProperties(helper, data, position);
        setBottomShareCommentPraise(helper, data, position);
    }

    public void setNewsProperties(XYBaseViewHolder helper, NewsItemBean data, int position) {
        NewsPropertiesBean properties = getAdapter().getNewsProperties(data);
        helper.setText(R.id.tv_praise, properties.getPraiseCount() > 0 ? CountFormatter.formatCount(properties.getPraiseCount()) : "");
        helper.setText(R.id.tv_comment, properties.getCommentCount() > 0 ? CountFormatter.formatCount(properties.getCommentCount()) : "");
    }

    public boolean showBottomShareCommentPraise(XYBaseViewHolder helper, NewsItemBean data) {
        return true;
    }

    public void setBottomShareCommentPraise(XYBaseViewHolder helper, NewsItemBean data, int position) {
        boolean show = showBottomShareCommentPraise(helper, data);
        helper.setVisibility(R.id.ll_bottom_container, show);
        if (show) {
            handleBottomOprBtnVisible(data, helper.getView(R.id.tv_share), helper.getView(R.id.tv_comment));
            helper.getView(R.id.tv_share).setOnClickListener(v -> {
                if (data.getArticleBean() != null) {
                    ShareManager.getInstance().share(helper.getContext(), ShareInfo.getShareInfo(data.getArticleBean()), false);
                }
            });
        }
    }

    /** The share and comment buttons are shown; a subclass hides those its rows lack. */
    public void handleBottomOprBtnVisible(NewsItemBean data, View tv_share, View tv_comment) {
        tv_share.setVisibility(View.VISIBLE);
        tv_comment.setVisibility(View.VISIBLE);
    }

    /** A tap on the view goes to the list's item click listener, as a tap on the row. */
    public void setOnItemViewClickListener(View view, int position) {
        view.setOnClickListener(v -> {
            if (getAdapter().getItemClickListener() != null) {
                getAdapter().getItemClickListener().onItemClick(getAdapter(), v, position);
            }
        });
    }
}
