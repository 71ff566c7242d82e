/*
 * Wraps the map_type layout, whose root is a LinearLayout holding three RelativeLayout rows named
 * standard, satellite and hybird. Each row has one image view and one text view, and an inner
 * LinearLayout, mapSelectType, is also looked up. inflate creates the tree and bind fills all ten
 * child fields through separate ID lookups. Unlike the other bindings in this package, no field
 * here is the root itself; the root is reachable only through getRoot.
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

import com.ixrovik.R;

/**
 * Fields are grouped by widget type, not by row: the image views, then the inner layout, then the
 * RelativeLayout rows, then the text views.
 */
public final class MapTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMapHybird;

  @NonNull
  public final ImageView ivMapSatellite;

  @NonNull
  public final ImageView ivMapStandard;

  @NonNull
  public final LinearLayout mapSelectType;

  @NonNull
  public final RelativeLayout reMapHybird;

  @NonNull
  public final RelativeLayout reMapSatellite;

  @NonNull
  public final RelativeLayout reMapStandard;

  @NonNull
  public final TextView tvMapHybird;

  @NonNull
  public final TextView tvMapSatellite;

  @NonNull
  public final TextView tvMapStandard;

  private MapTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMapHybird,
      @NonNull ImageView ivMapSatellite, @NonNull ImageView ivMapStandard,
      @NonNull LinearLayout mapSelectType, @NonNull RelativeLayout reMapHybird,
      @NonNull RelativeLayout reMapSatellite, @NonNull RelativeLayout reMapStandard,
      @NonNull TextView tvMapHybird, @NonNull TextView tvMapSatellite,
      @NonNull TextView tvMapStandard) {
    this.rootView = rootView;
    this.ivMapHybird = ivMapHybird;
    this.ivMapSatellite = ivMapSatellite;
    this.ivMapStandard = ivMapStandard;
    this.mapSelectType = mapSelectType;
    this.reMapHybird = reMapHybird;
    this.reMapSatellite = reMapSatellite;
    this.reMapStandard = reMapStandard;
    this.tvMapHybird = tvMapHybird;
    this.tvMapSatellite = tvMapSatellite;
    this.tvMapStandard = tvMapStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false and the root is added below only when attachToParent is true; parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root with all ten IDs beneath it. The cast at the return fails for any
   * other root type, even after every lookup has succeeded.
   */
  @NonNull
  public static MapTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the fields above, so a layout missing several IDs reports only
      // the first of them.
      id = R.id.iv_map_hybird;
      ImageView ivMapHybird = ViewBindings.findChildViewById(rootView, id);
      if (ivMapHybird == null) {
        break missingId;
      }

      id = R.id.iv_map_satellite;
      ImageView ivMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (ivMapSatellite == null) {
        break missingId;
      }

      id = R.id.iv_map_standard;
      ImageView ivMapStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivMapStandard == null) {
        break missingId;
      }

      // Found by lookup, unlike the root-level fields in the other bindings, so map_select_type
      // must be a descendant of the root and cannot be the root view itself.
      id = R.id.map_select_type;
      LinearLayout mapSelectType = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectType == null) {
        break missingId;
      }

      id = R.id.re_map_hybird;
      RelativeLayout reMapHybird = ViewBindings.findChildViewById(rootView, id);
      if (reMapHybird == null) {
        break missingId;
      }

      id = R.id.re_map_satellite;
      RelativeLayout reMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (reMapSatellite == null) {
        break missingId;
      }

      id = R.id.re_map_standard;
      RelativeLayout reMapStandard = ViewBindings.findChildViewById(rootView, id);
      if (reMapStandard == null) {
        break missingId;
      }

      id = R.id.tv_map_hybird;
      TextView tvMapHybird = ViewBindings.findChildViewById(rootView, id);
      if (tvMapHybird == null) {
        break missingId;
      }

      id = R.id.tv_map_satellite;
      TextView tvMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSatellite == null) {
        break missingId;
      }

      id = R.id.tv_map_standard;
      TextView tvMapStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStandard == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a missing view is reported before a
      // wrong root type would be.
      return new MapTypeBinding((LinearLayout) rootView, ivMapHybird, ivMapSatellite, ivMapStandard,
          mapSelectType, reMapHybird, reMapSatellite, reMapStandard, tvMapHybird, tvMapSatellite,
          tvMapStandard);
    }
    // Example: if the three image views and map_select_type are found but re_map_hybird is absent,
    // id holds R.id.re_map_hybird and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
