/*
 * Renders a topic card: a one-line title over a cover image. The first row of the list gets a
 * distinct background. Every other hook from NewsViewHolder is overridden with an empty body:
 * setAdapterType, the live, article, activity, subscribe, uar, party-news and radio-television
 * binders, and setVideoPlayBtnPosition. Only bindTopic does work here, and resetView just
 * delegates to the base class. The cover is loaded with Glide, and its listener paints the view's
 * background as well: a blurred copy of the cover on success in non-T0 variants, or the
 * placeholder on failure.
 */
package com.dravator.basic.core.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.news.adapter.NewsListAdapter;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;

public class NewsBigPicBHTopicHolder extends NewsViewHolder {

    public NewsBigPicBHTopicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void resetView(XYBaseViewHolder helper, NewsItemBean newsItemBean, int position) {
        super.resetView(helper, newsItemBean, position);
    }

    /**
     * Left empty, so nothing type-specific is applied for these items.
     */
    @Override
    public void setAdapterType(XYBaseViewHolder helper, NewsItemBean item, int position) {

    }

    @Override
    public void bindLive(XYBaseViewHolder helper, NewsItemBean item, int position) {

    }

    @Override
    public void bindArticle(XYBaseViewHolder helper, NewsItemBean item, int position) {

    }

    @Override
    public void bindActivity(XYBaseViewHolder helper, NewsItemBean item, int position) {

    }

    @Override
    public void bindSubscribe(XYBaseViewHolder helper, NewsItemBean item, int position) {

    }

    @Override
    public void bindUar(XYBaseViewHolder helper, NewsItemBean item, int position) {

    }

    @Override
    public void bindPartyNews(XYBaseViewHolder helper, NewsItemBean item, int position) {

    }

    @Override
    public void setVideoPlayBtnPosition(XYBaseViewHolder helper) {

    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder helper, NewsItemBean item, int position) {

    }


    /**
     * The first row gets the shape_top_news_5_bg background. Every other row has its background
     * cleared, so a recycled view does not keep the first-row look.
     */
    @Override
    public void bindTopic(XYBaseViewHolder helper, NewsItemBean item, int position) {
        RelativeLayout rlItemRoot = helper.getView(R.id.rl_item_root);
        if (position == 0) {
            rlItemRoot.setBackground(ContextCompat.getDrawable(helper.getContext(), R.drawable.shape_top_news_5_bg));
        } else {
            rlItemRoot.setBackground(null);
        }
        NewsTopicBean newsTopicBean = item.getTopicBean();
        helper.getTextView(R.id.tv_news_title).setMaxLines(1);
        final ImageView picView = helper.findViewById(R.id.iv_news_pic);
        final int placeholderRes = R.drawable.vc_default_image_4_1;
        Glide.with(helper.getContext())
                .asDrawable()
                .load(newsTopicBean.getMCoverImg_s())
                .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoader.isLoadFromCacheOnly(helper.getContext())))
                .placeholder(placeholderRes)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onResourceReady(
                            Drawable resource,
                            Object model,
                            Target<Drawable> target,
                            DataSource dataSource,
                            boolean isFirstResource
                    ) {
                        // For the non-T0 variant, a bitmap cover is also run through fastBlur with
                        // the card ratio and 25, and the result becomes the view's background. Any
                        // exception puts the placeholder there instead. Other drawable types are
                        // left untouched.
                        if (AppFeatureConfig.isNonT0Variant()) {
                            if (resource instanceof BitmapDrawable) {
                                try {
                                    int blurRadius = 25;
                                    Bitmap originalBitmap = ((BitmapDrawable) resource).getBitmap();
                                    // The height-to-width ratio of the view is used as the blur
                                    // scale. For example, a 200px-high, 800px-wide view gives
                                    // 0.25.
                                    float blurScale = (float) picView.getHeight() / picView.getWidth();
                                    Bitmap newBitmap = ImageUtils.fastBlur(originalBitmap, blurScale, blurRadius);
                                    // An ImageView draws its background behind its drawable, so
                                    // the blurred copy shows wherever the loaded cover does not
                                    // fill the view.
                                    picView.setBackground(new BitmapDrawable(newBitmap));
                                } catch (Exception e) {
                                    picView.setBackgroundResource(placeholderRes);
                                }
                            }
                        }
                        // 返回 false 让系统继续执行正常的显示流程
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the placeholder becomes the background. Returning false
                        // leaves Glide's own failure handling of the target in place.
                        picView.setBackgroundResource(placeholderRes);
                        return false;
                    }
                }).into(picView);
    }
}
