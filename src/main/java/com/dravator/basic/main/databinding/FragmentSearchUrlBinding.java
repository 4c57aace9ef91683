/*
 * Gives typed access to the six views of fragment_search_url under its FrameLayout root: a
 * ConstraintLayout, an EmptyLayout, two FrameLayouts, a RecyclerView and a TextView. Callers
 * either inflate through one of the two overloads or bind a tree they already have. The
 * one-argument overload passes a null parent and false, so the result is detached from any parent.
 * bind fails fast with a NullPointerException that names the first of the six ids it cannot find.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

/**
 * Binding for fragment_search_url: the two web containers, the news list with its "more" and the
 * empty view over them.
 */
public final class FragmentSearchUrlBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final ConstraintLayout clContainer;

  public final EmptyLayout emptyView;

  public final FrameLayout flUrlContainer;

  public final FrameLayout flUrlContainer2;

  public final RecyclerView rvNewsList;

  public final TextView tvMore;

  private FragmentSearchUrlBinding(FrameLayout rootView, ConstraintLayout clContainer,
      EmptyLayout emptyView, FrameLayout flUrlContainer, FrameLayout flUrlContainer2,
      RecyclerView rvNewsList, TextView tvMore) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.emptyView = emptyView;
    this.flUrlContainer = flUrlContainer;
    this.flUrlContainer2 = flUrlContainer2;
    this.rvNewsList = rvNewsList;
    this.tvMore = tvMore;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchUrlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchUrlBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root even though it does
    // not attach it.
    View root = inflater.inflate(R.layout.fragment_search_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchUrlBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in the shared id variable before searching, so breaking out of
    // this block leaves the missing id for the error message. The order of the lookups decides
    // which id is reported when several are missing: with both empty_view and tvMore absent,
    // empty_view is named.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.flUrlContainer;
      FrameLayout flUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUrlContainer == null) {
        break missingId;
      }

      id = R.id.flUrlContainer2;
      FrameLayout flUrlContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (flUrlContainer2 == null) {
        break missingId;
      }

      id = R.id.rvNewsList;
      RecyclerView rvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new FragmentSearchUrlBinding((FrameLayout) rootView, clContainer, emptyView,
          flUrlContainer, flUrlContainer2, rvNewsList, tvMore);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
