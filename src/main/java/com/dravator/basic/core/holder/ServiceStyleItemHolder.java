/*
 * Binds one entry of a service strip: its icon, title and description, taken from the entry's
 * service when present and otherwise from its mini program.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import adapter.StyleCardAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

public class ServiceStyleItemHolder extends ChannelHeaderDelegate<StyleCardAdapter, XYBaseViewHolder, NewsItemBean> {
    public ServiceStyleItemHolder(StyleCardAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // The service wins when both are set; if neither is set, no view is touched.
        if (newsItemBean.getServiceBean() != null) {
            ServiceBean bean = newsItemBean.getServiceBean();
            // Both branches write the same three view ids, so the two kinds of entry share one
            // layout.
            holder.setImgView(R.id.iv_service_item_icon, bean.getIcon(), R.drawable.vc_default_image_1_1);
            holder.setText(R.id.tv_service_item_title,
                    bean.getServicename());
            // An empty or null description falls back to a fixed label, and the mini-program
            // branch applies the same fallback to its introduction.
            holder.setText(R.id.tv_service_item_description, TextUtils.isEmpty(bean.getDescription()) ?
                    "服务" : bean.getDescription());
        } else if (newsItemBean.getMiniProgramBean() != null) {
            MiniProgramBean bean = newsItemBean.getMiniProgramBean();
            holder.setImgView(R.id.iv_service_item_icon, bean.getIcon(), R.drawable.vc_default_image_1_1);
            holder.setText(R.id.tv_service_item_title,
                    bean.getName());
            holder.setText(R.id.tv_service_item_description, TextUtils.isEmpty(bean.getIntroduction()) ?
                    "服务" : bean.getIntroduction());
        }

    }
}
