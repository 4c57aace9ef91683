/*
 * Builds, in code, a vertical layout with a tab strip over a ViewPager for a list of child leader
 * channels. getInstance copies the list into an ArrayList so it can be stored as a Serializable
 * argument. onCreateView reads the list back, or uses an empty list when none is stored, and gives
 * the same list to both the pager adapter and the tab adapter, so tab index and page index line
 * up. ViewPagerHelper keeps the strip's selection following the pager.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.LeaderPagerAdapter;
import io.LeaderTabAdapter;

/**
 * A leader channel with child channels (argument "children"): their tabs over a pager with a page for each.
 */
public class LeaderParentFragment extends Fragment {
    private static final String CHILDREN = "children";
    public ViewPager viewPager;

    public static LeaderParentFragment getInstance(List<LeaderChannelBean> children) {
        LeaderParentFragment fragment = new LeaderParentFragment();
        Bundle args = new Bundle();
        // Copying into an ArrayList gives a Serializable list whatever List type the caller
        // passed; the elements must be Serializable too for the bundle to be saved.
        args.putSerializable(CHILDREN, new ArrayList<>(children));
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Serializable children = getArguments() == null ? null : getArguments().getSerializable(CHILDREN);
        List<LeaderChannelBean> channels = children == null ? new ArrayList<>() : (List<LeaderChannelBean>) children;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        MagicIndicator indicator = new MagicIndicator(inflater.getContext());
        // The strip is 44 dp tall, and density converts that to pixels, e.g. 44 × 3.0 = 132 px on
        // a screen with density 3.0.
        root.addView(indicator, ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density));
        viewPager = new ViewPager(inflater.getContext());
        // A ViewPager built in code has no id. FragmentPagerAdapter tags its page fragments with
        // the container's id, so a unique id is needed before the adapter is set.
        viewPager.setId(View.generateViewId());
        // A height of 0 with weight 1 lets the pager fill all the height left below the strip.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        viewPager.setAdapter(new LeaderPagerAdapter(getChildFragmentManager(), channels));
        CommonNavigator navigator = new CommonNavigator(inflater.getContext());
        navigator.setAdapter(new LeaderTabAdapter(channels, viewPager));
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
        return root;
    }
}
