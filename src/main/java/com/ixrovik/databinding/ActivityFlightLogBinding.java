/*
 * Gives typed access to the views of the activity_flight_log layout, whose root is a LinearLayout.
 * The inflate overloads and direct callers all go through bind, which checks six children in a
 * fixed order. bind throws on the first one missing and otherwise fills the private constructor's
 * final fields.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ActivityFlightLogBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this binding fits only a layout whose top view is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityFlightlogCancelBtn;

  @NonNull
  public final ListView listviewFlightlogRecord;

  @NonNull
  public final RelativeLayout relativeFlightlogTitle;

  @NonNull
  public final TextView tvFlightlogEmpty;

  /**
   * Typed as a plain View, so the layout may use any view class under this ID without a cast
   * failure.
   */
  @NonNull
  public final View tvFlightlogLines;

  @NonNull
  public final TextView tvFlightlogTitle;

  private ActivityFlightLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityFlightlogCancelBtn, @NonNull ListView listviewFlightlogRecord,
      @NonNull RelativeLayout relativeFlightlogTitle, @NonNull TextView tvFlightlogEmpty,
      @NonNull View tvFlightlogLines, @NonNull TextView tvFlightlogTitle) {
    this.rootView = rootView;
    this.activityFlightlogCancelBtn = activityFlightlogCancelBtn;
    this.listviewFlightlogRecord = listviewFlightlogRecord;
    this.relativeFlightlogTitle = relativeFlightlogTitle;
    this.tvFlightlogEmpty = tvFlightlogEmpty;
    this.tvFlightlogLines = tvFlightlogLines;
    this.tvFlightlogTitle = tvFlightlogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the view is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.activity_flight_log, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A missing child breaks here, leaving id set to that child's ID for the message below;
    // success returns inside the block.
    missingId: {
      id = R.id.activity_flightlog_cancel_btn;
      ImageView activityFlightlogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityFlightlogCancelBtn == null) {
        break missingId;
      }

      id = R.id.listview_flightlog_record;
      ListView listviewFlightlogRecord = ViewBindings.findChildViewById(rootView, id);
      if (listviewFlightlogRecord == null) {
        break missingId;
      }

      id = R.id.relative_flightlog_title;
      RelativeLayout relativeFlightlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeFlightlogTitle == null) {
        break missingId;
      }

      id = R.id.tv_flightlog_empty;
      TextView tvFlightlogEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightlogEmpty == null) {
        break missingId;
      }

      id = R.id.tv_flightlog_lines;
      // No narrowing type is needed, since the field is declared as View.
      View tvFlightlogLines = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightlogLines == null) {
        break missingId;
      }

      id = R.id.tv_flightlog_title;
      TextView tvFlightlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightlogTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ActivityFlightLogBinding((LinearLayout) rootView, activityFlightlogCancelBtn,
          listviewFlightlogRecord, relativeFlightlogTitle, tvFlightlogEmpty, tvFlightlogLines,
          tvFlightlogTitle);
    }
    // Names the first missing view by resource name, e.g. ids in the form
    // package:id/tv_flightlog_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
