/*
 * Binds the top-news header row. It may restyle the root as a card, pads the nested RecyclerView
 * according to the app variant, and fills it with a new NewsListAdapter2 that also gets the style
 * config's background. bindDataPayloads handles partial updates without a rebind: it forwards
 * style and theme payloads to that nested adapter. The cached margin fields live on the delegate,
 * so every holder it binds shares them.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.ChannelHolderContext;
import app.news.adapter.NewsListAdapter;
import app.news.adapter.NewsListAdapter2;
import app.launch.NewsNavigator;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppVariantUtils;

import java.util.List;

import app.base.adapter.BaseListAdapter;

public class TopNewsStyle1Holder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Pixel sizes are read lazily from dimension resources. Zero means not yet read, so they are
     * looked up on the first card-style bind and reused after that.
     */
    private int horizontalMargin, topMargin;

    public TopNewsStyle1Holder(ChannelHolderContext context) {
        super(context);
    }

    // Card list style: card background plus horizontal and top margins
    private void setCardList(XYBaseViewHolder holder) {
        // Only list style 2 changes the root. For any other value the method returns without
        // touching the view.
        if (AppThemeInstance.getInstance().getConfig().getListStyle() == 2) {
            View rootView = holder.getViewOrNull(R.id.rl_item_root);
            if (rootView == null) return;
            rootView.setBackgroundResource(R.drawable.shape_news_list_card);
            // The cast assumes the root's parent supplies MarginLayoutParams. The same object is
            // edited and then set back so the new margins take effect.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            if (horizontalMargin == 0)
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            if (topMargin == 0)
                topMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin_vertical);
            params.topMargin = topMargin;
            params.leftMargin = params.rightMargin = horizontalMargin;
            rootView.setLayoutParams(params);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        setCardList(holder);
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) data.getItemData();
        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
        // Only the first matching variant applies. A build that matches none keeps the padding
        // from the layout or from an earlier bind. The TZero branch also needs the absence of a
        // custom theme; with a custom theme, the G and L checks are tried next.
        if (AppVariantUtils.isVariantLowerP()) {
            mRvTopNews.setPadding(0, SizeUtils.dp2px(6.0f), 0, 0);
        } else if (AppVariantUtils.isVariantLowerTZero() && !AppThemeInstance.getInstance().isCustomTheme()) {
            mRvTopNews.setPadding(0, SizeUtils.dp2px(0.0f), 0, SizeUtils.dp2px(4.0f));
        } else if (AppVariantUtils.isVariantLowerG()) {
            mRvTopNews.setPadding(0, SizeUtils.dp2px(10.0f), 0, 0);
        } else if (AppVariantUtils.isVariantLowerL()) {
            mRvTopNews.setPadding(0, 0, 0, SizeUtils.dp2px(8.0f));
        }
        BaseListAdapter adapter = new NewsListAdapter2(R.layout.news_item_top_news_style_1, getAdapter().getStyleConfig().getBackground(), newsItemBeans);
        mRvTopNews.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, aView, i) -> {
            NewsItemBean bean = newsItemBeans.get(i);
            NewsNavigator.openNews(holder.getContext(), bean);
        });
    }


    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData data, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, data, position, payloads);
        // Each Integer payload equal to the style or theme constant marks every nested item as
        // changed and passes the same payload down. The nested items can then restyle without a
        // full rebind. All other payloads are ignored here.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    Integer type = (Integer) payload;
                    if (type == NewsListAdapter.PAYLOAD_STYLE || type == NewsListAdapter.PAYLOAD_THEME) {
                        RecyclerView mRvTopNews = holder.findViewById(R.id.rv_top_news);
                        // This skips payloads that arrive before bindData has set an adapter.
                        if (mRvTopNews.getAdapter() != null) {
                            NewsListAdapter2 adapter = (NewsListAdapter2) mRvTopNews.getAdapter();
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                        }
                    }
                }
            }
        }
    }

}
