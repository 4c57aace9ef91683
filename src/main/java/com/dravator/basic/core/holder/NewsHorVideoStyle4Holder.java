/*
 * Video list row that hides the cover title and, after the parent's binding, puts a blurred small
 * cover image into the news picture view.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.NewsListAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsHorVideoStyle4Holder extends NewsVideoHolder {
    public NewsHorVideoStyle4Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean data, int position) {
        super.bindData(helper, data, position);
        // Runs after super.bindData, so this blur is the last write to iv_news_pic in this bind.
        helper.setImgBlur(R.id.iv_news_pic, data.getMCoverImg_s());
    }
}
