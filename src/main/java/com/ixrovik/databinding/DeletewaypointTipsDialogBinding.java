/*
 * Gives typed access to the views of the deletewaypoint_tips_dialog layout, whose root is a
 * RelativeLayout. The inflate methods produce the tree and bind wraps it, and bind is the only
 * place an instance is made. bind resolves seven child IDs in order and throws at the first one it
 * cannot find, naming it by its resource name. The root is cast only once all seven are present.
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

public final class DeletewaypointTipsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deleteWaypointCancel;

  @NonNull
  public final RelativeLayout deleteWaypointContext;

  @NonNull
  public final RelativeLayout deleteWaypointYes;

  @NonNull
  public final LinearLayout linearNoYes;

  @NonNull
  public final TextView tvDeleteWaypointCancel;

  @NonNull
  public final TextView tvDeleteWaypointContext;

  @NonNull
  public final TextView tvResetYes;

  /**
   * Private, so each instance holds seven children already checked in bind.
   */
  private DeletewaypointTipsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deleteWaypointCancel, @NonNull RelativeLayout deleteWaypointContext,
      @NonNull RelativeLayout deleteWaypointYes, @NonNull LinearLayout linearNoYes,
      @NonNull TextView tvDeleteWaypointCancel, @NonNull TextView tvDeleteWaypointContext,
      @NonNull TextView tvResetYes) {
    this.rootView = rootView;
    this.deleteWaypointCancel = deleteWaypointCancel;
    this.deleteWaypointContext = deleteWaypointContext;
    this.deleteWaypointYes = deleteWaypointYes;
    this.linearNoYes = linearNoYes;
    this.tvDeleteWaypointCancel = tvDeleteWaypointCancel;
    this.tvDeleteWaypointContext = tvDeleteWaypointContext;
    this.tvResetYes = tvResetYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletewaypointTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller inserts the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletewaypointTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the dialog's own root, and a supplied parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.deletewaypoint_tips_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since attachToParent being true means addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletewaypointTipsDialogBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the ID of the missing view.
    int id;
    // Nothing casts or checks the root before this block, so the lookups run whatever the root's
    // type is.
    missingId: {
      id = R.id.delete_waypoint_cancel;
      RelativeLayout deleteWaypointCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteWaypointCancel == null) {
        break missingId;
      }

      id = R.id.delete_waypoint_context;
      RelativeLayout deleteWaypointContext = ViewBindings.findChildViewById(rootView, id);
      if (deleteWaypointContext == null) {
        break missingId;
      }

      id = R.id.delete_waypoint_yes;
      RelativeLayout deleteWaypointYes = ViewBindings.findChildViewById(rootView, id);
      if (deleteWaypointYes == null) {
        break missingId;
      }

      // linear_no_yes is also an ID in the flight record dialog layout; the lookup is confined to
      // this root's subtree, so only this dialog's container is bound.
      id = R.id.linear_no_yes;
      LinearLayout linearNoYes = ViewBindings.findChildViewById(rootView, id);
      if (linearNoYes == null) {
        break missingId;
      }

      // Example: if the first four views exist but tv_delete_waypoint_cancel does not, id remains
      // R.id.tv_delete_waypoint_cancel and the last two TextViews are not searched.
      id = R.id.tv_delete_waypoint_cancel;
      TextView tvDeleteWaypointCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWaypointCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_waypoint_context;
      TextView tvDeleteWaypointContext = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWaypointContext == null) {
        break missingId;
      }

      id = R.id.tv_reset_yes;
      TextView tvResetYes = ViewBindings.findChildViewById(rootView, id);
      if (tvResetYes == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the cast here throws ClassCastException if
      // the root is not a RelativeLayout.
      return new DeletewaypointTipsDialogBinding((RelativeLayout) rootView, deleteWaypointCancel,
          deleteWaypointContext, deleteWaypointYes, linearNoYes, tvDeleteWaypointCancel,
          tvDeleteWaypointContext, tvResetYes);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view by
    // its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
