/*
 * Inflates activity_already_praise_video and wraps the result as a ViewBinding that holds only its
 * root LinearLayout. inflate always inflates unattached, adds the root to the parent when asked,
 * and then hands it to bind. bind just casts the root, so no child lookup can fail here.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

/**
 * Binding for activity_already_praise_video: the title bar and the list's container, looked up by id.
 */
public final class ActivityAlreadyPraiseVideoBinding implements ViewBinding {

  private final LinearLayout rootView;

  private ActivityAlreadyPraiseVideoBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAlreadyPraiseVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlreadyPraiseVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs to cast; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_already_praise_video, parent, false);
    // attachToParent true with a null parent throws a NullPointerException. The one-argument
    // overload passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlreadyPraiseVideoBinding bind(View rootView) {
    // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
    return new ActivityAlreadyPraiseVideoBinding((LinearLayout) rootView);
  }
}
