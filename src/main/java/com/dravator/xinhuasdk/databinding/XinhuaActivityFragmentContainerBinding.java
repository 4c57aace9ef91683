/*
 * View binding for the xinhua_activity_fragment_container layout. Its root is itself the only view
 * exposed, as flContent. Both inflate overloads build the view and pass it to bind, which wraps
 * it.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

public final class XinhuaActivityFragmentContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flContent;

  private XinhuaActivityFragmentContainerBinding(FrameLayout rootView, FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static XinhuaActivityFragmentContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XinhuaActivityFragmentContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the root's layout params. The
    // root is then added to parent only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.xinhua_activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XinhuaActivityFragmentContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the content frame, so one object fills both fields. A root that is not a
    // FrameLayout fails this cast with ClassCastException.
    FrameLayout flContent = (FrameLayout) rootView;
    return new XinhuaActivityFragmentContainerBinding(flContent, flContent);
  }
}
