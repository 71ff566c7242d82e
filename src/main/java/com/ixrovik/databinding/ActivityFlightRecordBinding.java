/*
 * Gives typed access to the views of the activity_flight_record layout, whose root is a
 * RelativeLayout. Each inflate overload inflates the layout, optionally attaches it, and delegates
 * to bind. bind runs fifteen child lookups in a fixed order and calls the private constructor only
 * when every one of them returned a view. Fields are public and final, so a caller reads the views
 * directly but cannot swap them.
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

/**
 * A view binding for {@link ViewBinding}.
 */
public final class ActivityFlightRecordBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so binding a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityFlightrecordCancelBtn;

  @NonNull
  public final CheckBox cbShipei;

  /**
   * The same ID name is used in the album layout. R.id values are app-wide, but findChildViewById
   * searches only below the given root, so the two bindings find their own views.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout liFlightrocord;

  @NonNull
  public final LinearLayout linearFlightMoreLeft;

  @NonNull
  public final ListView listviewFlightRecord;

  @NonNull
  public final RelativeLayout reShipei;

  @NonNull
  public final RelativeLayout relativeFlightrecordTitle;

  @NonNull
  public final TextView tvAllElection;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvFlightlog;

  @NonNull
  public final TextView tvFlightrecord;

  @NonNull
  public final TextView tvFlyMileage;

  @NonNull
  public final TextView tvFlyRecordHeight;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Private and unchecked; bind alone supplies its arguments, each already verified non-null.
   */
  private ActivityFlightRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityFlightrecordCancelBtn, @NonNull CheckBox cbShipei,
      @NonNull ImageView ivDelete, @NonNull LinearLayout liFlightrocord,
      @NonNull LinearLayout linearFlightMoreLeft, @NonNull ListView listviewFlightRecord,
      @NonNull RelativeLayout reShipei, @NonNull RelativeLayout relativeFlightrecordTitle,
      @NonNull TextView tvAllElection, @NonNull TextView tvDurationTitle,
      @NonNull TextView tvFlightlog, @NonNull TextView tvFlightrecord, @NonNull TextView tvFlyMileage,
      @NonNull TextView tvFlyRecordHeight, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.activityFlightrecordCancelBtn = activityFlightrecordCancelBtn;
    this.cbShipei = cbShipei;
    this.ivDelete = ivDelete;
    this.liFlightrocord = liFlightrocord;
    this.linearFlightMoreLeft = linearFlightMoreLeft;
    this.listviewFlightRecord = listviewFlightRecord;
    this.reShipei = reShipei;
    this.relativeFlightrecordTitle = relativeFlightrecordTitle;
    this.tvAllElection = tvAllElection;
    this.tvDurationTitle = tvDurationTitle;
    this.tvFlightlog = tvFlightlog;
    this.tvFlightrecord = tvFlightrecord;
    this.tvFlyMileage = tvFlyMileage;
    this.tvFlyRecordHeight = tvFlyRecordHeight;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a given parent only provides layout params until the addView
    // below.
    View root = inflater.inflate(R.layout.activity_flight_record, parent, false);
    // Asking to attach while passing a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup sets id before searching, so a break here carries the ID of the failed lookup to
    // the message code below.
    missingId: {
      // The order fixes which view is reported when several are missing, e.g. missing cb_shipei
      // and tv_time_title reports cb_shipei.
      id = R.id.activity_flightrecord_cancel_btn;
      ImageView activityFlightrecordCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityFlightrecordCancelBtn == null) {
        break missingId;
      }

      id = R.id.cb_shipei;
      // findChildViewById is generic, so if a view of another class sits under cb_shipei, the cast
      // to CheckBox fails with ClassCastException, not a missing-view error.
      CheckBox cbShipei = ViewBindings.findChildViewById(rootView, id);
      if (cbShipei == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.li_flightrocord;
      LinearLayout liFlightrocord = ViewBindings.findChildViewById(rootView, id);
      if (liFlightrocord == null) {
        break missingId;
      }

      id = R.id.linear_flight_more_left;
      LinearLayout linearFlightMoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearFlightMoreLeft == null) {
        break missingId;
      }

      id = R.id.listview_flight_record;
      ListView listviewFlightRecord = ViewBindings.findChildViewById(rootView, id);
      if (listviewFlightRecord == null) {
        break missingId;
      }

      id = R.id.re_shipei;
      RelativeLayout reShipei = ViewBindings.findChildViewById(rootView, id);
      if (reShipei == null) {
        break missingId;
      }

      id = R.id.relative_flightrecord_title;
      RelativeLayout relativeFlightrecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeFlightrecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_election;
      TextView tvAllElection = ViewBindings.findChildViewById(rootView, id);
      if (tvAllElection == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_flightlog;
      TextView tvFlightlog = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightlog == null) {
        break missingId;
      }

      id = R.id.tv_flightrecord;
      TextView tvFlightrecord = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightrecord == null) {
        break missingId;
      }

      id = R.id.tv_fly_mileage;
      TextView tvFlyMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyMileage == null) {
        break missingId;
      }

      id = R.id.tv_fly_record_height;
      TextView tvFlyRecordHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyRecordHeight == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new ActivityFlightRecordBinding((RelativeLayout) rootView,
          activityFlightrecordCancelBtn, cbShipei, ivDelete, liFlightrocord, linearFlightMoreLeft,
          listviewFlightRecord, reShipei, relativeFlightrecordTitle, tvAllElection, tvDurationTitle,
          tvFlightlog, tvFlightrecord, tvFlyMileage, tvFlyRecordHeight, tvTimeTitle);
    }
    // Converts the numeric ID to its resource name so the message reads like a layout ID, e.g. one
    // ending in id/tv_fly_mileage.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor is never reached on this path, so a failed bind leaves no partly filled
    // binding behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
