/*
 * Binds the container, text input and image of the activity_smart_robot layout to typed fields.
 * inflate builds the view tree and hands it to bind, which checks the three children in order
 * through nested null checks. id is reassigned before each lookup, so when a check fails it still
 * holds the missing id, and the thrown message names that view.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ActivitySmartRobotBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContainer;

  public final EditText inputEdt;

  public final ImageView voiceIv;

  private ActivitySmartRobotBinding(LinearLayout rootView, FrameLayout flContainer,
      EditText inputEdt, ImageView voiceIv) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.inputEdt = inputEdt;
    this.voiceIv = voiceIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySmartRobotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySmartRobotBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand below only when asked, so both cases go
    // through the same bind path.
    View root = inflater.inflate(R.layout.activity_smart_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySmartRobotBinding bind(View rootView) {
    int id = R.id.fl_container;
    FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
    if (flContainer != null) {
      id = R.id.inputEdt;
      EditText inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt != null) {
        id = R.id.voiceIv;
        ImageView voiceIv = ViewBindings.findChildViewById(rootView, id);
        if (voiceIv != null) {
          // This cast needs a LinearLayout root and throws ClassCastException otherwise.
          return new ActivitySmartRobotBinding((LinearLayout) rootView, flContainer, inputEdt, voiceIv);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
