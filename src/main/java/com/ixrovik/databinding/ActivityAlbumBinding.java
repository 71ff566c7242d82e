/*
 * Gives typed access to the views of the activity_album layout. Both inflate overloads create the
 * layout and hand its root to bind, and callers holding an already inflated root can call bind
 * directly. bind looks up every required child by ID, wraps the two tips containers in their own
 * binding classes, and only then calls the private constructor. A failure therefore throws before
 * any instance exists. Every field is final and set once, so an instance keeps pointing at the
 * same views for its whole life.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixrovik.R;

/**
 * A view binding for {@link ViewBinding}.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root it receives to RelativeLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cursor;

  @NonNull
  public final ImageView ivAlbumPhoto;

  @NonNull
  public final ImageView ivAlbumSdcardPhoto;

  @NonNull
  public final ImageView ivAlbumSdcardVideo;

  @NonNull
  public final ImageView ivAlbumVideo;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlaybackActionbarBack;

  @NonNull
  public final RelativeLayout layoutActionbar;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RelativeLayout reAlbumPhoto;

  @NonNull
  public final RelativeLayout reAlbumSdcardPhoto;

  @NonNull
  public final RelativeLayout reAlbumSdcardVideo;

  @NonNull
  public final RelativeLayout reAlbumVideo;

  /**
   * Holds a nested binding built from the child with ID re_sd_photo_tips, not the view itself, so
   * that container's inner views are reached through this object.
   */
  @NonNull
  public final SdcardPhotoDialogTipsBinding reSdPhotoTips;

  /**
   * Nested binding for re_sd_video_tips, built the same way as reSdPhotoTips.
   */
  @NonNull
  public final SdcardVideoDialogTipsBinding reSdVideoTips;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final ViewPager vPager;

  /**
   * Private, so bind is the only way to get an instance. bind passes each argument only after its
   * lookup returned non-null; the constructor itself checks nothing.
   */
  private ActivityAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cursor,
      @NonNull ImageView ivAlbumPhoto, @NonNull ImageView ivAlbumSdcardPhoto,
      @NonNull ImageView ivAlbumSdcardVideo, @NonNull ImageView ivAlbumVideo,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlaybackActionbarBack,
      @NonNull RelativeLayout layoutActionbar, @NonNull LinearLayout linearLayout1,
      @NonNull RelativeLayout reAlbumPhoto, @NonNull RelativeLayout reAlbumSdcardPhoto,
      @NonNull RelativeLayout reAlbumSdcardVideo, @NonNull RelativeLayout reAlbumVideo,
      @NonNull SdcardPhotoDialogTipsBinding reSdPhotoTips,
      @NonNull SdcardVideoDialogTipsBinding reSdVideoTips, @NonNull TextView tvSelectAll,
      @NonNull ViewPager vPager) {
    this.rootView = rootView;
    this.cursor = cursor;
    this.ivAlbumPhoto = ivAlbumPhoto;
    this.ivAlbumSdcardPhoto = ivAlbumSdcardPhoto;
    this.ivAlbumSdcardVideo = ivAlbumSdcardVideo;
    this.ivAlbumVideo = ivAlbumVideo;
    this.ivDelete = ivDelete;
    this.ivPlaybackActionbarBack = ivPlaybackActionbarBack;
    this.layoutActionbar = layoutActionbar;
    this.linearLayout1 = linearLayout1;
    this.reAlbumPhoto = reAlbumPhoto;
    this.reAlbumSdcardPhoto = reAlbumSdcardPhoto;
    this.reAlbumSdcardVideo = reAlbumSdcardVideo;
    this.reAlbumVideo = reAlbumVideo;
    this.reSdPhotoTips = reSdPhotoTips;
    this.reSdVideoTips = reSdVideoTips;
    this.tvSelectAll = tvSelectAll;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only lets it build matching layout
    // params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so
    // attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried. A full
    // pass returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, the report names the
      // earliest one, e.g. a layout lacking both cursor and vPager reports cursor.
      id = R.id.cursor;
      ImageView cursor = ViewBindings.findChildViewById(rootView, id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.iv_album_photo;
      ImageView ivAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.iv_album_sdcard_photo;
      ImageView ivAlbumSdcardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumSdcardPhoto == null) {
        break missingId;
      }

      id = R.id.iv_album_sdcard_video;
      ImageView ivAlbumSdcardVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumSdcardVideo == null) {
        break missingId;
      }

      id = R.id.iv_album_video;
      ImageView ivAlbumVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumVideo == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_playback_actionbar_back;
      ImageView ivPlaybackActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackActionbarBack == null) {
        break missingId;
      }

      id = R.id.layout_actionbar;
      RelativeLayout layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.re_album_photo;
      RelativeLayout reAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (reAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.re_album_sdcard_photo;
      RelativeLayout reAlbumSdcardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (reAlbumSdcardPhoto == null) {
        break missingId;
      }

      id = R.id.re_album_sdcard_video;
      RelativeLayout reAlbumSdcardVideo = ViewBindings.findChildViewById(rootView, id);
      if (reAlbumSdcardVideo == null) {
        break missingId;
      }

      id = R.id.re_album_video;
      RelativeLayout reAlbumVideo = ViewBindings.findChildViewById(rootView, id);
      if (reAlbumVideo == null) {
        break missingId;
      }

      id = R.id.re_sd_photo_tips;
      // Kept as a plain View because only the nested binding built from it is stored.
      View reSdPhotoTips = ViewBindings.findChildViewById(rootView, id);
      if (reSdPhotoTips == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is created even if a later view
      // such as tv_select_all is missing and the outer bind then throws.
      SdcardPhotoDialogTipsBinding binding_reSdPhotoTips = SdcardPhotoDialogTipsBinding.bind(reSdPhotoTips);

      id = R.id.re_sd_video_tips;
      View reSdVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (reSdVideoTips == null) {
        break missingId;
      }
      SdcardVideoDialogTipsBinding binding_reSdVideoTips = SdcardVideoDialogTipsBinding.bind(reSdVideoTips);

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null.
      return new ActivityAlbumBinding((RelativeLayout) rootView, cursor, ivAlbumPhoto,
          ivAlbumSdcardPhoto, ivAlbumSdcardVideo, ivAlbumVideo, ivDelete, ivPlaybackActionbarBack,
          layoutActionbar, linearLayout1, reAlbumPhoto, reAlbumSdcardPhoto, reAlbumSdcardVideo,
          reAlbumVideo, binding_reSdPhotoTips, binding_reSdVideoTips, tvSelectAll, vPager);
    }
    // Converts the numeric ID into its full resource name (package:type/entry), so a missing
    // ivDelete yields a message ending in id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
