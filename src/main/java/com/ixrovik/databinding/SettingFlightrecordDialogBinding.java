/*
 * Binds a flight-record dialog layout with a RelativeLayout root to sixteen typed view fields,
 * including a CheckBox and a ListView. The inflate overloads inflate the layout, attach it to the
 * parent only on request, and then hand the root to bind. bind finds fifteen children by id in a
 * fixed order and throws if any one is missing. The remaining field, reMoreLeft, is the root
 * itself. The binding only holds references: it sets no adapter, listener or checked state.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class SettingFlightrecordDialogBinding implements ViewBinding {
  /**
   * Same object as reMoreLeft, since bind passes the root view for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activitySettingFlightrecordCancelBtn;

  /**
   * Bound only by reference. Its checked state is left exactly as the layout or the caller sets
   * it.
   */
  @NonNull
  public final CheckBox cbShipei;

  @NonNull
  public final ImageView ivDeleteSettingRecord;

  @NonNull
  public final LinearLayout linearMoreLeft;

  /**
   * Held as a plain reference. Filling the list with an adapter is left to the code that uses this
   * binding.
   */
  @NonNull
  public final ListView listviewFlightrecord;

  @NonNull
  public final RelativeLayout reMoreLeft;

  @NonNull
  public final RelativeLayout reShipei;

  /**
   * Declared as a LinearLayout. The view with this id must be that class, or bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final LinearLayout relativeFlightrocord;

  @NonNull
  public final RelativeLayout relativeSettingFlightrecordTitle;

  @NonNull
  public final TextView tvAllSelectSettingRecord;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvFlHeight;

  @NonNull
  public final TextView tvFlMileage;

  @NonNull
  public final TextView tvFlightlogDialog;

  @NonNull
  public final TextView tvFlightrecordMore;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Seventeen parameters, in the same order bind passes them. Many neighbours are TextViews, so a
   * reordering would compile but would put the wrong view into a field.
   */
  private SettingFlightrecordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activitySettingFlightrecordCancelBtn, @NonNull CheckBox cbShipei,
      @NonNull ImageView ivDeleteSettingRecord, @NonNull LinearLayout linearMoreLeft,
      @NonNull ListView listviewFlightrecord, @NonNull RelativeLayout reMoreLeft,
      @NonNull RelativeLayout reShipei, @NonNull LinearLayout relativeFlightrocord,
      @NonNull RelativeLayout relativeSettingFlightrecordTitle,
      @NonNull TextView tvAllSelectSettingRecord, @NonNull TextView tvDurationTitle,
      @NonNull TextView tvFlHeight, @NonNull TextView tvFlMileage,
      @NonNull TextView tvFlightlogDialog, @NonNull TextView tvFlightrecordMore,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.activitySettingFlightrecordCancelBtn = activitySettingFlightrecordCancelBtn;
    this.cbShipei = cbShipei;
    this.ivDeleteSettingRecord = ivDeleteSettingRecord;
    this.linearMoreLeft = linearMoreLeft;
    this.listviewFlightrecord = listviewFlightrecord;
    this.reMoreLeft = reMoreLeft;
    this.reShipei = reShipei;
    this.relativeFlightrocord = relativeFlightrocord;
    this.relativeSettingFlightrecordTitle = relativeSettingFlightrecordTitle;
    this.tvAllSelectSettingRecord = tvAllSelectSettingRecord;
    this.tvDurationTitle = tvDurationTitle;
    this.tvFlHeight = tvFlHeight;
    this.tvFlMileage = tvFlMileage;
    this.tvFlightlogDialog = tvFlightlogDialog;
    this.tvFlightrecordMore = tvFlightrecordMore;
    this.tvTimeTitle = tvTimeTitle;
  }

  /**
   * Returns the root given to bind, which is also the object in reMoreLeft.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the caller decides where the
   * returned root goes.
   */
  @NonNull
  public static SettingFlightrecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFlightrecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so LayoutInflater can build
    // layout params for it.
    View root = inflater.inflate(R.layout.setting_flightrecord_dialog, parent, false);
    // Needs a non-null parent whenever the flag is true, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that carries these ids. It stops at the first missing child and never
   * looks up the ones after it.
   */
  @NonNull
  public static SettingFlightrecordDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup keeps the name of the failing view available to the code
      // after the block.
      id = R.id.activity_setting_flightrecord_cancel_btn;
      ImageView activitySettingFlightrecordCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingFlightrecordCancelBtn == null) {
        break missingId;
      }

      id = R.id.cb_shipei;
      CheckBox cbShipei = ViewBindings.findChildViewById(rootView, id);
      if (cbShipei == null) {
        break missingId;
      }

      id = R.id.iv_delete_setting_record;
      ImageView ivDeleteSettingRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSettingRecord == null) {
        break missingId;
      }

      id = R.id.linear_more_left;
      LinearLayout linearMoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearMoreLeft == null) {
        break missingId;
      }

      id = R.id.listview_flightrecord;
      ListView listviewFlightrecord = ViewBindings.findChildViewById(rootView, id);
      if (listviewFlightrecord == null) {
        break missingId;
      }

      // Not found by id: this field is the root itself. The cast sits after the first five
      // lookups, so a root of another class throws ClassCastException only once those have
      // succeeded.
      RelativeLayout reMoreLeft = (RelativeLayout) rootView;

      id = R.id.re_shipei;
      RelativeLayout reShipei = ViewBindings.findChildViewById(rootView, id);
      if (reShipei == null) {
        break missingId;
      }

      id = R.id.relative_flightrocord;
      // A view with this id but not a LinearLayout fails here with ClassCastException rather than
      // through the null check.
      LinearLayout relativeFlightrocord = ViewBindings.findChildViewById(rootView, id);
      if (relativeFlightrocord == null) {
        break missingId;
      }

      id = R.id.relative_setting_flightrecord_title;
      RelativeLayout relativeSettingFlightrecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeSettingFlightrecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_select_setting_record;
      TextView tvAllSelectSettingRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelectSettingRecord == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_fl_height;
      TextView tvFlHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlHeight == null) {
        break missingId;
      }

      id = R.id.tv_fl_mileage;
      TextView tvFlMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvFlMileage == null) {
        break missingId;
      }

      id = R.id.tv_flightlog_dialog;
      TextView tvFlightlogDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightlogDialog == null) {
        break missingId;
      }

      id = R.id.tv_flightrecord_more;
      TextView tvFlightrecordMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightrecordMore == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The root appears twice in the
      // argument list, as rootView and as reMoreLeft.
      return new SettingFlightrecordDialogBinding((RelativeLayout) rootView,
          activitySettingFlightrecordCancelBtn, cbShipei, ivDeleteSettingRecord, linearMoreLeft,
          listviewFlightrecord, reMoreLeft, reShipei, relativeFlightrocord,
          relativeSettingFlightrecordTitle, tvAllSelectSettingRecord, tvDurationTitle, tvFlHeight,
          tvFlMileage, tvFlightlogDialog, tvFlightrecordMore, tvTimeTitle);
    }
    // Only a break reaches this line. For example, if tv_time_title, the last check, is missing,
    // the fourteen lookups before it pass, id still holds R.id.tv_time_title, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
