/*
 * Wraps the activity_main_top_widget layout, whose root is a LinearLayout, in an object exposing
 * seventeen child views by type: eight ImageViews, five RelativeLayouts, one MarqueeTextView and
 * three TextViews. Each inflate overload funnels into bind, and bind can also take a root inflated
 * elsewhere. bind checks the children one at a time in a fixed order and calls the constructor
 * only once all seventeen are found, so a binding never holds a missing view. The first failed
 * lookup ends the search and is reported in the thrown NullPointerException.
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
import com.ixrovik.activity.customview.MarqueeTextView;

public final class ActivityMainTopWidgetBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot typed as LinearLayout, matching the cast done in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and filled once from bind's results, so a reference read from it
   * stays the same view for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivConnectWifiBg;

  @NonNull
  public final ImageView ivMainTopBack;

  @NonNull
  public final ImageView ivMainTopBattery;

  @NonNull
  public final ImageView ivMainTopConnectWifi;

  @NonNull
  public final ImageView ivMainTopMagNoise;

  @NonNull
  public final ImageView ivMainTopMore;

  @NonNull
  public final ImageView ivMainTopRemoteConnect;

  @NonNull
  public final ImageView ivMainTopSatellite;

  @NonNull
  public final RelativeLayout magNoise;

  @NonNull
  public final RelativeLayout reMainTopMore;

  @NonNull
  public final RelativeLayout reTopMainTopBack;

  @NonNull
  public final RelativeLayout reTopRightState;

  @NonNull
  public final RelativeLayout topShowFlyState;

  /**
   * Typed as MarqueeTextView rather than TextView, so bind expects the view under tv_fly_mode to
   * be that class.
   */
  @NonNull
  public final MarqueeTextView tvFlyMode;

  @NonNull
  public final TextView tvLw93mainBattery;

  @NonNull
  public final TextView tvMainTopMagNoise;

  @NonNull
  public final TextView tvTopSatellite;

  private ActivityMainTopWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConnectWifiBg, @NonNull ImageView ivMainTopBack,
      @NonNull ImageView ivMainTopBattery, @NonNull ImageView ivMainTopConnectWifi,
      @NonNull ImageView ivMainTopMagNoise, @NonNull ImageView ivMainTopMore,
      @NonNull ImageView ivMainTopRemoteConnect, @NonNull ImageView ivMainTopSatellite,
      @NonNull RelativeLayout magNoise, @NonNull RelativeLayout reMainTopMore,
      @NonNull RelativeLayout reTopMainTopBack, @NonNull RelativeLayout reTopRightState,
      @NonNull RelativeLayout topShowFlyState, @NonNull MarqueeTextView tvFlyMode,
      @NonNull TextView tvLw93mainBattery, @NonNull TextView tvMainTopMagNoise,
      @NonNull TextView tvTopSatellite) {
    // Parameters are matched by position, and several share a type. Reordering arguments at the
    // call in bind would still compile but would store views in the wrong fields.
    this.rootView = rootView;
    this.ivConnectWifiBg = ivConnectWifiBg;
    this.ivMainTopBack = ivMainTopBack;
    this.ivMainTopBattery = ivMainTopBattery;
    this.ivMainTopConnectWifi = ivMainTopConnectWifi;
    this.ivMainTopMagNoise = ivMainTopMagNoise;
    this.ivMainTopMore = ivMainTopMore;
    this.ivMainTopRemoteConnect = ivMainTopRemoteConnect;
    this.ivMainTopSatellite = ivMainTopSatellite;
    this.magNoise = magNoise;
    this.reMainTopMore = reMainTopMore;
    this.reTopMainTopBack = reTopMainTopBack;
    this.reTopRightState = reTopRightState;
    this.topShowFlyState = topShowFlyState;
    this.tvFlyMode = tvFlyMode;
    this.tvLw93mainBattery = tvLw93mainBattery;
    this.tvMainTopMagNoise = tvMainTopMagNoise;
    this.tvTopSatellite = tvTopSatellite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTopWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters from a container are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTopWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that inflate returns the new root itself, which bind needs.
    // Attaching is done afterwards with addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_top_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTopWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error code with id left at the
    // failing view. Order decides what is reported: if both mag_noise and tv_top_satellite are
    // absent, the exception names mag_noise, because it is checked first and the search stops
    // there.
    missingId: {
      id = R.id.iv_connect_wifi_bg;
      ImageView ivConnectWifiBg = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectWifiBg == null) {
        break missingId;
      }

      id = R.id.iv_main_top_back;
      ImageView ivMainTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTopBack == null) {
        break missingId;
      }

      id = R.id.iv_main_top_battery;
      ImageView ivMainTopBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTopBattery == null) {
        break missingId;
      }

      id = R.id.iv_main_top_connect_wifi;
      ImageView ivMainTopConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTopConnectWifi == null) {
        break missingId;
      }

      id = R.id.iv_main_top_mag_noise;
      ImageView ivMainTopMagNoise = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTopMagNoise == null) {
        break missingId;
      }

      id = R.id.iv_main_top_more;
      ImageView ivMainTopMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTopMore == null) {
        break missingId;
      }

      id = R.id.iv_main_top_remote_connect;
      ImageView ivMainTopRemoteConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTopRemoteConnect == null) {
        break missingId;
      }

      id = R.id.iv_main_top_satellite;
      ImageView ivMainTopSatellite = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTopSatellite == null) {
        break missingId;
      }

      id = R.id.mag_noise;
      RelativeLayout magNoise = ViewBindings.findChildViewById(rootView, id);
      if (magNoise == null) {
        break missingId;
      }

      id = R.id.re_main_top_more;
      RelativeLayout reMainTopMore = ViewBindings.findChildViewById(rootView, id);
      if (reMainTopMore == null) {
        break missingId;
      }

      id = R.id.re_top_main_top_back;
      RelativeLayout reTopMainTopBack = ViewBindings.findChildViewById(rootView, id);
      if (reTopMainTopBack == null) {
        break missingId;
      }

      id = R.id.re_top_right_state;
      RelativeLayout reTopRightState = ViewBindings.findChildViewById(rootView, id);
      if (reTopRightState == null) {
        break missingId;
      }

      id = R.id.top_show_fly_state;
      RelativeLayout topShowFlyState = ViewBindings.findChildViewById(rootView, id);
      if (topShowFlyState == null) {
        break missingId;
      }

      id = R.id.tv_fly_mode;
      // findChildViewById returns whatever view has this id. Assigning it to a MarqueeTextView
      // variable throws ClassCastException if that view is of another class.
      MarqueeTextView tvFlyMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyMode == null) {
        break missingId;
      }

      id = R.id.tv_lw93main_battery;
      TextView tvLw93mainBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvLw93mainBattery == null) {
        break missingId;
      }

      id = R.id.tv_main_top_mag_noise;
      TextView tvMainTopMagNoise = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTopMagNoise == null) {
        break missingId;
      }

      id = R.id.tv_top_satellite;
      TextView tvTopSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSatellite == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass, and the root must be a LinearLayout or the
      // cast fails.
      return new ActivityMainTopWidgetBinding((LinearLayout) rootView, ivConnectWifiBg,
          ivMainTopBack, ivMainTopBattery, ivMainTopConnectWifi, ivMainTopMagNoise, ivMainTopMore,
          ivMainTopRemoteConnect, ivMainTopSatellite, magNoise, reMainTopMore, reTopMainTopBack,
          reTopRightState, topShowFlyState, tvFlyMode, tvLw93mainBattery, tvMainTopMagNoise,
          tvTopSatellite);
    }
    // getResourceName gives the id's full package:type/entry name, for example one ending in
    // id/mag_noise, which makes the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
