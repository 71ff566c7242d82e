/*
 * Binds the item_sd_photo layout into one object with its RelativeLayout root, a frame layout, a
 * MyImageView, an ImageView and a TextView. inflate builds the root and passes it to bind, while
 * bind accepts an existing root. Lookups run in a fixed order, and the first absent id ends
 * binding with a NullPointerException naming it.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemSdPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final MyImageView ivSdPhotoItem;

  /**
   * Filled from iv_Videos_Playback_Item; R field names are case-sensitive, so this is a different
   * id from iv_videos_Playback_Item and the layout must use this exact spelling.
   */
  @NonNull
  public final ImageView ivVideosPlaybackItem;

  @NonNull
  public final TextView tvSdPhotoNameItem;

  private ItemSdPhotoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout framelayout,
      @NonNull MyImageView ivSdPhotoItem, @NonNull ImageView ivVideosPlaybackItem,
      @NonNull TextView tvSdPhotoNameItem) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.ivSdPhotoItem = ivSdPhotoItem;
    this.ivVideosPlaybackItem = ivVideosPlaybackItem;
    this.tvSdPhotoNameItem = tvSdPhotoNameItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater keeps root pointing at the layout's own
    // root view.
    View root = inflater.inflate(R.layout.item_sd_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSdPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Example: if tv_sd_photo_name_item is missing, the three earlier views are found and id is
    // R.id.tv_sd_photo_name_item when the block is left.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_sd_photo_item;
      MyImageView ivSdPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSdPhotoItem == null) {
        break missingId;
      }

      id = R.id.iv_Videos_Playback_Item;
      ImageView ivVideosPlaybackItem = ViewBindings.findChildViewById(rootView, id);
      if (ivVideosPlaybackItem == null) {
        break missingId;
      }

      id = R.id.tv_sd_photo_name_item;
      TextView tvSdPhotoNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSdPhotoNameItem == null) {
        break missingId;
      }

      // With all four children found, the root must still be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ItemSdPhotoBinding((RelativeLayout) rootView, framelayout, ivSdPhotoItem,
          ivVideosPlaybackItem, tvSdPhotoNameItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
