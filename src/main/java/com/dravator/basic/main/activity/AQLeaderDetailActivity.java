/*
 * Shows a leader detail page. initWidget binds the views and enlarges the toolbar and header to
 * sit under the transparent status bar. When the intent carries LEADER_DATA, it shows the name,
 * level and icon from that bean at once and asks the presenter for details. handleLeaderDetail,
 * the View callback for the result, overwrites those fields, shows or hides the job introduction,
 * loads the background image and puts LeaderDetailFragment into fl_container. An app-bar offset
 * listener fades the title and its background in as the header collapses. Page start and end
 * statistics are sent only while a leader is present.
 */
package com.dravator.basic.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NightModeUtils;
import com.dravator.basic.core.base.NewsCardActivity;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.presenter.main.LeaderDetailPresenter;
import com.dravator.basic.dao.utils.StatisticParamsUtils;
import com.dravator.basic.dao.wrapper.main.LeaderDetailWrapper;
import com.dravator.basic.main.R;

import leader.LeaderDetailFragment;

import app.launch.TitleBarUtils;

/**
 * 领导详情页（Route: /main/AQLeaderDetailActivity）
 * <p>
 * 需传入 LeaderBean 参数显示领导基础信息；
 * 调用 presenter.requestLeaderDetail() 请求详细资料，成功后将数据显示到界面并加载领导详情 fragment。
 */
@Route(path = "/main/AQLeaderDetailActivity")
public class AQLeaderDetailActivity extends NewsCardActivity<LeaderDetailPresenter> implements LeaderDetailWrapper.View {

    public Toolbar toolbar;
    public ConstraintLayout containerLayout;
    public TextView nameView;
    public TextView titleView;
    public TextView postView;
    public TextView jobIntroView;
    public ImageView iconView;
    public ImageView bgView, titleBgView;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingLayout;
    /**
     * Read from the intent. When it is null, no detail request is made and no statistics are sent.
     */
    public LeaderBean leader;
    public ChannelBean channelData;
    /**
     * Assigned in setPresenter with a cast. initWidget calls it directly, so it must be set before
     * initWidget runs.
     */
    public LeaderDetailPresenter presenter;

    private void bindViews(View root) {
        toolbar = root.findViewById(R.id.toolbar);
        ImageView backView = root.findViewById(R.id.iv_back);
        nameView = root.findViewById(R.id.tv_name);
        postView = root.findViewById(R.id.tv_post);
        jobIntroView = root.findViewById(R.id.tv_job_intro);
        iconView = root.findViewById(R.id.iv_img);
        containerLayout = root.findViewById(R.id.cl_container);
        appBarLayout = root.findViewById(R.id.appbar);
        titleView = root.findViewById(R.id.tv_title);
        titleBgView = root.findViewById(R.id.iv_title_bg);
        collapsingLayout = root.findViewById(R.id.collapsing_layout);
        bgView = root.findViewById(R.id.iv_bg);
        // onBackClick checks the id, so only iv_back finishes the activity.
        backView.setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public boolean useTransparentStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aq_leader_detail;
    }

    @Override
    public void initWidget() {
        bindViews(rootView);
        if (NightModeUtils.getInstance().isNightMode()) {
            TitleBarUtils.setNightStatusBar(this);
        } else {
            TitleBarUtils.setDayStatusBar(this);
        }
        // The status bar is transparent and content draws beneath it, so the toolbar grows by the
        // status bar height to keep its own area clear.
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height += TitleBarUtils.getStatusBarHeight(this);
        toolbar.setLayoutParams(layoutParams);

        // The container is pushed down by the status bar plus 44dp, and the collapsing layout
        // grows by that same margin so the container keeps its height. Example: height 600, status
        // bar 60 and 44dp = 132 give a margin of 192 and a collapsing height of 792.
        CollapsingToolbarLayout.LayoutParams containerLayoutParams = (CollapsingToolbarLayout.LayoutParams) containerLayout.getLayoutParams();
        int height = containerLayoutParams.height;
        int margin = TitleBarUtils.getStatusBarHeight(this) + (int) DensityUtils.dp2px(this, 44.0F);
        containerLayoutParams.topMargin = margin;
        containerLayout.setLayoutParams(containerLayoutParams);
        collapsingLayout.getLayoutParams().height = height + margin;

        setupAppBarListener();

        LeaderDetailParams params = new LeaderDetailParams();

        leader = getIntent().getParcelableExtra("LEADER_DATA");
        channelData = getIntent().getParcelableExtra("CHANNEL_DATA");
        if (leader != null) {
            params.setLeaderId(leader.getId());
            presenter.requestLeaderDetail(params);

            // These values from the intent show straight away and are replaced when
            // handleLeaderDetail runs.
            nameView.setText(leader.getLeaderName());
            titleView.setText(leader.getLeaderName());
            postView.setText(leader.getAdministrativeLevel());

            // Fetches from cache only when ImageLoader.isLoadFromCacheOnly says so. On a cache
            // miss, the default user placeholder remains.
            Glide.with(this)
                    .load(leader.getLeaderIcon())
                    .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoader.isLoadFromCacheOnly(context)))
                    .placeholder(R.drawable.ic_user_default)
                    .into(iconView);
        }

    }

    public final void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffset(appBarLayout, verticalOffset));
    }

    public final void onAppBarOffset(AppBarLayout layout, int verticalOffset) {
        // Alpha goes from 0 when fully expanded to 1 when fully collapsed, and values above 0.9
        // snap to 1. Example: a range of 400 with an offset of -380 gives 0.95, which shows as 1.
        float alpha = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        titleView.setAlpha(alpha > 0.9 ? 1 : alpha);
        titleBgView.setAlpha(alpha > 0.9 ? 1 : alpha);
    }

    @Override
    public void handleLeaderDetail(LeaderDetailBean data) {
        nameView.setText(data.getLeaderName());
        titleView.setText(data.getLeaderName());
        postView.setText(data.getAdministrativeLevel());
        String jobIntro = data.getJobIntroduction();
        // An empty introduction hides the view, so no blank row remains.
        if (!TextUtils.isEmpty(jobIntro)) {
            jobIntroView.setText(jobIntro);
            jobIntroView.setVisibility(View.VISIBLE);
        } else {
            jobIntroView.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(data.getLeaderIcon())
                .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoader.isLoadFromCacheOnly(context)))
                .placeholder(R.drawable.ic_user_default)
                .into(iconView);

        // The background URL comes from the intent's leader bean, its introduction field, not from
        // the detail result.
        if (!TextUtils.isEmpty(leader.getIntroduction())) {
            Glide.with(this)
                    .load(leader.getIntroduction())
                    .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoader.isLoadFromCacheOnly(context)))
                    .placeholder(R.drawable.ic_leader_detail_bg)
                    .into(bgView);
        }

        loadFragment(R.id.fl_container, LeaderDetailFragment.newInstance(data));
    }

    /**
     * Errors are ignored, so the screen keeps the values taken from the intent.
     */
    @Override
    public void handleError(boolean showMessage, String requestType, int code, String message) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (leader != null) {
            // Sends the same page params as onResume. channelData may be null if the intent had no
            // CHANNEL_DATA.
            AppStatisticUtils.getInstance().onPageEnd(enterTime, StatisticParamsUtils.createPageParams(null, null, channelData, leader));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (leader != null) {
            AppStatisticUtils.getInstance().onPageStart(StatisticParamsUtils.createPageParams(null, null, channelData, leader));
        }
    }

    @Override
    public void setPresenter(LeaderDetailWrapper.Presenter presenter) {
        this.presenter = (LeaderDetailPresenter) presenter;
    }
}
