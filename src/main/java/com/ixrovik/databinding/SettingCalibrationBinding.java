/*
 * Turns a settings layout into an object with eleven typed child views plus its RelativeLayout
 * root. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * given parent, and then pass the root to bind. bind finds all eleven children by id, one after
 * another, and throws if any is missing. Unlike bindings that reuse the root as a field, every
 * public field here comes from a separate lookup. The root is cast only once, when the object is
 * built.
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

public final class SettingCalibrationBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, but bind casts the root only in its final return. A root of another
   * class therefore fails only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ImageView, RelativeLayout and TextView fields share three name stems. bind still finds
   * each one by its own id, so no nesting among them is assumed here.
   */
  @NonNull
  public final ImageView ivSettingFactoryDefault;

  @NonNull
  public final ImageView ivSettingGeomagneticCalibration;

  @NonNull
  public final ImageView ivSettingLevelCalibration;

  /**
   * Declared as a LinearLayout. The view carrying this id in the layout must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linearSettingCalibrationAndLevelCalibration;

  @NonNull
  public final LinearLayout linearSettingFactoryDefault;

  @NonNull
  public final RelativeLayout reSettingFactoryDefault;

  @NonNull
  public final RelativeLayout reSettingGeomagneticCalibration;

  @NonNull
  public final RelativeLayout reSettingLevelCalibration;

  @NonNull
  public final TextView tvSettingFactoryDefault;

  @NonNull
  public final TextView tvSettingGeomagneticCalibration;

  @NonNull
  public final TextView tvSettingLevelCalibration;

  /**
   * Takes twelve views in the same order that bind passes them. Several neighbouring parameters
   * share a type, so reordering one list without the other would compile but would wire the wrong
   * views into the fields.
   */
  private SettingCalibrationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSettingFactoryDefault,
      @NonNull ImageView ivSettingGeomagneticCalibration,
      @NonNull ImageView ivSettingLevelCalibration,
      @NonNull LinearLayout linearSettingCalibrationAndLevelCalibration,
      @NonNull LinearLayout linearSettingFactoryDefault,
      @NonNull RelativeLayout reSettingFactoryDefault,
      @NonNull RelativeLayout reSettingGeomagneticCalibration,
      @NonNull RelativeLayout reSettingLevelCalibration,
      @NonNull TextView tvSettingFactoryDefault,
      @NonNull TextView tvSettingGeomagneticCalibration,
      @NonNull TextView tvSettingLevelCalibration) {
    this.rootView = rootView;
    this.ivSettingFactoryDefault = ivSettingFactoryDefault;
    this.ivSettingGeomagneticCalibration = ivSettingGeomagneticCalibration;
    this.ivSettingLevelCalibration = ivSettingLevelCalibration;
    this.linearSettingCalibrationAndLevelCalibration = linearSettingCalibrationAndLevelCalibration;
    this.linearSettingFactoryDefault = linearSettingFactoryDefault;
    this.reSettingFactoryDefault = reSettingFactoryDefault;
    this.reSettingGeomagneticCalibration = reSettingGeomagneticCalibration;
    this.reSettingLevelCalibration = reSettingLevelCalibration;
    this.tvSettingFactoryDefault = tvSettingFactoryDefault;
    this.tvSettingGeomagneticCalibration = tvSettingGeomagneticCalibration;
    this.tvSettingLevelCalibration = tvSettingLevelCalibration;
  }

  /**
   * Returns the view that was passed to bind, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's own layout params from the XML are not applied until it is
   * added to a container.
   */
  @NonNull
  public static SettingCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params for that
    // parent without adding the view to it yet.
    View root = inflater.inflate(R.layout.setting_calibration, parent, false);
    // parent is marked Nullable, but the attach path calls addView on it. A true flag therefore
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the root has already been added to the parent when
    // attaching was requested.
    return bind(root);
  }

  /**
   * Searches the given root for eleven required children in a fixed order. The first one it cannot
   * find ends the labeled block, and none after it are checked.
   */
  @NonNull
  public static SettingCalibrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so when a break happens it still names the view that
      // was just found missing.
      id = R.id.iv_setting_factory_default;
      ImageView ivSettingFactoryDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingFactoryDefault == null) {
        break missingId;
      }

      id = R.id.iv_setting_geomagnetic_calibration;
      ImageView ivSettingGeomagneticCalibration = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingGeomagneticCalibration == null) {
        break missingId;
      }

      id = R.id.iv_setting_level_calibration;
      ImageView ivSettingLevelCalibration = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLevelCalibration == null) {
        break missingId;
      }

      id = R.id.linear_setting_calibration_and_level_calibration;
      // The generic return type means a view with this id but another class throws
      // ClassCastException at this assignment, not through the null check below.
      LinearLayout linearSettingCalibrationAndLevelCalibration = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCalibrationAndLevelCalibration == null) {
        break missingId;
      }

      id = R.id.linear_setting_factory_default;
      LinearLayout linearSettingFactoryDefault = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFactoryDefault == null) {
        break missingId;
      }

      id = R.id.re_setting_factory_default;
      RelativeLayout reSettingFactoryDefault = ViewBindings.findChildViewById(rootView, id);
      if (reSettingFactoryDefault == null) {
        break missingId;
      }

      id = R.id.re_setting_geomagnetic_calibration;
      RelativeLayout reSettingGeomagneticCalibration = ViewBindings.findChildViewById(rootView, id);
      if (reSettingGeomagneticCalibration == null) {
        break missingId;
      }

      id = R.id.re_setting_level_calibration;
      RelativeLayout reSettingLevelCalibration = ViewBindings.findChildViewById(rootView, id);
      if (reSettingLevelCalibration == null) {
        break missingId;
      }

      id = R.id.tv_setting_factory_default;
      TextView tvSettingFactoryDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingFactoryDefault == null) {
        break missingId;
      }

      id = R.id.tv_setting_geomagnetic_calibration;
      TextView tvSettingGeomagneticCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingGeomagneticCalibration == null) {
        break missingId;
      }

      id = R.id.tv_setting_level_calibration;
      TextView tvSettingLevelCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLevelCalibration == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views. The root cast here is the first
      // point at which a non-RelativeLayout root is rejected.
      return new SettingCalibrationBinding((RelativeLayout) rootView, ivSettingFactoryDefault,
          ivSettingGeomagneticCalibration, ivSettingLevelCalibration,
          linearSettingCalibrationAndLevelCalibration, linearSettingFactoryDefault,
          reSettingFactoryDefault, reSettingGeomagneticCalibration, reSettingLevelCalibration,
          tvSettingFactoryDefault, tvSettingGeomagneticCalibration, tvSettingLevelCalibration);
    }
    // For example, if iv_setting_level_calibration is absent, the third check breaks with id still
    // set to that constant, and getResourceName turns it into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
