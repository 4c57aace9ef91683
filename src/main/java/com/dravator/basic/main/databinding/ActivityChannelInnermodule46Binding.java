/*
 * Binds the views of activity_channel_innermodule46 for typed access: a root LinearLayout, a
 * FrameLayout named empty, the avatar and back images, a MagicIndicator and a ViewPager. inflate
 * builds the layout unattached, optionally adds it to the parent, and passes the root to bind.
 * bind looks up each child by id and throws if any is missing. The fields are final and set only
 * in the private constructor, so a binding exists only with all five children found.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each public field is a non-null view of the inflated layout for as long as the binding lives.
 */
public final class ActivityChannelInnermodule46Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout empty;

  public final ImageView ivAvatar;

  public final ImageView ivBack;

  public final MagicIndicator magicIndicator;

  public final ViewPager vpContent;

  private ActivityChannelInnermodule46Binding(LinearLayout rootView, FrameLayout empty,
      ImageView ivAvatar, ImageView ivBack, MagicIndicator magicIndicator, ViewPager vpContent) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.vpContent = vpContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChannelInnermodule46Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChannelInnermodule46Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_channel_innermodule46, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChannelInnermodule46Binding bind(View rootView) {
    // id is updated before each lookup so that, when one fails, it still names the missing view,
    // e.g. a layout without iv_back leaves id at R.id.iv_back.
    int id = R.id.empty;
    // findChildViewById searches below the root and returns null when no view has the id, which
    // ends the chain of checks.
    FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
    if (empty != null) {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar != null) {
        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
          id = R.id.magic_indicator;
          MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
          if (magicIndicator != null) {
            id = R.id.vp_content;
            ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent != null) {
              // Reached only when all five lookups succeed. The root cast assumes the layout's
              // root is a LinearLayout.
              return new ActivityChannelInnermodule46Binding((LinearLayout) rootView, empty, ivAvatar,
                  ivBack, magicIndicator, vpContent);
            }
          }
        }
      }
    }
    // getResourceName turns the failing id into its resource name, e.g. one ending in
    // id/vp_content, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames one of these ids therefore fails here at bind time,
    // with the missing name, rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
