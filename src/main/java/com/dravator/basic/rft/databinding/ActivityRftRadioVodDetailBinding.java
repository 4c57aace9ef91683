/*
 * View binding for activity_rft_radio_vod_detail, a RelativeLayout holding a title bar with back
 * and share images, a tab layout and a ViewPager2. bind looks up the five children in a fixed
 * order, stops at the first absent one and throws with its resource name. inflate builds the
 * layout detached and adds it to the parent only when asked.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.rft.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRftRadioVodDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivShare;

  /**
   * The title bar is found from the root like the others, since the lookup searches nested
   * children too.
   */
  public final RelativeLayout llTitleBar;

  public final TabLayout tlTabs;

  public final ViewPager2 viewPager;

  private ActivityRftRadioVodDetailBinding(RelativeLayout rootView, ImageView ivBack,
      ImageView ivShare, RelativeLayout llTitleBar, TabLayout tlTabs, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llTitleBar = llTitleBar;
    this.tlTabs = tlTabs;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityRftRadioVodDetailBinding inflate(LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityRftRadioVodDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout's own root. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rft_radio_vod_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRftRadioVodDetailBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that child. The error therefore names the
    // first missing view in the order iv_back, iv_share, ll_title_bar, tl_tabs, view_pager.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      RelativeLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a RelativeLayout.
      return new ActivityRftRadioVodDetailBinding((RelativeLayout) rootView, ivBack, ivShare,
          llTitleBar, tlTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
