/*
 * Gives typed access to the views of the deletephoto_dialog layout, whose root is a
 * RelativeLayout. Either inflate method passes the new tree to bind, which is the only creator of
 * instances. bind resolves eight child IDs in order and throws at the first one that is missing.
 * Unlike bindings that alias the root in a second field, this one keeps the root only in rootView.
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

public final class DeletephotoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deletePhotoCancel;

  @NonNull
  public final RelativeLayout deletePhotoYes;

  @NonNull
  public final LinearLayout deleteWaypointContext;

  @NonNull
  public final LinearLayout layoutPhotoBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeletePhotoContext;

  @NonNull
  public final TextView tvDeleteTips;

  /**
   * Private, so every instance has passed the eight checks in bind.
   */
  private DeletephotoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deletePhotoCancel, @NonNull RelativeLayout deletePhotoYes,
      @NonNull LinearLayout deleteWaypointContext, @NonNull LinearLayout layoutPhotoBtn,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvDeletePhotoContext,
      @NonNull TextView tvDeleteTips) {
    this.rootView = rootView;
    this.deletePhotoCancel = deletePhotoCancel;
    this.deletePhotoYes = deletePhotoYes;
    this.deleteWaypointContext = deleteWaypointContext;
    this.layoutPhotoBtn = layoutPhotoBtn;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDeletePhotoContext = tvDeletePhotoContext;
    this.tvDeleteTips = tvDeleteTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletephotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletephotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the dialog's own root; a given parent
    // only decides its layout params.
    View root = inflater.inflate(R.layout.deletephoto_dialog, parent, false);
    if (attachToParent) {
      // Attaches by hand, only on request, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletephotoDialogBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the ID of the missing view.
    int id;
    // No cast happens before this block, so the lookups run even on a root of the wrong type.
    missingId: {
      id = R.id.delete_photo_cancel;
      RelativeLayout deletePhotoCancel = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoCancel == null) {
        break missingId;
      }

      id = R.id.delete_photo_yes;
      RelativeLayout deletePhotoYes = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoYes == null) {
        break missingId;
      }

      id = R.id.delete_waypoint_context;
      LinearLayout deleteWaypointContext = ViewBindings.findChildViewById(rootView, id);
      if (deleteWaypointContext == null) {
        break missingId;
      }

      // Example: if both RelativeLayouts and delete_waypoint_context are found but
      // layout_photo_btn is not, id is left as R.id.layout_photo_btn and the four TextViews are
      // not looked up.
      id = R.id.layout_photo_btn;
      LinearLayout layoutPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoBtn == null) {
        break missingId;
      }

      // tv_cancel, tv_delete and tv_delete_tips are also IDs in the video dialog layout; each
      // lookup searches only this root's subtree, so only this dialog's views are bound.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_photo_context;
      TextView tvDeletePhotoContext = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePhotoContext == null) {
        break missingId;
      }

      id = R.id.tv_delete_tips;
      TextView tvDeleteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTips == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type that still has
      // every ID fails with ClassCastException after all eight lookups.
      return new DeletephotoDialogBinding((RelativeLayout) rootView, deletePhotoCancel,
          deletePhotoYes, deleteWaypointContext, layoutPhotoBtn, tvCancel, tvDelete,
          tvDeletePhotoContext, tvDeleteTips);
    }
    // Resolves the ID to its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
