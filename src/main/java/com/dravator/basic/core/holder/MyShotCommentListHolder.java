/*
 * Binds one comment row: a creation time, the comment text in a FolderTextView, and an "原文" line
 * with the source title that appears only when the adapter's showLink flag is set.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import adapter.ShotCommentAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.shot.CommentBean;
import com.dravator.basic.dao.utils.TimeUtils;

public class MyShotCommentListHolder<T> extends ChannelHeaderDelegate<ShotCommentAdapter, XYBaseViewHolder, T> {


    public MyShotCommentListHolder(ShotCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder helper, final T o, int position) {
        // The unchecked cast means every item bound here must be a CommentBean, or a
        // ClassCastException is thrown.
        CommentBean bean = (CommentBean) o;

        String format;
        // Today's comments drop the year. A comment from today shows as "MM-dd HH:mm", and an
        // older one shows the full "yyyy-MM-dd HH:mm".
        boolean isToday = TimeUtils.isToday(bean.getCreatetime());
        if (isToday) {
            //今天
            format = "MM-dd HH:mm";
        } else {
            format = "yyyy-MM-dd HH:mm";
        }
        helper.setText(R.id.tv_date, TimeUtils.formatTime(bean.getCreatetime(), format));
        FolderTextView ftv = helper.itemView.findViewById(R.id.tv_end_content);
        ftv.setText(bean.getContent());
        helper.setText(R.id.tv_link, "原文: " + bean.getShootTitle());
        helper.setVisibility(R.id.tv_link, getAdapter().showLink ? View.VISIBLE : View.GONE);
    }


}
