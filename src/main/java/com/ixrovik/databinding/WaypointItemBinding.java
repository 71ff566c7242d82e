/*
 * Binds the views of the waypoint_item layout, which holds six image views and a nested
 * LinearLayout, to typed fields. inflate builds the view tree and hands its root to bind. bind
 * resolves each child by ID in a fixed order and stops at the first one it cannot find. A binding
 * object exists only when all seven children were found, and it holds them for the caller to use
 * without further lookups.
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

public final class WaypointItemBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as the binding's root; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivDeleteAWaypoint;

  @NonNull
  public final ImageView ivDeleteAllWaypoint;

  @NonNull
  public final ImageView ivLocationMap;

  @NonNull
  public final ImageView ivMapType;

  @NonNull
  public final ImageView ivSendWaypoint;

  /**
   * A LinearLayout found by ID under the root, held separately from rootView.
   */
  @NonNull
  public final LinearLayout layoutWaypointItem;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private WaypointItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCompass,
      @NonNull ImageView ivDeleteAWaypoint, @NonNull ImageView ivDeleteAllWaypoint,
      @NonNull ImageView ivLocationMap, @NonNull ImageView ivMapType,
      @NonNull ImageView ivSendWaypoint, @NonNull LinearLayout layoutWaypointItem) {
    this.rootView = rootView;
    this.ivCompass = ivCompass;
    this.ivDeleteAWaypoint = ivDeleteAWaypoint;
    this.ivDeleteAllWaypoint = ivDeleteAllWaypoint;
    this.ivLocationMap = ivLocationMap;
    this.ivMapType = ivMapType;
    this.ivSendWaypoint = ivSendWaypoint;
    this.layoutWaypointItem = layoutWaypointItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaypointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment; the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaypointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root itself, so bind works on the layout's own
    // views. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.waypoint_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was missing; for
    // example, a layout without iv_map_type fails after the first four lookups succeed, and its
    // name goes into the exception.
    missingId: {
      id = R.id.iv_compass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_delete_a_waypoint;
      ImageView ivDeleteAWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAWaypoint == null) {
        break missingId;
      }

      id = R.id.iv_delete_all_waypoint;
      ImageView ivDeleteAllWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAllWaypoint == null) {
        break missingId;
      }

      id = R.id.iv_location_map;
      ImageView ivLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationMap == null) {
        break missingId;
      }

      id = R.id.iv_map_type;
      ImageView ivMapType = ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.iv_send_waypoint;
      ImageView ivSendWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (ivSendWaypoint == null) {
        break missingId;
      }

      id = R.id.layout_waypoint_item;
      LinearLayout layoutWaypointItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaypointItem == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new WaypointItemBinding((LinearLayout) rootView, ivCompass, ivDeleteAWaypoint,
          ivDeleteAllWaypoint, ivLocationMap, ivMapType, ivSendWaypoint, layoutWaypointItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, carrying the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
