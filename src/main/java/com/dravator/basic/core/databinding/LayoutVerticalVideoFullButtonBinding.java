/*
 * Wraps a full-screen button layout for vertical video: inflate builds the views from the layout
 * resource and passes the root to bind, which uses that root as the container frame and finds the
 * one required text view.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutVerticalVideoFullButtonBinding implements ViewBinding {
  public final FrameLayout flVerticalVideoFullContainer;

  private final FrameLayout rootView;

  public final TextView tvVerticalVideoFullScreen;

  private LayoutVerticalVideoFullButtonBinding(FrameLayout rootView,
      FrameLayout flVerticalVideoFullContainer, TextView tvVerticalVideoFullScreen) {
    this.rootView = rootView;
    this.flVerticalVideoFullContainer = flVerticalVideoFullContainer;
    this.tvVerticalVideoFullScreen = tvVerticalVideoFullScreen;
  }

  public static LayoutVerticalVideoFullButtonBinding bind(View rootView) {
    // The container field and the root are the same FrameLayout; any other root type fails here
    // with a ClassCastException.
    FrameLayout flVerticalVideoFullContainer = (FrameLayout) rootView;

    int id = R.id.tv_vertical_video_full_screen;
    TextView tvVerticalVideoFullScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
    // A missing child fails fast, naming the absent resource ID instead of leaving a null field.
    if (tvVerticalVideoFullScreen == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutVerticalVideoFullButtonBinding((FrameLayout) rootView,
        flVerticalVideoFullContainer, tvVerticalVideoFullScreen);
  }

  public static LayoutVerticalVideoFullButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVerticalVideoFullButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps root as the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_vertical_video_full_button, parent, false);
    // Parent must be non-null when attaching; the one-argument overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
