package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The follow button of a media account: "关注", or "已关注" (and selected) once followed.
 */
public class FollowButton extends AppCompatTextView {
    public FollowButton(Context context) {
        super(context);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFollowed(boolean followed) {
        setSelected(followed);
        setText(followed ? "已关注" : "关注");
    }
}
