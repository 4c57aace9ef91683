/*
 * Binds a short-video tile: the cover image, the title, a play count, a left or right spacer
 * chosen by position parity, and, for live content, a badge set from the cast state. On one app
 * variant the cover is loaded blurred. Otherwise it goes through Glide, with one bitmap retry
 * after a failed drawable load. setNewsProperties reads counts through the adapter. Partial binds
 * carrying the properties payload rerun only that step and leave the cover untouched.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.news.adapter.BaseTypedAdapter;
import app.news.adapter.NewsListAdapter;
import adapter.NewsPropertiesAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.utils.AppVariantUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShortVideoImgHolder extends
        ChannelHeaderDelegate<BaseTypedAdapter, XYBaseViewHolder, NewsItemBean> {

    public ShortVideoImgHolder(BaseTypedAdapter adapter) {
        super(adapter);
    }

    public void loadCoverImage(final XYBaseViewHolder holder, final NewsItemBean bean) {

        // When AppVariantUtils.isVariantLowerL() is true, the cover is shown blurred through the
        // holder; otherwise it is loaded unblurred with Glide.
        if (AppVariantUtils.isVariantLowerL()) {
            holder.setImgBlur(R.id.iv_pic, bean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        } else {
            Glide.with(holder.getContext())
                    .load(bean.getMCoverImg_s())
                    .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoader.isLoadFromCacheOnly(holder.getContext())))
                    .placeholder(R.drawable.vc_default_image_16_9)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure, a second request decoded as a Bitmap is issued into the
                            // same view. Observable.just(0) only carries a dummy value so that
                            // this request runs on the Android main thread.
                            Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Integer integer) {
                                    Glide.with(holder.getContext())
                                            .asBitmap()
                                            .load(bean.getMCoverImg_s())
                                            .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoader.isLoadFromCacheOnly(holder.getContext())))
                                            .placeholder(R.drawable.vc_default_image_16_9)
                                            .into(holder.getImageView(R.id.iv_pic));
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                            // Returning false lets Glide continue its own failure handling for the
                            // first request instead of treating the failure as consumed.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on the target as
                            // usual.
                            return false;
                        }
                    })
                    .into(holder.getImageView(R.id.iv_pic));
        }

    }

    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean item, int position) {
        final TextView tvVisit = holder.getViewOrNull(R.id.tv_visit);
        BaseTypedAdapter adapter = getAdapter();
        // Counts exist only when the adapter implements NewsPropertiesAdapter. With any other
        // adapter, or a layout without tv_visit, the view is left as it was.
        if (adapter instanceof NewsPropertiesAdapter) {
            final NewsPropertiesBean newsProperties = ((NewsPropertiesAdapter) adapter).getNewsProperties(item);
            if (tvVisit != null) {
                int readCount = newsProperties.getReadCount();
                if (readCount != 0 && !AppVariantUtils.isVariantLowerI()) {
                    tvVisit.setVisibility(View.VISIBLE);
                    tvVisit.setText(NumberFormatUtils.formatReadCount(readCount) + "次播放");
                } else {
                    tvVisit.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        holder.setSearchTextColor(AppThemeInstance.getInstance().getSearchTextColor());
        loadCoverImage(holder, newsItemBean);
        // Both live badges are hidden first so that a recycled view never keeps the badge of its
        // previous item; only content type 18 turns one back on.
        holder.setVisibility(R.id.ll_living, false);
        holder.setVisibility(R.id.iv_cast_state, false);
        holder.setText(R.id.tv_content, newsItemBean.getTitle());
        setNewsProperties(holder, newsItemBean, position);

        // Even positions show the right spacer and hide the left one, and odd positions do the
        // reverse: position 0 shows v_right, and position 1 shows v_left.
        if (position % 2 == 0) {
            holder.setVisibility(R.id.v_left, View.GONE);
            holder.setVisibility(R.id.v_right, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.v_left, View.VISIBLE);
            holder.setVisibility(R.id.v_right, View.GONE);
        }

        // Types 4 and 13, and any type not listed, keep both badges hidden.
        switch (newsItemBean.getContentType()) {
            case 4:
            case 13:
                break;
            case 18:
                int castState = newsItemBean.getMediaBean().getCastState();
                // Cast states 1, 2 and 5 show the finished icon; states 0 and 3 show the living
                // indicator; any other state shows the broadcast icon.
                switch (castState) {
                    case 1:
                    case 2:
                    case 5:
                        holder.setVisibility(R.id.ll_living, false);
                        holder.setVisibility(R.id.iv_cast_state, true);
                        holder.setImgViewResource(R.id.iv_cast_state, R.drawable.ic_show_live_finished);
                        break;
                    case 0:
                    case 3:
                        holder.setVisibility(R.id.ll_living, true);
                        holder.setVisibility(R.id.iv_cast_state, false);
                        break;
                    default:
                        holder.setVisibility(R.id.ll_living, false);
                        holder.setVisibility(R.id.iv_cast_state, true);
                        holder.setImgViewResource(R.id.iv_cast_state, R.drawable.ic_show_live_broadcast);
                        break;
                }

                break;
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, newsItemBean, position, payloads);
        // Only an Integer payload equal to PAYLOAD_PROPERTIES does anything in this method, and it
        // refreshes just the play count.
        if (!payloads.isEmpty()) {
            for (Object object : payloads) {
                if (object instanceof Integer) {
                    if (((Integer) object).intValue() == NewsListAdapter.PAYLOAD_PROPERTIES) {
                        setNewsProperties(holder, newsItemBean, position);
                    }
                }
            }
        }
    }
}
