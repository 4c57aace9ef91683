/*
 * inflate builds fragment_me_base without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up the one required child, fl_content, and throws with that
 * child's resource name if it is absent.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * Binding for fragment_me_base: a FrameLayout root holding the content frame.
 */
public final class FragmentMeBaseBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final FrameLayout flContent;

  private FragmentMeBaseBinding(FrameLayout rootView, FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMeBaseBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentMeBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached so bind sees the bare root. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_me_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMeBaseBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block leaves id naming the view that was not found, and the
    // exception reports it.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a FrameLayout.
      return new FragmentMeBaseBinding((FrameLayout) rootView, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
