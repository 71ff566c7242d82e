/*
 * Wraps the view tree inflated from R.layout.find_aircraft_dialog, whose root must be a
 * RelativeLayout, and keeps 16 of its views in final fields. inflate builds the tree and may add
 * it to a parent, bind finds every required child by id, and the private constructor stores what
 * bind found. If any id is absent from the tree, bind throws instead of returning a binding,
 * naming the first missing id in its lookup order.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class FindAircraftDialogBinding implements ViewBinding {
  /**
   * Same object as lyMapDialogLayout; both hold the inflated root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearCancleMap;

  @NonNull
  public final LinearLayout linearMapDialog;

  /**
   * Filled from the root itself rather than from a lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout lyMapDialogLayout;

  @NonNull
  public final RelativeLayout reLine2;

  @NonNull
  public final RelativeLayout reLine3;

  @NonNull
  public final RelativeLayout reLine4;

  @NonNull
  public final RelativeLayout relativeBaiduMap;

  @NonNull
  public final RelativeLayout relativeCancleMap;

  @NonNull
  public final RelativeLayout relativeGaodeMap;

  @NonNull
  public final RelativeLayout relativeGoogleMap;

  @NonNull
  public final RelativeLayout relativeSelectMap;

  @NonNull
  public final TextView tvBaiduMap;

  @NonNull
  public final TextView tvCancleMap;

  @NonNull
  public final TextView tvGaodeMap;

  @NonNull
  public final TextView tvGoogleMap;

  @NonNull
  public final TextView tvSelectMap;

  /**
   * Private, so bind is its only caller and passes a non-null view for each parameter; adjacent
   * parameters often share a type, so the argument order in bind must match this list or views
   * would land in the wrong fields without a compile error.
   */
  private FindAircraftDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearCancleMap, @NonNull LinearLayout linearMapDialog,
      @NonNull RelativeLayout lyMapDialogLayout, @NonNull RelativeLayout reLine2,
      @NonNull RelativeLayout reLine3, @NonNull RelativeLayout reLine4,
      @NonNull RelativeLayout relativeBaiduMap, @NonNull RelativeLayout relativeCancleMap,
      @NonNull RelativeLayout relativeGaodeMap, @NonNull RelativeLayout relativeGoogleMap,
      @NonNull RelativeLayout relativeSelectMap, @NonNull TextView tvBaiduMap,
      @NonNull TextView tvCancleMap, @NonNull TextView tvGaodeMap, @NonNull TextView tvGoogleMap,
      @NonNull TextView tvSelectMap) {
    this.rootView = rootView;
    this.linearCancleMap = linearCancleMap;
    this.linearMapDialog = linearMapDialog;
    this.lyMapDialogLayout = lyMapDialogLayout;
    this.reLine2 = reLine2;
    this.reLine3 = reLine3;
    this.reLine4 = reLine4;
    this.relativeBaiduMap = relativeBaiduMap;
    this.relativeCancleMap = relativeCancleMap;
    this.relativeGaodeMap = relativeGaodeMap;
    this.relativeGoogleMap = relativeGoogleMap;
    this.relativeSelectMap = relativeSelectMap;
    this.tvBaiduMap = tvBaiduMap;
    this.tvCancleMap = tvCancleMap;
    this.tvGaodeMap = tvGaodeMap;
    this.tvGoogleMap = tvGoogleMap;
    this.tvSelectMap = tvSelectMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindAircraftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAircraftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the new view rather than parent, while parent,
    // when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.find_aircraft_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is added before bind
      // runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAircraftDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, with linear_cancle_map present but linear_map_dialog absent, id holds
    // R.id.linear_map_dialog at the break and the exception message names that id.
    missingId: {
      id = R.id.linear_cancle_map;
      LinearLayout linearCancleMap = ViewBindings.findChildViewById(rootView, id);
      if (linearCancleMap == null) {
        break missingId;
      }

      id = R.id.linear_map_dialog;
      LinearLayout linearMapDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearMapDialog == null) {
        break missingId;
      }

      // No null check: the root is cast into this field, which throws ClassCastException if it is
      // not a RelativeLayout.
      RelativeLayout lyMapDialogLayout = (RelativeLayout) rootView;

      id = R.id.re_line_2;
      RelativeLayout reLine2 = ViewBindings.findChildViewById(rootView, id);
      if (reLine2 == null) {
        break missingId;
      }

      id = R.id.re_line_3;
      RelativeLayout reLine3 = ViewBindings.findChildViewById(rootView, id);
      if (reLine3 == null) {
        break missingId;
      }

      id = R.id.re_line_4;
      RelativeLayout reLine4 = ViewBindings.findChildViewById(rootView, id);
      if (reLine4 == null) {
        break missingId;
      }

      id = R.id.relative_baidu_map;
      RelativeLayout relativeBaiduMap = ViewBindings.findChildViewById(rootView, id);
      if (relativeBaiduMap == null) {
        break missingId;
      }

      id = R.id.relative_cancle_map;
      RelativeLayout relativeCancleMap = ViewBindings.findChildViewById(rootView, id);
      if (relativeCancleMap == null) {
        break missingId;
      }

      id = R.id.relative_gaode_map;
      RelativeLayout relativeGaodeMap = ViewBindings.findChildViewById(rootView, id);
      if (relativeGaodeMap == null) {
        break missingId;
      }

      id = R.id.relative_google_map;
      RelativeLayout relativeGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (relativeGoogleMap == null) {
        break missingId;
      }

      id = R.id.relative_select_map;
      RelativeLayout relativeSelectMap = ViewBindings.findChildViewById(rootView, id);
      if (relativeSelectMap == null) {
        break missingId;
      }

      id = R.id.tv_baidu_map;
      TextView tvBaiduMap = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiduMap == null) {
        break missingId;
      }

      id = R.id.tv_cancle_map;
      TextView tvCancleMap = ViewBindings.findChildViewById(rootView, id);
      if (tvCancleMap == null) {
        break missingId;
      }

      id = R.id.tv_gaode_map;
      TextView tvGaodeMap = ViewBindings.findChildViewById(rootView, id);
      if (tvGaodeMap == null) {
        break missingId;
      }

      id = R.id.tv_google_map;
      TextView tvGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleMap == null) {
        break missingId;
      }

      id = R.id.tv_select_map;
      TextView tvSelectMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMap == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeeded; the argument order must line up with the
      // constructor's parameters.
      return new FindAircraftDialogBinding((RelativeLayout) rootView, linearCancleMap,
          linearMapDialog, lyMapDialogLayout, reLine2, reLine3, reLine4, relativeBaiduMap,
          relativeCancleMap, relativeGaodeMap, relativeGoogleMap, relativeSelectMap, tvBaiduMap,
          tvCancleMap, tvGaodeMap, tvGoogleMap, tvSelectMap);
    }
    // getResourceName turns the int id into a name of the form package:type/entry for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
