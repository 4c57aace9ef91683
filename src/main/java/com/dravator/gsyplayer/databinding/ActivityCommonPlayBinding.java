/*
 * Binds the activity_common_play layout, whose root must be a LinearLayout, to a holder for its
 * one required child, the video player. Both inflate overloads build the view tree and hand the
 * root to bind. bind looks up the child by id and throws, naming the resource, if the child is
 * absent.
 */
package com.dravator.gsyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.gsyplayer.R;

public final class ActivityCommonPlayBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer gsyVideoView;

  private ActivityCommonPlayBinding(LinearLayout rootView,
      com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer gsyVideoView) {
    this.rootView = rootView;
    this.gsyVideoView = gsyVideoView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCommonPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommonPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so bind always receives the layout's own root and not the
    // parent, and the attach is done by hand. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_common_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommonPlayBinding bind(View rootView) {
    int id;
    // The labelled block gives every lookup one shared failure path. A null result breaks out with
    // id still holding the missing resource, which below becomes its name in the message.
    missingId: {
      id = R.id.gsy_video_view;
      com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer gsyVideoView = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ActivityCommonPlayBinding((LinearLayout) rootView,
          gsyVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
