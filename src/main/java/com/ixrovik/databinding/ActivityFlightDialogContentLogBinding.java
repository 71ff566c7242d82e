/*
 * Gives typed access to the views of the activity_flight_dialog_content_log layout. Inflation and
 * direct binding both end in bind, which looks up eight children in a fixed order, one per public
 * field. bind stops at the first missing child and builds the object only when all are found.
 * Apart from getRoot, an instance offers only these final references and no behaviour of its own.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;
import com.ixrovik.activity.customview.SwanTextView;

/**
 * A view binding for {@link ViewBinding}.
 */
public final class ActivityFlightDialogContentLogBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given root to RelativeLayout, so the layout must have
   * one at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityContentLogDialogCancelBtn;

  @NonNull
  public final ImageView activityContentLogDialogShareBtn;

  @NonNull
  public final LinearLayout reContentLog;

  @NonNull
  public final RelativeLayout relativeContentLogDialogTitle;

  @NonNull
  public final ScrollView svContentLogDialog;

  /**
   * Declared as the app's SwanTextView. The generic findChildViewById result is cast at
   * assignment, so a view of another class under this ID fails with ClassCastException, not a
   * missing-view error.
   */
  @NonNull
  public final SwanTextView tvContentLogDialog;

  @NonNull
  public final TextView tvContentLogDialogFlightDb;

  @NonNull
  public final TextView tvContentLogDialogTitle;

  private ActivityFlightDialogContentLogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityContentLogDialogCancelBtn,
      @NonNull ImageView activityContentLogDialogShareBtn, @NonNull LinearLayout reContentLog,
      @NonNull RelativeLayout relativeContentLogDialogTitle, @NonNull ScrollView svContentLogDialog,
      @NonNull SwanTextView tvContentLogDialog, @NonNull TextView tvContentLogDialogFlightDb,
      @NonNull TextView tvContentLogDialogTitle) {
    this.rootView = rootView;
    this.activityContentLogDialogCancelBtn = activityContentLogDialogCancelBtn;
    this.activityContentLogDialogShareBtn = activityContentLogDialogShareBtn;
    this.reContentLog = reContentLog;
    this.relativeContentLogDialogTitle = relativeContentLogDialogTitle;
    this.svContentLogDialog = svContentLogDialog;
    this.tvContentLogDialog = tvContentLogDialog;
    this.tvContentLogDialogFlightDb = tvContentLogDialogFlightDb;
    this.tvContentLogDialogTitle = tvContentLogDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightDialogContentLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result carries no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightDialogContentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. The parent, if given, only shapes the layout params until
    // the explicit addView below runs.
    View root = inflater.inflate(R.layout.activity_flight_dialog_content_log, parent, false);
    // Requesting attachment with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightDialogContentLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The id variable is reused by every step, so when a lookup breaks out, the code below reports
    // exactly the child that was not found.
    missingId: {
      id = R.id.activity_content_log_dialog_cancel_btn;
      ImageView activityContentLogDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityContentLogDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.activity_content_log_dialog_share_btn;
      ImageView activityContentLogDialogShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityContentLogDialogShareBtn == null) {
        break missingId;
      }

      id = R.id.re_content_log;
      LinearLayout reContentLog = ViewBindings.findChildViewById(rootView, id);
      if (reContentLog == null) {
        break missingId;
      }

      id = R.id.relative_content_log_dialog_title;
      RelativeLayout relativeContentLogDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeContentLogDialogTitle == null) {
        break missingId;
      }

      id = R.id.sv_content_log_dialog;
      ScrollView svContentLogDialog = ViewBindings.findChildViewById(rootView, id);
      if (svContentLogDialog == null) {
        break missingId;
      }

      id = R.id.tv_content_log_dialog;
      // Same lookup as the rest; only the assignment target type differs.
      SwanTextView tvContentLogDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLogDialog == null) {
        break missingId;
      }

      id = R.id.tv_content_log_dialog_flight_db;
      TextView tvContentLogDialogFlightDb = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLogDialogFlightDb == null) {
        break missingId;
      }

      id = R.id.tv_content_log_dialog_title;
      TextView tvContentLogDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLogDialogTitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded, so the constructor never sees a null.
      return new ActivityFlightDialogContentLogBinding((RelativeLayout) rootView,
          activityContentLogDialogCancelBtn, activityContentLogDialogShareBtn, reContentLog,
          relativeContentLogDialogTitle, svContentLogDialog, tvContentLogDialog,
          tvContentLogDialogFlightDb, tvContentLogDialogTitle);
    }
    // Resolves the numeric ID to its resource name for the message, e.g. a missing share button
    // reports a name ending in id/activity_content_log_dialog_share_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
