/*
 * Shows a reduced "basic functions" screen. On start it records the basic-function flag as on and
 * styles the exit bar in the theme colour. It builds a ChannelBean for a single channel and loads
 * the routed channel fragment into frame_layout. The alias comes from the recommend channel code,
 * then the top-news default channel, then the first channel of the first foot item. Both exit
 * views open a confirm dialog; confirming clears the flag and navigates to /main/main.
 */
package com.dravator.basic.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.main.ChannelDefaultData;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.main.R;

import java.util.List;

import dialog.CommonDialog;

import helper.RouterHelper;

import navigation.ActivityNavigationCallback;

import util.ColorUtils;

/**
 * 基本功能页面
 */
@Route(path = "/main/BasicFunctionsActivity")
public class BasicFunctionsActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_functions;
    }

    @Override
    public String getStatusBarColor() {
        return ColorUtils.toHexString(AppThemeInstance.getInstance().getStyleColor());
    }

    @Override
    public void initWidget() {
        // The flag is set to true each time the widget is built. Only the dialog's confirm sets it
        // back to false.
        AppFeatureConfig.saveFirstBasicFunctionFlag(this, true);
        ImageView ivExitView = findViewById(R.id.iv_exit);
        ivExitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestExit(BasicFunctionsActivity.this);
            }
        });
        View tvExitView = findViewById(R.id.tv_exit);
        tvExitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestExit(BasicFunctionsActivity.this);
            }
        });

        ivExitView.setImageResource(R.drawable.icon_close_white);
        ((TextView) tvExitView).setTextColor(Color.WHITE);
        findViewById(R.id.ll_exit).setBackgroundColor(AppThemeInstance.getInstance().getStyleColor());

        ChannelBean channelData = new ChannelBean();
        String alias = AppFeatureConfig.getRecommendChannelCode();
        // Fallback order: the recommend code first, then the top-news default channel code, then
        // the first foot item's first channel. Each step runs only while alias is still empty.
        if (TextUtils.isEmpty(alias)) {
            TopNewsInfo topNewsInfo = AppThemeInstance.getInstance().getTopNewsInfo();
            if (topNewsInfo != null && topNewsInfo.getDefaultChannel() != null) {
                ChannelDefaultData defaultChannel = topNewsInfo.getDefaultChannel();
                if (defaultChannel != null) {
                    alias = defaultChannel.getDefaultCode();
                }
            }
        }
        if (TextUtils.isEmpty(alias)) {
            List<FootListBean> footList = AppThemeInstance.getInstance().getAppTheme().getFootList();
            if (footList != null && !footList.isEmpty()) {
                List<ChannelBean> footItemChannelList = AppThemeInstance.getInstance().getAppTheme().getFootList().get(0).getChannelList();
                if (footItemChannelList != null && !footItemChannelList.isEmpty()) {
                    alias = footItemChannelList.get(0).getAlias();
                }
            }
        }
        // The channel is fixed at index 0, type 1 and source "inner". The four paths are built by
        // formatting the alias into their templates.
        channelData.setIndex(0);
        channelData.setChannelType(1);
        channelData.setSourceType("inner");
        channelData.setAlias(alias);
        channelData.setJsonPath(String.format("https://news.example/json/channel/%s/list.json", alias));
        channelData.setCarouselJsonPath(String.format("https://news.example/json/carousel/%s.carouseljson", alias));
        channelData.setStyleCardJsonPath(String.format("https://news.example/json/styleCard/%s.styleCardjson", alias));
        channelData.setVersionPath(String.format("https://news.example/json/channel/%s/channelversion.channeljson", alias));
        // The bean reaches the fragment twice: through the postcard built from channelData and as
        // the "channel" parcelable in the bundle.
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channelData);
        Fragment fragment = (Fragment) RouterHelper.getChannelPostcard(channelData).with(bundle).navigation();
        loadFragment(R.id.frame_layout, fragment);
    }

    /**
     * Shared by both exit listeners so that each opens the same dialog.
     */
    public static void requestExit(BasicFunctionsActivity activity) {
        activity.showExitDialog();
    }

    public final void showExitDialog() {
        new CommonDialog.Builder(activity)
                .setTitle(getString(R.string.app_tip))
                .setMessage(getString(R.string.close_basic_functions_tips))
                .setConfirmText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancel))
                .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // The flag is cleared before navigating, then the launcher (/main/main) starts
                        // with a fade-out transition.
                        AppFeatureConfig.saveFirstBasicFunctionFlag(BasicFunctionsActivity.this, false);
                        ARouter.getInstance()
                                .build("/main/main")
                                .withTransition(0, R.anim.fade_out)
                                .navigation(BasicFunctionsActivity.this, new ActivityNavigationCallback(BasicFunctionsActivity.this));
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onInputConfirm(String text) {

                    }
                })
                .build()
                .showDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both colour fields are static, so every refresh header uses this theme colour until
        // something assigns them again. They are reassigned on each resume.
        SmartRefreshHeaderView.themeColor = CustomRefreshHeader.k = AppThemeInstance.getInstance().getStyleColor();
    }
}
