/*
 * Binds a titled card for sub-stations: a horizontal, auto-rolling strip of the sub-channels
 * gathered from the card's channels. The sub-channel whose id matches the logged-in user's bound
 * street is moved to the front. Decoration, layout manager and adapter are created only the first
 * time a RecyclerView is bound; later binds reuse them and replace only the data. Partial binds
 * forward payloads to the inner adapter and start or stop rolling when the card allows it.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.NewsNavigator;
import launch.RollController;
import app.news.adapter.NewsListAdapter;
import adapter.StyleCardAdapter;
import app.news.adapter.SubstationChannelAdapter;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.manager.LocalDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.user.UserManager;

import decoration.SpacingDecoration;

public class SubstationHolder extends NewsStyleCardTitleHolder {
    public SubstationHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.substation);
    }

    @Override
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        Bundle bundle = new Bundle();
        // A title tap opens the sub-station page with the card's head image, channel code and full
        // channel list.
        bundle.putString("photo_detail_imgsrc", styleCardBean.getHeadImg());
        bundle.putString("channelCode", styleCardBean.getChannelCode());
        bundle.putParcelableArrayList("KEY_DATA", (ArrayList) styleCardBean.getChannelBeans());
        NewsNavigator.navigate("/main/SubstationActivity", bundle);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        if (item.getStyleCardBean() != null && item.getStyleCardBean().getContentList() != null) {
            StyleCardBean styleCardBean = item.getStyleCardBean();
            RecyclerView recyclerView = holder.getView(R.id.rv_service_content);
            // Decorations persist on a recycled RecyclerView, so the 5 dp spacing is added only
            // once.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(
                        new SpacingDecoration((int) DensityUtils.dpToPx(5.0F), 0, 0, 0, 0, (int) DensityUtils.dpToPx(5.0F)));
            }
            final List<ChannelBean> channelBeans = styleCardBean.getChannelBeans();
            // A null or empty channel list hides the strip instead of showing stale channels.
            if (channelBeans != null && !channelBeans.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));
                }
                // The adapter and its click listener are created once. The listener reads the bean
                // from the adapter at click time, so it stays correct after later setData calls.
                if (recyclerView.getAdapter() == null) {
                    SubstationChannelAdapter adapter = new SubstationChannelAdapter();
                    adapter.setOnItemClickListener((baseAdapter, view, clickedPosition) -> {
                        ChannelBean bean = (ChannelBean) baseAdapter.getItem(clickedPosition);
                        // Channel type 5 opens through openChannel; every other type opens the
                        // sub-station detail page with the channel as a parcelable.
                        if (bean.getChannelType() == 5) {
                            NewsNavigator.openChannel(holder.getContext(), bean);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("channel", bean);
                            NewsNavigator.navigate("/main/SubstationDetailActivity", bundle);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    recyclerView.setPadding(0, 0, 0, 0);
                }

                String modularId = "";
                // The bound street's id is read only for a logged-in user who has one stored
                // locally; it selects which sub-channel goes first.
                if (UserManager.getInstance().isLogin()) {
                    LocalDataManager localDataManager = new LocalDataManager(holder.getContext());
                    BindRankModularData boundStreet = localDataManager.getBoundStreet();
                    if (boundStreet != null) {
                        modularId = boundStreet.getRankModilarId();
                    }
                }
                int index = -1;
                List<ChannelBean> dataList = new ArrayList<>();
                for (ChannelBean channelBean : channelBeans) {
                    List<ChannelBean> subChannelList = channelBean.getSubChannelList();
                    if (subChannelList != null) {
                        for (int i = 0; i < subChannelList.size(); i++) {
                            if (TextUtils.equals(modularId, subChannelList.get(i).getId())) {
                                // The match's position in the flattened list is the number of
                                // items already added plus its index. For example, with 3
                                // sub-channels from the first channel and a match at i = 1 in the
                                // second, index is 4.
                                index = dataList.size() + i;
                                break;
                            }
                        }
                        dataList.addAll(subChannelList);
                    }
                }
                // A match already at 0 needs no swap, and -1 means there was no match; otherwise
                // the matched sub-channel trades places with the first one.
                if (index > 0) {
                    Collections.swap(dataList, index, 0);
                }
                ((SubstationChannelAdapter) recyclerView.getAdapter()).setData(dataList);
                // Rolling starts on every full bind that has channels.
                RollController.instance.startRoll(recyclerView);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        RecyclerView recyclerView = holder.getView(R.id.rv_service_content);
        if (!payloads.isEmpty()) {
            for (Object object : payloads) {
                // Each payload is forwarded to every item of the inner adapter when that adapter
                // is a StyleCardAdapter.
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof StyleCardAdapter) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), object);
                }
                if (object instanceof Integer) {
                    StyleCardBean styleCardBean = item.getStyleCardBean();
                    Integer integer = (Integer) object;
                    // PAYLOAD_ROLL_STOP and PAYLOAD_ROLL_START pause or resume the strip, but only
                    // for cards whose roll flag is 1.
                    if (integer == NewsListAdapter.PAYLOAD_ROLL_STOP) {
                        if (styleCardBean.getRoll() == 1) {
                            RollController.instance.stopRoll(recyclerView);
                        }
                    } else if (integer == NewsListAdapter.PAYLOAD_ROLL_START) {
                        if (styleCardBean.getRoll() == 1) {
                            RollController.instance.startRoll(recyclerView);
                        }
                    }
                }
            }
        }
    }
}
