/*
 * Wraps the map_custom_markers layout: an image view and a text view found by ID under a
 * RelativeLayout root. inflate builds the tree and bind checks both children, throwing a
 * NullPointerException with the resource name of the first one missing. mapComtomMarkers is the
 * root itself, obtained by cast, so it is the same object getRoot returns.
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

public final class MapCustomMarkersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarkerPicture;

  @NonNull
  public final RelativeLayout mapComtomMarkers;

  @NonNull
  public final TextView tvMarkerNum;

  private MapCustomMarkersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMarkerPicture, @NonNull RelativeLayout mapComtomMarkers,
      @NonNull TextView tvMarkerNum) {
    this.rootView = rootView;
    this.ivMarkerPicture = ivMarkerPicture;
    this.mapComtomMarkers = mapComtomMarkers;
    this.tvMarkerNum = tvMarkerNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCustomMarkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCustomMarkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, and the root is added below only when attachToParent is true; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.map_custom_markers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCustomMarkersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_marker_picture;
      ImageView ivMarkerPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerPicture == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which looks only among descendants, so it
      // is cast here instead; a non-RelativeLayout root throws ClassCastException.
      RelativeLayout mapComtomMarkers = (RelativeLayout) rootView;

      id = R.id.tv_marker_num;
      TextView tvMarkerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerNum == null) {
        break missingId;
      }

      return new MapCustomMarkersBinding((RelativeLayout) rootView, ivMarkerPicture,
          mapComtomMarkers, tvMarkerNum);
    }
    // id still holds the ID from the failed lookup. If tv_marker_num is absent, for example, that
    // name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
