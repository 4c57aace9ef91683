/*
 * Binds a news card that shows one service: a cover image, a title with the service icon drawn
 * inline, and a description. The title view's tag holds the bound service. The asynchronous icon
 * load checks that tag before drawing, so a recycled view never gets an icon from an earlier item.
 * When the item has no service, only the base card data and the tag are set.
 */
package com.dravator.basic.core.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import app.news.adapter.NewsListAdapter;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.ServiceViewUtils;

// 图文样式
public class ServicePictureHolder extends NewsCardViewHolder {

    public ServicePictureHolder(NewsListAdapter newsAdapter) {
        super(newsAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        // 记录当前绑定的服务，图标回调时据此判断是否仍属于该条目
        holder.getTextView(R.id.tv_service_title).setTag(R.id.tv_service_title, item.getServiceBean());
        // The tag is set before this check so that a null service also invalidates any icon
        // request still pending from the previous bind.
        if (item.getServiceBean() == null) {
            return;
        }
        final ServiceBean bean = item.getServiceBean();
        // 设置服务信息
        ServiceViewUtils.bindServiceId(holder.getTextView(R.id.tv_service_title), bean.getId());
        holder.setImgView(R.id.iv_service_cover, bean.getmCoverImg_s());
        final SpannableTextView titleView = (SpannableTextView) holder.getTextView(R.id.tv_service_title);
        holder.handleNewsTitleLines(titleView);
        // 获取bitmap
        ImageLoader.loadBitmap(Bitmap.class, 1, holder.getContext(), bean.getIcon(),
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // This is an identity comparison: a later bind replaces the tag with
                        // another bean or with null, so this stale result is dropped.
                        if (titleView.getTag(R.id.tv_service_title) != bean) {
                            return;
                        }
                        final float size = titleView.getTextSize();
                        BitmapDrawable serviceIcon = new BitmapDrawable(holder.getContext().getResources(), resource);
                        // 得到图片宽高比，依据文字大小设置同比例的宽高
                        float ratio = resource.getWidth() * 1.0f / resource.getHeight();
                        // The icon is scaled to the text height and keeps its aspect ratio. For
                        // example, a 60×30 bitmap with 42 px text gives a ratio of 2.0 and a
                        // drawable of 84×42.
                        titleView.setTextWithDrawable(bean.getServicename(), serviceIcon, (int) (size * ratio),
                                (int) (size));
                    }
                });
        //设置服务说明
        holder.setText(R.id.tv_service_description, TextUtils.isEmpty(bean.getDescription()) ?
                holder.getContext().getString(R.string.service) : bean.getDescription());
    }
}
