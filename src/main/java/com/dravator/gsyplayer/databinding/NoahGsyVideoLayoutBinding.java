/*
 * Binds the noah_gsy_video_layout tree to a holder with a RelativeLayout root and eighteen
 * required child views, each a public final field. The inflate overloads create the tree and
 * delegate to bind. bind looks up every child by id in a fixed order and stops at the first one
 * missing, throwing an exception that names it. A holder therefore exists only when all eighteen
 * views were found, so its fields are never null.
 */
package com.dravator.gsyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.gsyplayer.R;

import moe.codeest.enviews.ENDownloadView;

public final class NoahGsyVideoLayoutBinding implements ViewBinding {

  /**
   * This field is private and reached only through getRoot. It is typed RelativeLayout because
   * bind casts the root to that type.
   */
  private final RelativeLayout rootView;

  public final ImageView back;

  public final ImageView backTiny;

  public final ProgressBar bottomProgressbar;

  public final TextView current;

  public final ImageView fullscreen;

  public final ImageView imageViewRight;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutTop;

  /**
   * ENDownloadView is the only non-framework widget type here. It is found by the same generic
   * lookup, so a different view type under this id fails with ClassCastException at the assignment
   * in bind.
   */
  public final ENDownloadView loading;

  public final ImageView lockScreen;

  public final SeekBar progress;

  public final ImageView smallClose;

  public final ImageView start;

  public final RelativeLayout surfaceContainer;

  public final RelativeLayout thumb;

  public final ImageView thumbImage;

  public final TextView title;

  public final TextView total;

  /**
   * The constructor is private, so instances come only from bind, which passes it only after every
   * lookup returned non-null.
   */
  private NoahGsyVideoLayoutBinding(RelativeLayout rootView, ImageView back, ImageView backTiny,
      ProgressBar bottomProgressbar, TextView current, ImageView fullscreen,
      ImageView imageViewRight, LinearLayout layoutBottom, LinearLayout layoutTop,
      ENDownloadView loading, ImageView lockScreen, SeekBar progress, ImageView smallClose,
      ImageView start, RelativeLayout surfaceContainer, RelativeLayout thumb, ImageView thumbImage,
      TextView title, TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.imageViewRight = imageViewRight;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.total = total;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent, so the inflater builds no LayoutParams from the root's
   * layout attributes, and the tree stays detached.
   */
  public static NoahGsyVideoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoahGsyVideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build the root's
    // LayoutParams for that parent type. Attaching is deferred so that bind receives the root
    // itself.
    View root = inflater.inflate(R.layout.noah_gsy_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, back first and total last. When several views are missing, the
   * exception names only the first missing one in that order.
   */
  public static NoahGsyVideoLayoutBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left on the failing resource. The block
    // ends in a return, so falling out of it is possible only through a break.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Binding a view whose root is another
      // type throws ClassCastException here, after all eighteen lookups have passed.
      return new NoahGsyVideoLayoutBinding((RelativeLayout) rootView, back, backTiny,
          bottomProgressbar, current, fullscreen, imageViewRight, layoutBottom, layoutTop, loading,
          lockScreen, progress, smallClose, start, surfaceContainer, thumb, thumbImage, title,
          total);
    }
    // getResourceName returns the package:type/entry form. For example, if only the total view is
    // missing, the seventeen earlier lookups pass, id is R.id.total, and the message ends in
    // ":id/total".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
