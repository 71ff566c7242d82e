/*
 * Wraps the map_location layout: two image views and one LinearLayout, found by ID beneath a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind looks
 * up each child in turn and builds the binding only when all are present. layoutLocationMap is the
 * root reached through a cast, so it and getRoot refer to one view.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class MapLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAirLocationMap;

  @NonNull
  public final ImageView ivPhoneLocationMap;

  @NonNull
  public final LinearLayout layoutLocationMap;

  @NonNull
  public final LinearLayout mapLocationBtn;

  private MapLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAirLocationMap,
      @NonNull ImageView ivPhoneLocationMap, @NonNull LinearLayout layoutLocationMap,
      @NonNull LinearLayout mapLocationBtn) {
    this.rootView = rootView;
    this.ivAirLocationMap = ivAirLocationMap;
    this.ivPhoneLocationMap = ivPhoneLocationMap;
    this.layoutLocationMap = layoutLocationMap;
    this.mapLocationBtn = mapLocationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the root is attached to it just below and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_air_location_map;
      ImageView ivAirLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (ivAirLocationMap == null) {
        break missingId;
      }

      id = R.id.iv_phone_location_map;
      ImageView ivPhoneLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLocationMap == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search never returns rootView
      // itself; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout layoutLocationMap = (LinearLayout) rootView;

      id = R.id.map_location_btn;
      LinearLayout mapLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationBtn == null) {
        break missingId;
      }

      return new MapLocationBinding((LinearLayout) rootView, ivAirLocationMap, ivPhoneLocationMap,
          layoutLocationMap, mapLocationBtn);
    }
    // Lookups run in field order, so the first missing ID stops bind. If iv_air_location_map is
    // absent, iv_phone_location_map is never checked, and the message names iv_air_location_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
