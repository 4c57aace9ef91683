/*
 * Hosts the list of liked short videos. It sets the title and shows a back button that finishes
 * the activity, then loads the routed VerticalShortVideoFragment into fragmentContainer with
 * shortVideoType as an argument.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityAlreadyPraiseVideoBinding;

/**
 * 已点赞的视频
 */

@Route(path = "/main/AlreadyPraiseVideoActivity")
public class AlreadyPraiseVideoActivity extends BaseViewBindingActivity<ActivityAlreadyPraiseVideoBinding> {

    /**
     * Restored only from a saved instance state. On a fresh launch it stays 0, and 0 is passed to
     * the fragment.
     */
    public int shortVideoType;

    @Override
    public boolean initBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            shortVideoType = savedInstanceState.getInt("shortVideoType");
        }
        return super.initBundle(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleTextView = findViewById(R.id.title_tv);
        titleTextView.setText(R.string.alreadyPraise);
        View backButton = findViewById(R.id.left_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this::onCloseClick);
        super.initView(savedInstanceState);
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment is created through ARouter by path and receives the shortVideoType value
        // read in initBundle.
        Fragment fragmentVerticalShortVideo = (Fragment) ARouter.getInstance().build("/main/VerticalShortVideoFragment")
                .withInt("shortVideoType", shortVideoType)
                .navigation();
        loadFragment(R.id.fragmentContainer, fragmentVerticalShortVideo);
    }
}
