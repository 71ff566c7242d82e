/*
 * Wraps the view tree inflated from R.layout.more_setting_dialog and exposes thirty required child
 * views as final fields, typed as ImageView, LinearLayout, RelativeLayout or TextView. The inflate
 * methods build the tree and hand its root to bind. bind looks up every id in a fixed order and
 * builds an instance through the private constructor only after all thirty lookups succeed. If a
 * lookup fails, bind throws instead, naming the missing id. Callers use the public fields after
 * construction; they are final, so one binding always refers to the same views.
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

public final class MoreSettingDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree. Unlike the child fields it is not looked up by id; it is the view
   * passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activitySettingMoreCancelBtn;

  @NonNull
  public final ImageView ivGuidOne;

  @NonNull
  public final ImageView ivGuidThree;

  @NonNull
  public final ImageView ivGuidTwo;

  @NonNull
  public final ImageView ivNightMode;

  @NonNull
  public final ImageView ivShowInformation;

  @NonNull
  public final ImageView ivShowRoute;

  @NonNull
  public final ImageView ivVoicePrompt;

  @NonNull
  public final LinearLayout linearMoreLeft;

  @NonNull
  public final LinearLayout linearTrajectoryCon;

  @NonNull
  public final RelativeLayout reFoot;

  @NonNull
  public final RelativeLayout reMetricSystemKm;

  @NonNull
  public final RelativeLayout reMetricSystemM;

  @NonNull
  public final RelativeLayout relativeSettingMoreTitle;

  @NonNull
  public final RelativeLayout rlNightMode;

  @NonNull
  public final RelativeLayout rlSaveMode;

  /**
   * Holds the TextView found under R.id.tv_27; it is checked like any other required view.
   */
  @NonNull
  public final TextView tv27;

  /**
   * Holds the TextView found under R.id.tv_4K; the id name is mixed case, and R.id matches names
   * exactly.
   */
  @NonNull
  public final TextView tv4K;

  @NonNull
  public final TextView tvFoot;

  @NonNull
  public final TextView tvMetricSystemKm;

  @NonNull
  public final TextView tvMetricSystemM;

  @NonNull
  public final TextView tvNightMode;

  @NonNull
  public final TextView tvSaveSetting;

  @NonNull
  public final TextView tvSettingMore;

  @NonNull
  public final TextView tvShowInformation;

  @NonNull
  public final TextView tvShowRoute;

  @NonNull
  public final TextView tvToggleVerticalScreen;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVoicePrompt;

  /**
   * Declared last among the fields, but the constructor and bind pass it right after
   * linearTrajectoryCon. Field order here has no effect; only the argument order in the
   * constructor must match the call in bind.
   */
  @NonNull
  public final LinearLayout linearUnit;

  /**
   * Private, so an instance exists only once bind has found all thirty views. Most parameters
   * share a type with neighbours, for example eight ImageViews in a row, so swapping two arguments
   * compiles and silently binds the wrong views.
   */
  private MoreSettingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activitySettingMoreCancelBtn, @NonNull ImageView ivGuidOne,
      @NonNull ImageView ivGuidThree, @NonNull ImageView ivGuidTwo, @NonNull ImageView ivNightMode,
      @NonNull ImageView ivShowInformation, @NonNull ImageView ivShowRoute,
      @NonNull ImageView ivVoicePrompt, @NonNull LinearLayout linearMoreLeft,
      @NonNull LinearLayout linearTrajectoryCon, @NonNull LinearLayout linearUnit,
      @NonNull RelativeLayout reFoot, @NonNull RelativeLayout reMetricSystemKm,
      @NonNull RelativeLayout reMetricSystemM, @NonNull RelativeLayout relativeSettingMoreTitle,
      @NonNull RelativeLayout rlNightMode, @NonNull RelativeLayout rlSaveMode,
      @NonNull TextView tv27, @NonNull TextView tv4K, @NonNull TextView tvFoot,
      @NonNull TextView tvMetricSystemKm, @NonNull TextView tvMetricSystemM,
      @NonNull TextView tvNightMode, @NonNull TextView tvSaveSetting,
      @NonNull TextView tvSettingMore, @NonNull TextView tvShowInformation,
      @NonNull TextView tvShowRoute, @NonNull TextView tvToggleVerticalScreen,
      @NonNull TextView tvUnit, @NonNull TextView tvVoicePrompt) {
    this.rootView = rootView;
    this.activitySettingMoreCancelBtn = activitySettingMoreCancelBtn;
    this.ivGuidOne = ivGuidOne;
    this.ivGuidThree = ivGuidThree;
    this.ivGuidTwo = ivGuidTwo;
    this.ivNightMode = ivNightMode;
    this.ivShowInformation = ivShowInformation;
    this.ivShowRoute = ivShowRoute;
    this.ivVoicePrompt = ivVoicePrompt;
    this.linearMoreLeft = linearMoreLeft;
    this.linearTrajectoryCon = linearTrajectoryCon;
    this.linearUnit = linearUnit;
    this.reFoot = reFoot;
    this.reMetricSystemKm = reMetricSystemKm;
    this.reMetricSystemM = reMetricSystemM;
    this.relativeSettingMoreTitle = relativeSettingMoreTitle;
    this.rlNightMode = rlNightMode;
    this.rlSaveMode = rlSaveMode;
    this.tv27 = tv27;
    this.tv4K = tv4K;
    this.tvFoot = tvFoot;
    this.tvMetricSystemKm = tvMetricSystemKm;
    this.tvMetricSystemM = tvMetricSystemM;
    this.tvNightMode = tvNightMode;
    this.tvSaveSetting = tvSaveSetting;
    this.tvSettingMore = tvSettingMore;
    this.tvShowInformation = tvShowInformation;
    this.tvShowRoute = tvShowRoute;
    this.tvToggleVerticalScreen = tvToggleVerticalScreen;
    this.tvUnit = tvUnit;
    this.tvVoicePrompt = tvVoicePrompt;
  }

  /**
   * Returns the view passed to bind. When inflate was used, it is the inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it, for example as a dialog's content.
   */
  @NonNull
  public static MoreSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true, a null parent makes addView
   * throw NullPointerException.
   */
  @NonNull
  public static MoreSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit the
    // parent without adding the view yet; the view is added below only if asked.
    View root = inflater.inflate(R.layout.more_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id and whose own class is RelativeLayout;
   * otherwise it throws NullPointerException or ClassCastException.
   */
  @NonNull
  public static MoreSettingDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // Labeled block: each failed lookup breaks out with id still set, skipping the constructor
    // call and falling through to the throw after the block.
    missingId: {
      id = R.id.activity_setting_more_cancel_btn;
      // findChildViewById searches only below rootView and returns null when no view there has the
      // id. The generic result is cast on assignment, so a view of another class under this id
      // throws ClassCastException rather than being treated as missing.
      ImageView activitySettingMoreCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingMoreCancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_guid_one;
      ImageView ivGuidOne = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidOne == null) {
        break missingId;
      }

      // Lookup order is iv_guid_three before iv_guid_two; if both are absent, the exception names
      // iv_guid_three, the first one tried.
      id = R.id.iv_guid_three;
      ImageView ivGuidThree = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidThree == null) {
        break missingId;
      }

      id = R.id.iv_guid_two;
      ImageView ivGuidTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidTwo == null) {
        break missingId;
      }

      id = R.id.iv_night_mode;
      ImageView ivNightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivNightMode == null) {
        break missingId;
      }

      id = R.id.iv_show_information;
      ImageView ivShowInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivShowInformation == null) {
        break missingId;
      }

      id = R.id.iv_show_route;
      ImageView ivShowRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRoute == null) {
        break missingId;
      }

      id = R.id.iv_voice_prompt;
      ImageView ivVoicePrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePrompt == null) {
        break missingId;
      }

      id = R.id.linear_more_left;
      LinearLayout linearMoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearMoreLeft == null) {
        break missingId;
      }

      id = R.id.linear_trajectory_con;
      LinearLayout linearTrajectoryCon = ViewBindings.findChildViewById(rootView, id);
      if (linearTrajectoryCon == null) {
        break missingId;
      }

      // Looked up here, between linear_trajectory_con and re_foot, the same place it takes among
      // the constructor's arguments.
      id = R.id.linear_unit;
      LinearLayout linearUnit = ViewBindings.findChildViewById(rootView, id);
      if (linearUnit == null) {
        break missingId;
      }

      id = R.id.re_foot;
      RelativeLayout reFoot = ViewBindings.findChildViewById(rootView, id);
      if (reFoot == null) {
        break missingId;
      }

      id = R.id.re_metric_system_km;
      RelativeLayout reMetricSystemKm = ViewBindings.findChildViewById(rootView, id);
      if (reMetricSystemKm == null) {
        break missingId;
      }

      id = R.id.re_metric_system_m;
      RelativeLayout reMetricSystemM = ViewBindings.findChildViewById(rootView, id);
      if (reMetricSystemM == null) {
        break missingId;
      }

      id = R.id.relative_setting_more_title;
      RelativeLayout relativeSettingMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeSettingMoreTitle == null) {
        break missingId;
      }

      id = R.id.rl_night_mode;
      RelativeLayout rlNightMode = ViewBindings.findChildViewById(rootView, id);
      if (rlNightMode == null) {
        break missingId;
      }

      id = R.id.rl_save_mode;
      RelativeLayout rlSaveMode = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveMode == null) {
        break missingId;
      }

      id = R.id.tv_27;
      TextView tv27 = ViewBindings.findChildViewById(rootView, id);
      if (tv27 == null) {
        break missingId;
      }

      id = R.id.tv_4K;
      TextView tv4K = ViewBindings.findChildViewById(rootView, id);
      if (tv4K == null) {
        break missingId;
      }

      id = R.id.tv_foot;
      TextView tvFoot = ViewBindings.findChildViewById(rootView, id);
      if (tvFoot == null) {
        break missingId;
      }

      id = R.id.tv_metric_system_km;
      TextView tvMetricSystemKm = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricSystemKm == null) {
        break missingId;
      }

      id = R.id.tv_metric_system_m;
      TextView tvMetricSystemM = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricSystemM == null) {
        break missingId;
      }

      id = R.id.tv_night_mode;
      TextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tv_save_setting;
      TextView tvSaveSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_more;
      TextView tvSettingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMore == null) {
        break missingId;
      }

      id = R.id.tv_show_information;
      TextView tvShowInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInformation == null) {
        break missingId;
      }

      id = R.id.tv_show_route;
      TextView tvShowRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRoute == null) {
        break missingId;
      }

      id = R.id.tv_toggle_vertical_screen;
      TextView tvToggleVerticalScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleVerticalScreen == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_voice_prompt;
      TextView tvVoicePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePrompt == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only here, after all lookups. A root of another class
      // throws ClassCastException only once all thirty children are found.
      return new MoreSettingDialogBinding((RelativeLayout) rootView, activitySettingMoreCancelBtn,
          ivGuidOne, ivGuidThree, ivGuidTwo, ivNightMode, ivShowInformation, ivShowRoute,
          ivVoicePrompt, linearMoreLeft, linearTrajectoryCon, linearUnit, reFoot, reMetricSystemKm,
          reMetricSystemM, relativeSettingMoreTitle, rlNightMode, rlSaveMode, tv27, tv4K, tvFoot,
          tvMetricSystemKm, tvMetricSystemM, tvNightMode, tvSaveSetting, tvSettingMore,
          tvShowInformation, tvShowRoute, tvToggleVerticalScreen, tvUnit, tvVoicePrompt);
    }
    // id holds the first resource that was not found; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name rather than as a more specific
    // exception type, so callers that catch it must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
