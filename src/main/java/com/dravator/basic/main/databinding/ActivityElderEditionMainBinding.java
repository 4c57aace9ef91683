/*
 * Ties the views of the activity_elder_edition_main layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind looks up each required child
 * by id and builds the binding only when all three are found; otherwise it throws with the
 * resource name of the first id it could not find.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

/**
 * Binding for activity_elder_edition_main: the search bar, the tile grid and the "enter" button.
 */
public final class ActivityElderEditionMainBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final Button btEnter;

  public final ImageView ivSearchBar;

  public final RecyclerView recyclerView;

  private ActivityElderEditionMainBinding(LinearLayout rootView, Button btEnter,
      ImageView ivSearchBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btEnter = btEnter;
    this.ivSearchBar = ivSearchBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityElderEditionMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityElderEditionMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself, even when a parent is given; the root is added
    // below only on request. With attachToParent true and a null parent, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_elder_edition_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityElderEditionMainBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so the message after the block names that view. The lookups run in order, so the
    // first missing view is the one reported.
    missingId: {
      id = R.id.bt_enter;
      Button btEnter = ViewBindings.findChildViewById(rootView, id);
      if (btEnter == null) {
        break missingId;
      }

      id = R.id.iv_search_bar;
      ImageView ivSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout; any other root makes this cast throw
      // ClassCastException.
      return new ActivityElderEditionMainBinding((LinearLayout) rootView, btEnter, ivSearchBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
