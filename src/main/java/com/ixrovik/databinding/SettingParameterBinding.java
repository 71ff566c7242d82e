/*
 * Wraps one inflated copy of the setting_parameter layout and holds a typed reference to each of
 * its identified child views, so callers reach the seek bars, text views and containers without
 * repeated lookups. Control flows from either inflate overload into bind, which finds every child
 * by ID and passes them all to the private constructor. bind returns a binding only when every
 * child was found; otherwise it throws before any object exists. After that the binding is
 * read-only, and getRoot hands back the layout's RelativeLayout root for use as screen or dialog
 * content.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that is what lets every field be marked non-null.
 */
public final class SettingParameterBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts the view it receives
   * to RelativeLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor. Callers may change a view's state,
   * such as a seek bar's progress or a text view's text, but cannot swap in another view.
   */
  @NonNull
  public final ImageView ivBeginnerMode;

  @NonNull
  public final LinearLayout linFlyDistance;

  @NonNull
  public final LinearLayout linFlyHeight;

  @NonNull
  public final LinearLayout linFlyReturnHeight;

  @NonNull
  public final LinearLayout linearParameterSetting;

  @NonNull
  public final RelativeLayout reBeginnerMode;

  @NonNull
  public final RelativeLayout reDistance;

  @NonNull
  public final RelativeLayout reDistanceCon;

  @NonNull
  public final RelativeLayout reHeight;

  @NonNull
  public final RelativeLayout reHeightCon;

  @NonNull
  public final RelativeLayout reParameterSetting;

  @NonNull
  public final RelativeLayout reRetrunCon;

  @NonNull
  public final RelativeLayout reReturnHeight;

  @NonNull
  public final RelativeLayout reSave;

  @NonNull
  public final RelativeLayout reSetMaxdistance;

  @NonNull
  public final RelativeLayout reSetMaxheight;

  @NonNull
  public final RelativeLayout reSetMaxreturnHeight;

  @NonNull
  public final RelativeLayout reSetpara;

  @NonNull
  public final SeekBar sbSetMaxdistance;

  @NonNull
  public final SeekBar sbSetMaxheight;

  @NonNull
  public final SeekBar sbSetMaxreturnHeight;

  @NonNull
  public final TextView tvBeginnerMode;

  @NonNull
  public final TextView tvBeginnerMode1;

  @NonNull
  public final TextView tvDistanceCon;

  @NonNull
  public final TextView tvDistanceRange;

  @NonNull
  public final TextView tvFlyDistance;

  @NonNull
  public final TextView tvFlyHeight;

  @NonNull
  public final TextView tvHeightCon;

  @NonNull
  public final TextView tvHeightRange;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRetrunCon;

  @NonNull
  public final TextView tvReturnHeight;

  @NonNull
  public final TextView tvReturnHeightRange;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSetpara;

  /**
   * Only stores its arguments; no null check happens here because bind constructs only after every
   * lookup has returned a view.
   */
  private SettingParameterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBeginnerMode,
      @NonNull LinearLayout linFlyDistance, @NonNull LinearLayout linFlyHeight,
      @NonNull LinearLayout linFlyReturnHeight, @NonNull LinearLayout linearParameterSetting,
      @NonNull RelativeLayout reBeginnerMode, @NonNull RelativeLayout reDistance,
      @NonNull RelativeLayout reDistanceCon, @NonNull RelativeLayout reHeight,
      @NonNull RelativeLayout reHeightCon, @NonNull RelativeLayout reParameterSetting,
      @NonNull RelativeLayout reRetrunCon, @NonNull RelativeLayout reReturnHeight,
      @NonNull RelativeLayout reSave, @NonNull RelativeLayout reSetMaxdistance,
      @NonNull RelativeLayout reSetMaxheight, @NonNull RelativeLayout reSetMaxreturnHeight,
      @NonNull RelativeLayout reSetpara, @NonNull SeekBar sbSetMaxdistance,
      @NonNull SeekBar sbSetMaxheight, @NonNull SeekBar sbSetMaxreturnHeight,
      @NonNull TextView tvBeginnerMode, @NonNull TextView tvBeginnerMode1,
      @NonNull TextView tvDistanceCon, @NonNull TextView tvDistanceRange,
      @NonNull TextView tvFlyDistance, @NonNull TextView tvFlyHeight,
      @NonNull TextView tvHeightCon, @NonNull TextView tvHeightRange, @NonNull TextView tvRemarks,
      @NonNull TextView tvRetrunCon, @NonNull TextView tvReturnHeight,
      @NonNull TextView tvReturnHeightRange, @NonNull TextView tvSave, @NonNull TextView tvSetpara) {
    // The assignments copy parameters one for one, so a new field needs a matching parameter here,
    // a lookup in bind and an argument in bind's constructor call, all in the same position.
    this.rootView = rootView;
    this.ivBeginnerMode = ivBeginnerMode;
    this.linFlyDistance = linFlyDistance;
    this.linFlyHeight = linFlyHeight;
    this.linFlyReturnHeight = linFlyReturnHeight;
    this.linearParameterSetting = linearParameterSetting;
    this.reBeginnerMode = reBeginnerMode;
    this.reDistance = reDistance;
    this.reDistanceCon = reDistanceCon;
    this.reHeight = reHeight;
    this.reHeightCon = reHeightCon;
    this.reParameterSetting = reParameterSetting;
    this.reRetrunCon = reRetrunCon;
    this.reReturnHeight = reReturnHeight;
    this.reSave = reSave;
    this.reSetMaxdistance = reSetMaxdistance;
    this.reSetMaxheight = reSetMaxheight;
    this.reSetMaxreturnHeight = reSetMaxreturnHeight;
    this.reSetpara = reSetpara;
    this.sbSetMaxdistance = sbSetMaxdistance;
    this.sbSetMaxheight = sbSetMaxheight;
    this.sbSetMaxreturnHeight = sbSetMaxreturnHeight;
    this.tvBeginnerMode = tvBeginnerMode;
    this.tvBeginnerMode1 = tvBeginnerMode1;
    this.tvDistanceCon = tvDistanceCon;
    this.tvDistanceRange = tvDistanceRange;
    this.tvFlyDistance = tvFlyDistance;
    this.tvFlyHeight = tvFlyHeight;
    this.tvHeightCon = tvHeightCon;
    this.tvHeightRange = tvHeightRange;
    this.tvRemarks = tvRemarks;
    this.tvRetrunCon = tvRetrunCon;
    this.tvReturnHeight = tvReturnHeight;
    this.tvReturnHeightRange = tvReturnHeightRange;
    this.tvSave = tvSave;
    this.tvSetpara = tvSetpara;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers can use the root as
   * that type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not resolved
   * against any container until the caller adds the view somewhere.
   */
  @NonNull
  public static SettingParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it and a null parent throws NullPointerException.
   */
  @NonNull
  public static SettingParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below. This way inflate returns the
    // layout's own root rather than the parent, which is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.setting_parameter, parent, false);
    // The layout parameters were already generated against parent during inflation, so adding the
    // view here keeps them.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated view has every child defined in the layout, so this bind call only fails
    // if the layout resource itself lacks one of the looked-up IDs.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, for example in a list adapter or a dialog. The view
   * must be a RelativeLayout whose subtree holds a view of the expected class for each looked-up
   * ID.
   */
  @NonNull
  public static SettingParameterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labelled block replaces nested ifs: a break skips the constructor call and falls through
    // to the throw after the block, which is reached only that way.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the ID that failed. If
      // iv_beginner_mode is present but lin_fly_distance is not, the second break leaves id equal
      // to R.id.lin_fly_distance.
      id = R.id.iv_beginner_mode;
      // The found view is assigned straight to the declared type. A view with the right ID but a
      // different class fails with ClassCastException rather than taking the missing-view path.
      ImageView ivBeginnerMode = ViewBindings.findChildViewById(rootView, id);
      if (ivBeginnerMode == null) {
        // Leaves the block at once, so later IDs are never searched and only the first missing
        // view is reported.
        break missingId;
      }

      id = R.id.lin_fly_distance;
      LinearLayout linFlyDistance = ViewBindings.findChildViewById(rootView, id);
      if (linFlyDistance == null) {
        break missingId;
      }

      id = R.id.lin_fly_height;
      LinearLayout linFlyHeight = ViewBindings.findChildViewById(rootView, id);
      if (linFlyHeight == null) {
        break missingId;
      }

      id = R.id.lin_fly_return_height;
      LinearLayout linFlyReturnHeight = ViewBindings.findChildViewById(rootView, id);
      if (linFlyReturnHeight == null) {
        break missingId;
      }

      id = R.id.linear_parameter_setting;
      LinearLayout linearParameterSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearParameterSetting == null) {
        break missingId;
      }

      id = R.id.re_beginner_mode;
      RelativeLayout reBeginnerMode = ViewBindings.findChildViewById(rootView, id);
      if (reBeginnerMode == null) {
        break missingId;
      }

      id = R.id.re_distance;
      RelativeLayout reDistance = ViewBindings.findChildViewById(rootView, id);
      if (reDistance == null) {
        break missingId;
      }

      id = R.id.re_distance_con;
      RelativeLayout reDistanceCon = ViewBindings.findChildViewById(rootView, id);
      if (reDistanceCon == null) {
        break missingId;
      }

      id = R.id.re_height;
      RelativeLayout reHeight = ViewBindings.findChildViewById(rootView, id);
      if (reHeight == null) {
        break missingId;
      }

      id = R.id.re_height_con;
      RelativeLayout reHeightCon = ViewBindings.findChildViewById(rootView, id);
      if (reHeightCon == null) {
        break missingId;
      }

      id = R.id.re_parameter_setting;
      RelativeLayout reParameterSetting = ViewBindings.findChildViewById(rootView, id);
      if (reParameterSetting == null) {
        break missingId;
      }

      id = R.id.re_retrun_con;
      RelativeLayout reRetrunCon = ViewBindings.findChildViewById(rootView, id);
      if (reRetrunCon == null) {
        break missingId;
      }

      id = R.id.re_return_height;
      RelativeLayout reReturnHeight = ViewBindings.findChildViewById(rootView, id);
      if (reReturnHeight == null) {
        break missingId;
      }

      id = R.id.re_save;
      RelativeLayout reSave = ViewBindings.findChildViewById(rootView, id);
      if (reSave == null) {
        break missingId;
      }

      id = R.id.re_set_maxdistance;
      RelativeLayout reSetMaxdistance = ViewBindings.findChildViewById(rootView, id);
      if (reSetMaxdistance == null) {
        break missingId;
      }

      id = R.id.re_set_maxheight;
      RelativeLayout reSetMaxheight = ViewBindings.findChildViewById(rootView, id);
      if (reSetMaxheight == null) {
        break missingId;
      }

      id = R.id.re_set_maxreturn_height;
      RelativeLayout reSetMaxreturnHeight = ViewBindings.findChildViewById(rootView, id);
      if (reSetMaxreturnHeight == null) {
        break missingId;
      }

      id = R.id.re_setpara;
      RelativeLayout reSetpara = ViewBindings.findChildViewById(rootView, id);
      if (reSetpara == null) {
        break missingId;
      }

      // All three seek bars are required, just like the containers; a layout variant without one
      // of them fails here rather than yielding a binding with a null field.
      id = R.id.sb_set_maxdistance;
      SeekBar sbSetMaxdistance = ViewBindings.findChildViewById(rootView, id);
      if (sbSetMaxdistance == null) {
        break missingId;
      }

      id = R.id.sb_set_maxheight;
      SeekBar sbSetMaxheight = ViewBindings.findChildViewById(rootView, id);
      if (sbSetMaxheight == null) {
        break missingId;
      }

      id = R.id.sb_set_maxreturn_height;
      SeekBar sbSetMaxreturnHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbSetMaxreturnHeight == null) {
        break missingId;
      }

      id = R.id.tv_beginner_mode;
      TextView tvBeginnerMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginnerMode == null) {
        break missingId;
      }

      id = R.id.tv_beginner_mode_1;
      TextView tvBeginnerMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginnerMode1 == null) {
        break missingId;
      }

      id = R.id.tv_distance_con;
      TextView tvDistanceCon = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceCon == null) {
        break missingId;
      }

      id = R.id.tv_distance_range;
      TextView tvDistanceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceRange == null) {
        break missingId;
      }

      id = R.id.tv_fly_distance;
      TextView tvFlyDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyDistance == null) {
        break missingId;
      }

      id = R.id.tv_fly_height;
      TextView tvFlyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_con;
      TextView tvHeightCon = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightCon == null) {
        break missingId;
      }

      id = R.id.tv_height_range;
      TextView tvHeightRange = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightRange == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_retrun_con;
      TextView tvRetrunCon = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrunCon == null) {
        break missingId;
      }

      id = R.id.tv_return_height;
      TextView tvReturnHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeight == null) {
        break missingId;
      }

      id = R.id.tv_return_height_range;
      TextView tvReturnHeightRange = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightRange == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_setpara;
      TextView tvSetpara = ViewBindings.findChildViewById(rootView, id);
      if (tvSetpara == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The argument order must match the constructor's
      // parameter order, since several adjacent parameters share a type and a swap would still
      // compile.
      return new SettingParameterBinding((RelativeLayout) rootView, ivBeginnerMode, linFlyDistance,
          linFlyHeight, linFlyReturnHeight, linearParameterSetting, reBeginnerMode, reDistance,
          reDistanceCon, reHeight, reHeightCon, reParameterSetting, reRetrunCon, reReturnHeight,
          reSave, reSetMaxdistance, reSetMaxheight, reSetMaxreturnHeight, reSetpara,
          sbSetMaxdistance, sbSetMaxheight, sbSetMaxreturnHeight, tvBeginnerMode, tvBeginnerMode1,
          tvDistanceCon, tvDistanceRange, tvFlyDistance, tvFlyHeight, tvHeightCon, tvHeightRange,
          tvRemarks, tvRetrunCon, tvReturnHeight, tvReturnHeightRange, tvSave, tvSetpara);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the view. With tv_remarks missing, the message ends in id/tv_remarks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout that does not match this class is caught when the
    // screen is built instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
