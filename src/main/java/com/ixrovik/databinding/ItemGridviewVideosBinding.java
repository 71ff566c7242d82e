/*
 * Binds the item_gridview_videos layout into one object holding its RelativeLayout root and five
 * children: a frame layout, a MyImageView, a second ImageView, a TextView and a CheckBox. inflate
 * creates the root from the layout and passes it to bind, while bind takes an existing root. bind
 * resolves the ids in a fixed order, stops at the first absent one and reports it in a
 * NullPointerException.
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

public final class ItemGridviewVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Must be a MyImageView or subclass in the layout, since the lookup result is cast to this
   * field's type.
   */
  @NonNull
  public final MyImageView ivVideosItem;

  @NonNull
  public final ImageView ivVideosPlaybackItem;

  @NonNull
  public final TextView tvVideosNameItem;

  @NonNull
  public final CheckBox videoCheckbox;

  private ItemGridviewVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull MyImageView ivVideosItem,
      @NonNull ImageView ivVideosPlaybackItem, @NonNull TextView tvVideosNameItem,
      @NonNull CheckBox videoCheckbox) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.ivVideosItem = ivVideosItem;
    this.ivVideosPlaybackItem = ivVideosPlaybackItem;
    this.tvVideosNameItem = tvVideosNameItem;
    this.videoCheckbox = videoCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridviewVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds getRoot() to a container when ready.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout root and not the parent;
    // parent still supplies the layout params type.
    View root = inflater.inflate(R.layout.item_gridview_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewVideosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Example: with iv_videos_item absent, framelayout is found, the break leaves id as
    // R.id.iv_videos_item, and the message names that entry.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_videos_item;
      MyImageView ivVideosItem = ViewBindings.findChildViewById(rootView, id);
      if (ivVideosItem == null) {
        break missingId;
      }

      id = R.id.iv_videos_Playback_Item;
      ImageView ivVideosPlaybackItem = ViewBindings.findChildViewById(rootView, id);
      if (ivVideosPlaybackItem == null) {
        break missingId;
      }

      id = R.id.tv_videos_name_item;
      TextView tvVideosNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvVideosNameItem == null) {
        break missingId;
      }

      id = R.id.video_checkbox;
      CheckBox videoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckbox == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type raises ClassCastException only after
      // all five children are found.
      return new ItemGridviewVideosBinding((RelativeLayout) rootView, framelayout, ivVideosItem,
          ivVideosPlaybackItem, tvVideosNameItem, videoCheckbox);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
