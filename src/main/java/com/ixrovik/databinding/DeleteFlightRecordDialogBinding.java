/*
 * Gives typed access to the views of the delete_flight_record_dialog layout, whose root is a
 * RelativeLayout. Inflation always routes through bind, which alone creates instances. bind checks
 * eight child IDs one after another, stops at the first that is not found and throws with its
 * resource name. A returned binding therefore has every field non-null.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class DeleteFlightRecordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout deleteFlightRecord;

  @NonNull
  public final LinearLayout linearNoYes;

  @NonNull
  public final RelativeLayout relativeFlightNo;

  @NonNull
  public final RelativeLayout relativeFlightTitle;

  @NonNull
  public final RelativeLayout relativeFlightYes;

  @NonNull
  public final TextView tvFlightContext;

  @NonNull
  public final TextView tvFlightNo;

  @NonNull
  public final TextView tvFlightTitle;

  @NonNull
  public final TextView tvFlightYes;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private DeleteFlightRecordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deleteFlightRecord, @NonNull LinearLayout linearNoYes,
      @NonNull RelativeLayout relativeFlightNo, @NonNull RelativeLayout relativeFlightTitle,
      @NonNull RelativeLayout relativeFlightYes, @NonNull TextView tvFlightContext,
      @NonNull TextView tvFlightNo, @NonNull TextView tvFlightTitle, @NonNull TextView tvFlightYes) {
    this.rootView = rootView;
    this.deleteFlightRecord = deleteFlightRecord;
    this.linearNoYes = linearNoYes;
    this.relativeFlightNo = relativeFlightNo;
    this.relativeFlightTitle = relativeFlightTitle;
    this.relativeFlightYes = relativeFlightYes;
    this.tvFlightContext = tvFlightContext;
    this.tvFlightNo = tvFlightNo;
    this.tvFlightTitle = tvFlightTitle;
    this.tvFlightYes = tvFlightYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteFlightRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteFlightRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as the dialog's own root even when a
    // parent is given; the parent then only shapes its layout params.
    View root = inflater.inflate(R.layout.delete_flight_record_dialog, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, and it throws if attachToParent is true while parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteFlightRecordDialogBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the ID of the missing view.
    RelativeLayout deleteFlightRecord = (RelativeLayout) rootView;

    // The root is cast to RelativeLayout before this point, so a wrong root type throws
    // ClassCastException ahead of any missing-view check.
    int id;
    missingId: {
      id = R.id.linear_no_yes;
      LinearLayout linearNoYes = ViewBindings.findChildViewById(rootView, id);
      if (linearNoYes == null) {
        break missingId;
      }

      id = R.id.relative_flight_no;
      RelativeLayout relativeFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (relativeFlightNo == null) {
        break missingId;
      }

      id = R.id.relative_flight_title;
      RelativeLayout relativeFlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeFlightTitle == null) {
        break missingId;
      }

      id = R.id.relative_flight_yes;
      RelativeLayout relativeFlightYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeFlightYes == null) {
        break missingId;
      }

      // Example: if the four layout IDs are found but tv_flight_context is absent, id is left as
      // R.id.tv_flight_context and the three later TextViews are skipped.
      id = R.id.tv_flight_context;
      TextView tvFlightContext = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightContext == null) {
        break missingId;
      }

      id = R.id.tv_flight_no;
      TextView tvFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNo == null) {
        break missingId;
      }

      id = R.id.tv_flight_title;
      TextView tvFlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightTitle == null) {
        break missingId;
      }

      id = R.id.tv_flight_yes;
      TextView tvFlightYes = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightYes == null) {
        break missingId;
      }

      // Only reachable with all eight views found; the root serves as both rootView and
      // deleteFlightRecord.
      return new DeleteFlightRecordDialogBinding((RelativeLayout) rootView, deleteFlightRecord,
          linearNoYes, relativeFlightNo, relativeFlightTitle, relativeFlightYes, tvFlightContext,
          tvFlightNo, tvFlightTitle, tvFlightYes);
    }
    // The resource name, in package:id/entry form, makes the exception point at the layout ID
    // rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
