/*
 * Binds one child reply row in a comment popup. A row with an id gets a "name：" or "name reply
 * target：" prefix, a relative or absolute time, and text whose width-dependent setup runs in a
 * posted task after layout. A row without an id shows its content with a smaller grey span from
 * index 6 on. Clicks are passed to the adapter's child click listener with the row position and
 * item.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import adapters.CommentAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.utils.TimeUtils;

public class NewsMCommentPopChildHolder extends ChannelHeaderDelegate<CommentAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public NewsMCommentPopChildHolder(CommentAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, MNewsCommentResponse item, int position) {
        CommentAdapter adapter = getAdapter();

        ShrinkTimerTextView tvChildContent = helper.getView(R.id.tv_comment_child_content);
        String content = item.getContent();
        String time = AppVariantUtils.isRelativeTimeEnabled() ? TimeUtils.formatRelativeTime(item.getCreateTime()) : TimeUtils.formatTime(item.getCreateTime(), false);
        String header;
        // Level 2 replies never show a reply target. Other levels add one only when a be-commented
        // name is present.
        if (item.getLevel() == 2) {//二级回复
            header = String.format("%s%s", item.getUserName(), "：");
        } else {
            if (TextUtils.isEmpty(item.getBeCommentName())) {
                header = String.format("%s%s", item.getUserName(), "：");
            } else {
                header = String.format("%s%s%s%s", item.getUserName(), "\t" + helper.getContext().getString(R.string.string_comment_reply) + "\t", item.getBeCommentName(), "：");
            }
        }
        if (!TextUtils.isEmpty(item.getId())) {
            tvChildContent.setHeadContentLength(header.length());
            tvChildContent.setTime(time);
            // Posted so that getWidth returns the laid-out width. Before layout it can still be 0.
            tvChildContent.post(() -> {
                tvChildContent.initWidth(tvChildContent.getWidth());
                if (item.isHasExpand()) {
                    tvChildContent.setExpandText(header + content);
                } else {
                    tvChildContent.setCloseText(header + content);
                }
                // Text of three or more lines gets the expand and content listener. Shorter text
                // gets a plain click that reports only content clicks.
                if (tvChildContent.getLineCount() >= 3) {
                    tvChildContent.setContentListener(new ShrinkTimerTextView.ContentListener() {
                        @Override
                        public void onExpandClick() {
                            if (adapter.getChildClickListener() != null) {
                                adapter.getChildClickListener().onExpandClick(position, item);
                            }

                        }

                        @Override
                        public void onContentClick() {
                            if (adapter.getChildClickListener() != null) {
                                adapter.getChildClickListener().onContentClick(position, item);
                            }
                        }
                    });
                } else {
                    tvChildContent.setOnClickListener(view -> {
                        if (adapter.getChildClickListener() != null) {
                            adapter.getChildClickListener().onContentClick(position, item);
                        }

                    });
                }
            });
        } else {
            SpannableString spannableString = new SpannableString(content);
            // The span starts at index 6, so content must be at least 6 characters long. For a
            // 10-character string, characters 6–9 are drawn at 0.8 size in grey #999999.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 6, content.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    6, content.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvChildContent.setText(spannableString);
        }

    }
}
