/*
 * Binds the video_player_cover_default_view layout, the same resource VideoCoverView inflates, to
 * a holder for its RelativeLayout root and two required ImageViews. inflate builds the tree and
 * passes it to bind, which looks up iv_big_start and then iv_player_cover. The first lookup that
 * fails aborts with an exception naming that id.
 */
package com.dravator.gsyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.gsyplayer.R;

public final class VideoPlayerCoverDefaultViewBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final ImageView ivBigStart;

  public final ImageView ivPlayerCover;

  private VideoPlayerCoverDefaultViewBinding(RelativeLayout rootView, ImageView ivBigStart,
      ImageView ivPlayerCover) {
    this.rootView = rootView;
    this.ivBigStart = ivBigStart;
    this.ivPlayerCover = ivPlayerCover;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VideoPlayerCoverDefaultViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoPlayerCoverDefaultViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so bind gets this layout's root, not the parent. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.video_player_cover_default_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because iv_big_start is checked first, a tree missing both views reports iv_big_start and
   * never reaches the second lookup.
   */
  public static VideoPlayerCoverDefaultViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_big_start;
      ImageView ivBigStart = ViewBindings.findChildViewById(rootView, id);
      if (ivBigStart == null) {
        break missingId;
      }

      id = R.id.iv_player_cover;
      ImageView ivPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though both children were found.
      return new VideoPlayerCoverDefaultViewBinding((RelativeLayout) rootView, ivBigStart,
          ivPlayerCover);
    }
    // The message carries the package:type/entry name of whichever id stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
