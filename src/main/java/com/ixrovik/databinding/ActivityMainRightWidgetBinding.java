/*
 * Turns the activity_main_right_widget layout into an object holding typed references to its
 * RelativeLayout root and six named child views. Both inflate overloads end in bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up every child by id before the private
 * constructor runs, so a binding exists only when all six were found. Otherwise it throws
 * NullPointerException naming the first id that failed.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class ActivityMainRightWidgetBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with the return type narrowed to RelativeLayout, so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public view fields are set once in the constructor from bind's lookups, so none is null on a
   * constructed binding.
   */
  @NonNull
  public final ImageView ivMainSelectPhotoOrVideo;

  @NonNull
  public final ImageView ivMainStartPhotoOrRecord;

  @NonNull
  public final ImageView ivNightView;

  @NonNull
  public final RelativeLayout mainSelectPhotoOrVideo;

  @NonNull
  public final RelativeLayout mainStartPhotoOrRecord;

  @NonNull
  public final TextView tvRecordTime;

  private ActivityMainRightWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMainSelectPhotoOrVideo, @NonNull ImageView ivMainStartPhotoOrRecord,
      @NonNull ImageView ivNightView, @NonNull RelativeLayout mainSelectPhotoOrVideo,
      @NonNull RelativeLayout mainStartPhotoOrRecord, @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.ivMainSelectPhotoOrVideo = ivMainSelectPhotoOrVideo;
    this.ivMainStartPhotoOrRecord = ivMainStartPhotoOrRecord;
    this.ivNightView = ivNightView;
    this.mainSelectPhotoOrVideo = mainSelectPhotoOrVideo;
    this.mainStartPhotoOrRecord = mainStartPhotoOrRecord;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRightWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRightWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent, not the inflated
    // root, when it attaches. Passing parent still lets the root get layout parameters suited to
    // it. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_right_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRightWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a null result breaks out with id naming that view. If
    // iv_night_view is missing after the first two are found, id is R.id.iv_night_view when
    // control reaches the throw.
    missingId: {
      id = R.id.iv_main_select_photo_or_video;
      ImageView ivMainSelectPhotoOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSelectPhotoOrVideo == null) {
        break missingId;
      }

      id = R.id.iv_main_start_photo_or_record;
      ImageView ivMainStartPhotoOrRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMainStartPhotoOrRecord == null) {
        break missingId;
      }

      id = R.id.iv_night_view;
      ImageView ivNightView = ViewBindings.findChildViewById(rootView, id);
      if (ivNightView == null) {
        break missingId;
      }

      id = R.id.main_select_photo_or_video;
      RelativeLayout mainSelectPhotoOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (mainSelectPhotoOrVideo == null) {
        break missingId;
      }

      id = R.id.main_start_photo_or_record;
      RelativeLayout mainStartPhotoOrRecord = ViewBindings.findChildViewById(rootView, id);
      if (mainStartPhotoOrRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException
      // after all lookups have succeeded.
      return new ActivityMainRightWidgetBinding((RelativeLayout) rootView, ivMainSelectPhotoOrVideo,
          ivMainStartPhotoOrRecord, ivNightView, mainSelectPhotoOrVideo, mainStartPhotoOrRecord,
          tvRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
