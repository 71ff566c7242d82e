/*
 * Gives typed access to the views of the main_setting_dialog layout, so callers use fields instead
 * of repeated ID lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by ID, wraps four of those children in their own binding classes,
 * and hands everything to the private constructor. An instance exists only when every lookup
 * succeeds; otherwise bind throws a NullPointerException naming the first absent view. The root
 * must be a RelativeLayout, because bind casts it for both rootView and lyHomeLayout.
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

public final class MainSettingDialogBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot; bind sets it to the same object as
   * lyHomeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built in bind by handing the view found under activity_setting_calibration to
   * SettingCalibrationBinding.bind; the other three binding-typed fields are built the same way
   * from their own IDs.
   */
  @NonNull
  public final SettingCalibrationBinding activitySettingCalibration;

  @NonNull
  public final ImageView activitySettingCancelBtn;

  @NonNull
  public final SettingMessageBinding activitySettingInformation;

  @NonNull
  public final ImageView activitySettingMoreBtn;

  @NonNull
  public final SettingParameterBinding activitySettingParamter;

  @NonNull
  public final SettingTrackBinding activitySettingTrajectory;

  @NonNull
  public final LinearLayout linearLeft;

  /**
   * This is the root view itself, not a looked-up child. bind gets it by casting rootView, so it
   * is the same instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout lyHomeLayout;

  @NonNull
  public final RelativeLayout reContext;

  @NonNull
  public final RelativeLayout reSettingCaBtn;

  @NonNull
  public final RelativeLayout reSettingInformation;

  @NonNull
  public final RelativeLayout reSettingParameter;

  @NonNull
  public final RelativeLayout reSettingTrack;

  @NonNull
  public final RelativeLayout relativeSettingTitle;

  @NonNull
  public final TextView tvSettingCaBtn;

  @NonNull
  public final TextView tvSettingInformation;

  @NonNull
  public final TextView tvSettingParameter;

  @NonNull
  public final TextView tvSettingTrack;

  /**
   * Private, so instances come only from bind, which passes non-null values for every argument.
   * The constructor stores references and does no checks of its own.
   */
  private MainSettingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingCalibrationBinding activitySettingCalibration,
      @NonNull ImageView activitySettingCancelBtn,
      @NonNull SettingMessageBinding activitySettingInformation,
      @NonNull ImageView activitySettingMoreBtn,
      @NonNull SettingParameterBinding activitySettingParamter,
      @NonNull SettingTrackBinding activitySettingTrajectory, @NonNull LinearLayout linearLeft,
      @NonNull RelativeLayout lyHomeLayout, @NonNull RelativeLayout reContext,
      @NonNull RelativeLayout reSettingCaBtn, @NonNull RelativeLayout reSettingInformation,
      @NonNull RelativeLayout reSettingParameter, @NonNull RelativeLayout reSettingTrack,
      @NonNull RelativeLayout relativeSettingTitle, @NonNull TextView tvSettingCaBtn,
      @NonNull TextView tvSettingInformation, @NonNull TextView tvSettingParameter,
      @NonNull TextView tvSettingTrack) {
    this.rootView = rootView;
    this.activitySettingCalibration = activitySettingCalibration;
    this.activitySettingCancelBtn = activitySettingCancelBtn;
    this.activitySettingInformation = activitySettingInformation;
    this.activitySettingMoreBtn = activitySettingMoreBtn;
    this.activitySettingParamter = activitySettingParamter;
    this.activitySettingTrajectory = activitySettingTrajectory;
    this.linearLeft = linearLeft;
    this.lyHomeLayout = lyHomeLayout;
    this.reContext = reContext;
    this.reSettingCaBtn = reSettingCaBtn;
    this.reSettingInformation = reSettingInformation;
    this.reSettingParameter = reSettingParameter;
    this.reSettingTrack = reSettingTrack;
    this.relativeSettingTitle = relativeSettingTitle;
    this.tvSettingCaBtn = tvSettingCaBtn;
    this.tvSettingInformation = tvSettingInformation;
    this.tvSettingParameter = tvSettingParameter;
    this.tvSettingTrack = tvSettingTrack;
  }

  /**
   * Returns the view passed to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static MainSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout parameters suited to that
    // container. Attach is always false here; attaching is done below instead.
    View root = inflater.inflate(R.layout.main_setting_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or this addView call fails. When it is
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree, not just one from inflate. rootView must be a RelativeLayout
   * with every required ID somewhere beneath it.
   */
  @NonNull
  public static MainSettingDialogBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception code below it. Reaching
    // the return inside means every required view was found.
    missingId: {
      id = R.id.activity_setting_calibration;
      View activitySettingCalibration = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingCalibration == null) {
        break missingId;
      }
      // The nested binding is made as soon as its container is found, so its own work runs before
      // the later IDs here are checked.
      SettingCalibrationBinding binding_activitySettingCalibration = SettingCalibrationBinding.bind(activitySettingCalibration);

      id = R.id.activity_setting_cancel_btn;
      ImageView activitySettingCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingCancelBtn == null) {
        break missingId;
      }

      id = R.id.activity_setting_information;
      View activitySettingInformation = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingInformation == null) {
        break missingId;
      }
      SettingMessageBinding binding_activitySettingInformation = SettingMessageBinding.bind(activitySettingInformation);

      id = R.id.activity_setting_more_btn;
      ImageView activitySettingMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingMoreBtn == null) {
        break missingId;
      }

      id = R.id.activity_setting_paramter;
      View activitySettingParamter = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingParamter == null) {
        break missingId;
      }
      SettingParameterBinding binding_activitySettingParamter = SettingParameterBinding.bind(activitySettingParamter);

      id = R.id.activity_setting_trajectory;
      View activitySettingTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingTrajectory == null) {
        break missingId;
      }
      SettingTrackBinding binding_activitySettingTrajectory = SettingTrackBinding.bind(activitySettingTrajectory);

      id = R.id.linear_left;
      LinearLayout linearLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLeft == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById searches only below rootView
      // and never matches rootView itself. A root of another type throws ClassCastException at
      // this line.
      RelativeLayout lyHomeLayout = (RelativeLayout) rootView;

      id = R.id.re_context;
      RelativeLayout reContext = ViewBindings.findChildViewById(rootView, id);
      if (reContext == null) {
        break missingId;
      }

      id = R.id.re_setting_ca_btn;
      RelativeLayout reSettingCaBtn = ViewBindings.findChildViewById(rootView, id);
      if (reSettingCaBtn == null) {
        break missingId;
      }

      id = R.id.re_setting_information;
      RelativeLayout reSettingInformation = ViewBindings.findChildViewById(rootView, id);
      if (reSettingInformation == null) {
        break missingId;
      }

      id = R.id.re_setting_parameter;
      RelativeLayout reSettingParameter = ViewBindings.findChildViewById(rootView, id);
      if (reSettingParameter == null) {
        break missingId;
      }

      id = R.id.re_setting_track;
      RelativeLayout reSettingTrack = ViewBindings.findChildViewById(rootView, id);
      if (reSettingTrack == null) {
        break missingId;
      }

      id = R.id.relative_setting_title;
      RelativeLayout relativeSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_ca_btn;
      TextView tvSettingCaBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingCaBtn == null) {
        break missingId;
      }

      id = R.id.tv_setting_information;
      TextView tvSettingInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingInformation == null) {
        break missingId;
      }

      id = R.id.tv_setting_parameter;
      TextView tvSettingParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingParameter == null) {
        break missingId;
      }

      id = R.id.tv_setting_track;
      TextView tvSettingTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTrack == null) {
        break missingId;
      }

      // The RelativeLayout cast cannot fail here, since the same cast already succeeded for
      // lyHomeLayout.
      return new MainSettingDialogBinding((RelativeLayout) rootView, binding_activitySettingCalibration,
          activitySettingCancelBtn, binding_activitySettingInformation, activitySettingMoreBtn,
          binding_activitySettingParamter, binding_activitySettingTrajectory, linearLeft,
          lyHomeLayout, reContext, reSettingCaBtn, reSettingInformation, reSettingParameter,
          reSettingTrack, relativeSettingTitle, tvSettingCaBtn, tvSettingInformation,
          tvSettingParameter, tvSettingTrack);
    }
    // Converts the numeric ID into its resource name, in package:type/entry form, so the message
    // names the view the layout lacks. Example: if everything through linear_left is found but
    // re_context is absent, id still holds R.id.re_context and the message names re_context. Views
    // later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
