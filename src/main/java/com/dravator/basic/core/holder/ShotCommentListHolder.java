/*
 * Binds one comment row: the author name, avatar, formatted creation time, comment text with an
 * optional gray reply prefix, and a reply button that reports the comment id and author name to
 * the adapter's listener.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import adapter.ShotCommentAdapter;
import com.bumptech.glide.Glide;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.shot.CommentBean;
import com.dravator.basic.dao.utils.TimeUtils;

public class ShotCommentListHolder<T>  extends ChannelHeaderDelegate<ShotCommentAdapter, XYBaseViewHolder, T> {
    ImageView iv;
    private ShotCommentAdapter mAdapter;
    public ShotCommentListHolder(ShotCommentAdapter showAdapter) {
        super(showAdapter);
        mAdapter = showAdapter;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T t, int position) {
        // The item type is generic, but every item is cast to CommentBean, so the adapter must
        // supply CommentBean items.
        CommentBean body = (CommentBean) t;
        holder.setText(R.id.tv_user, body.getUserName());

        iv = holder.getImageView(R.id.iv_logo);
        // An empty head image skips loading and clears the previous avatar of a recycled view.
        if (!TextUtils.isEmpty(body.getHeadImage())) {
            ImageLoader.load(3, iv.getContext(), iv, body.getHeadImage());
        } else {
            Glide.with(iv.getContext()).clear(iv);
            iv.setImageDrawable(null);
        }

        holder.setText(R.id.tv_date, TimeUtils.formatTime(body.getCreatetime()));
        FolderTextView textview = holder.itemView.findViewById(R.id.tv_end_content);

        if(!TextUtils.isEmpty(body.getReplyName())){
            // With a reply target, the name and content are HTML-escaped before Html.fromHtml, so
            // characters such as < or & in them show as text; only the gray prefix markup is
            // parsed.
            textview.setText(Html.fromHtml("<font color='#999999'>回复"+TextUtils.htmlEncode(body.getReplyName())+"：</font>"+TextUtils.htmlEncode(String.valueOf(body.getContent()))));
        }else {
            textview.setText(body.getContent());

        }

        holder.setClickListener(R.id.tv_reply,v -> {
            // The listener is read at click time, so one set on the adapter after binding is still
            // used; with none set, the tap does nothing.
            if(mAdapter.replyListener != null){
                mAdapter.replyListener.onReplyClick(body.getId(),body.getUserName());
            }
        });

    }
}
