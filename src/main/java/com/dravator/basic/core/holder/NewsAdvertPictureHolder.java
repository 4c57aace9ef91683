/*
 * Binds a picture ad. The image view is sized from the first picture's width:height ratio, that
 * picture's URL is loaded, and the ad label is set. Card-style builds also change the layout
 * argument and round the image corners.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import app.news.adapter.ChannelHolderContext;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import app.launch.ImageLayoutUtils;

public class NewsAdvertPictureHolder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, NewsItemBean> {

    public NewsAdvertPictureHolder(ChannelHolderContext adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean newsItemBean, int position) {
        AdvertBean advertBean = newsItemBean.getAdvertBean();
        if (advertBean != null) {
            List<AdvertFileBean> picList = advertBean.getPicList();
            if (picList != null && !picList.isEmpty()) {
                // Only the first picture of the list is shown. A null first entry skips all the
                // image work, but the label is still set.
                AdvertFileBean advertFileBean = picList.get(0);
                if (advertFileBean != null) {
                    String ratio = advertFileBean.getRatio();
                    // Any ratio that is empty or lacks a colon falls back to "16:9". For example,
                    // "4-3" or "" becomes "16:9", while "4:3" is kept.
                    if (TextUtils.isEmpty(ratio) || !ratio.contains(":")) {
                        ratio = "16:9";
                    }
                    RCImageView imageView = helper.getView(R.id.iv_news_pic);
                    // Sizes the view for one column at the given ratio. The last argument is 32 in
                    // card style and 24 otherwise.
                    ImageLayoutUtils.getInstance().setRatioByColumns(helper.getContext(), imageView, 1, ratio, AppVariantUtils.isCardStyle() ? 32 : 24);
                    helper.setImgView(R.id.iv_news_pic,advertFileBean.getUrl(),R.drawable.vc_default_image_empty,R.drawable.vc_default_image_empty);
                    if (AppVariantUtils.isCardStyle()) {
                        imageView.setRadius(SizeUtils.dp2px(8.0F));
                    }
                }
            }
            // The label is set even when the picture list is null or empty; only a null AdvertBean
            // skips it.
            String label = advertBean.getLabel();
            helper.setText(R.id.tv_label, label);
        }
    }
}
