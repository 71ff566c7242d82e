/*
 * Binds the custom_markers layout. The RelativeLayout root holds an ImageView, ivMarkerPicture,
 * and a TextView, tvMarkerNum. inflate creates the view tree and bind looks up both children,
 * picture first. bind either builds a binding with three non-null final fields or throws a
 * NullPointerException whose message names the first ID not found.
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

public final class CustomMarkersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarkerPicture;

  @NonNull
  public final TextView tvMarkerNum;

  private CustomMarkersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMarkerPicture, @NonNull TextView tvMarkerNum) {
    this.rootView = rootView;
    this.ivMarkerPicture = ivMarkerPicture;
    this.tvMarkerNum = tvMarkerNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout parameters by a container.
   */
  @NonNull
  public static CustomMarkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is never asked to attach; addView below does it only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static CustomMarkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_markers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the success path casts it to one.
   */
  @NonNull
  public static CustomMarkersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_marker_picture is missing, the break leaves id at that ID and tv_marker_num is never
    // looked up; if only tv_marker_num is missing, id holds R.id.tv_marker_num at the break.
    missingId: {
      id = R.id.iv_marker_picture;
      ImageView ivMarkerPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerPicture == null) {
        break missingId;
      }

      id = R.id.tv_marker_num;
      TextView tvMarkerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerNum == null) {
        break missingId;
      }

      return new CustomMarkersBinding((RelativeLayout) rootView, ivMarkerPicture, tvMarkerNum);
    }
    // Converts whichever ID id holds into its resource name, so the message text shows the ID's
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
