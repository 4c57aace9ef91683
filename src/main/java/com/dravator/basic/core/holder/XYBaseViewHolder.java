package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.base.BaseViewHolderKt;

/**
 * The row holder of the app's lists: typed view look-ups, texts, visibility and images loaded by Glide.
 */
public class XYBaseViewHolder extends BaseViewHolderKt {
    public final Context mContext;

    public XYBaseViewHolder(@NonNull View view) {
        super(view);
        mContext = view.getContext();
    }

    public Context getContext() {
        return mContext;
    }

    public <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public XYBaseViewHolder setText(int id, CharSequence text) {
        getTextView(id).setText(text);
        return this;
    }

    public XYBaseViewHolder setVisibility(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public XYBaseViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public XYBaseViewHolder setClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public void setImgView(int id, String url) {
        Glide.with(mContext).load(url).into(getImageView(id));
    }

    public void setImgView(int id, String url, int placeholder) {
        setImgView(id, url, placeholder, placeholder);
    }

    public void setImgView(int id, String url, int placeholder, int error) {
        Glide.with(mContext).load(url).placeholder(placeholder).error(error).into(getImageView(id));
    }

    public void setImgViewResource(int id, int resId) {
        getImageView(id).setImageResource(resId);
    }

    /** The activity the row is shown in (null outside one). */
    public android.app.Activity getActivity() {
        return com.blankj.utilcode.util.ActivityUtils.getActivityByContext(mContext);
    }

    /** A news title: at most two lines, cut with an ellipsis. */
    public void handleNewsTitleLines(TextView titleView) {
        titleView.setMaxLines(2);
        titleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    private int searchTextColor;

    /** The picture blurred, as the background of a row. */
    public void setImgBlur(int id, String url) {
        setImgBlur(id, url, 0);
    }

    public void setImgBlur(int id, String url, int placeholder) {
        app.image.ImageLoader.with(mContext).placeholder(placeholder).blur(25, 3).load(url).into(getImageView(id));
    }

    /** The corner radius of the row's pictures, in dp. */
    public float getRadius() {
        return 4f;
    }

    /** The colour of the search keywords in the row's texts. */
    public void setSearchTextColor(int color) {
        searchTextColor = color;
    }
}
