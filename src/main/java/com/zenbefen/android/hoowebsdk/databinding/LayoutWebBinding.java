/*
 * Binds the views of layout_web. inflate builds the layout and passes it to bind, which looks up
 * each required child by id. bind fails with the resource name of the first missing child. The
 * root is cast to FrameLayout and kept for getRoot.
 */
package com.zenbefen.android.hoowebsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbefen.android.hoowebsdk.R;
import com.zenbefen.android.hoowebsdk.webactivity.view.WebActionBar;
import com.zenbefen.android.hoowebsdk.webview.framework.external.HogeWebView;

/**
 * Binding for layout_web: a FrameLayout root holding the container with the action bar, the web
 * view and the progress bar.
 */
public final class LayoutWebBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final WebActionBar actionBar;

  public final ConstraintLayout container;

  public final HogeWebView webView;

  public final ProgressBar webProgressBar;

  private LayoutWebBinding(FrameLayout rootView, WebActionBar actionBar,
      ConstraintLayout container, HogeWebView webView, ProgressBar webProgressBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
    this.webView = webView;
    this.webProgressBar = webProgressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent still supplies layout params; the root is added only when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWebBinding bind(View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block: a null lookup breaks out to the error path below and skips the remaining
    // lookups. The return is reached only when all four views are found.
    missingId: {
      // Lookups run in this order, so with several views missing the error names the earliest one.
      id = R.id.action_bar;
      WebActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.web_view;
      HogeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      return new LayoutWebBinding((FrameLayout) rootView, actionBar, container, webView,
          webProgressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
