/*
 * Binds the item_sd_videos layout, holding its RelativeLayout root and five children: a frame
 * layout, a MyImageView, a second ImageView, a TextView and a CheckBox. Either inflate overload
 * creates the root and calls bind. bind resolves the ids in order and throws a
 * NullPointerException naming the first missing one, so no instance ever holds an absent view.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;
import com.ixrovik.activity.adapter.MyImageView;

public final class ItemSdVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Declared as MyImageView, so the view with id iv_sdvideos_item must be of that class or
   * ClassCastException is thrown during bind.
   */
  @NonNull
  public final MyImageView ivSdvideosItem;

  @NonNull
  public final ImageView ivSdvideosPlaybackItem;

  @NonNull
  public final TextView tvSdvideosNameItem;

  @NonNull
  public final CheckBox videoCheckbox;

  private ItemSdVideosBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout framelayout,
      @NonNull MyImageView ivSdvideosItem, @NonNull ImageView ivSdvideosPlaybackItem,
      @NonNull TextView tvSdvideosNameItem, @NonNull CheckBox videoCheckbox) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.ivSdvideosItem = ivSdvideosItem;
    this.ivSdvideosPlaybackItem = ivSdvideosPlaybackItem;
    this.tvSdvideosNameItem = tvSdvideosNameItem;
    this.videoCheckbox = videoCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSdVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSdVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sd_videos, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSdVideosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Example: if only video_checkbox is absent, four lookups succeed and id is
    // R.id.video_checkbox at the break.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_sdvideos_item;
      MyImageView ivSdvideosItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSdvideosItem == null) {
        break missingId;
      }

      id = R.id.iv_sdvideos_playback_item;
      ImageView ivSdvideosPlaybackItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSdvideosPlaybackItem == null) {
        break missingId;
      }

      id = R.id.tv_sdvideos_name_item;
      TextView tvSdvideosNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSdvideosNameItem == null) {
        break missingId;
      }

      // video_checkbox is also used by ItemGridviewVideosBinding; the search stays beneath
      // rootView, so the two layouts do not interfere.
      id = R.id.video_checkbox;
      CheckBox videoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckbox == null) {
        break missingId;
      }

      return new ItemSdVideosBinding((RelativeLayout) rootView, framelayout, ivSdvideosItem,
          ivSdvideosPlaybackItem, tvSdvideosNameItem, videoCheckbox);
    }
    // Resolves id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
