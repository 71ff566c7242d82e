/*
 * Gives typed access to the views of the deletevideo_dialog layout, whose root is a
 * RelativeLayout. inflate builds the tree and bind wraps it; bind is the only creator of
 * instances. bind finds eight child IDs in a fixed order and throws at the first missing one,
 * naming it by its resource name. Only after all eight are found does it cast the root and build
 * the object.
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

public final class DeletevideoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deleteVideoCancel;

  @NonNull
  public final LinearLayout deleteVideoContext;

  @NonNull
  public final RelativeLayout deleteVideoYes;

  @NonNull
  public final LinearLayout layoutVideoBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteTips;

  @NonNull
  public final TextView tvDeleteVideoContext;

  /**
   * Private, so every field comes from a lookup in bind that has already been checked as non-null.
   */
  private DeletevideoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deleteVideoCancel, @NonNull LinearLayout deleteVideoContext,
      @NonNull RelativeLayout deleteVideoYes, @NonNull LinearLayout layoutVideoBtn,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvDeleteTips,
      @NonNull TextView tvDeleteVideoContext) {
    this.rootView = rootView;
    this.deleteVideoCancel = deleteVideoCancel;
    this.deleteVideoContext = deleteVideoContext;
    this.deleteVideoYes = deleteVideoYes;
    this.layoutVideoBtn = layoutVideoBtn;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDeleteTips = tvDeleteTips;
    this.tvDeleteVideoContext = tvDeleteVideoContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletevideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletevideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the dialog root, and any parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.deletevideo_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletevideoDialogBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.delete_video_cancel;
      RelativeLayout deleteVideoCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideoCancel == null) {
        break missingId;
      }

      id = R.id.delete_video_context;
      LinearLayout deleteVideoContext = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideoContext == null) {
        break missingId;
      }

      id = R.id.delete_video_yes;
      RelativeLayout deleteVideoYes = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideoYes == null) {
        break missingId;
      }

      id = R.id.layout_video_btn;
      LinearLayout layoutVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBtn == null) {
        break missingId;
      }

      // tv_cancel is also an ID in the photo dialog layout; the search stays within this root, so
      // the two never get mixed up.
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

      // Example: with the first six views found and tv_delete_tips absent, id holds
      // R.id.tv_delete_tips and tv_delete_video_context is never searched.
      id = R.id.tv_delete_tips;
      TextView tvDeleteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTips == null) {
        break missingId;
      }

      id = R.id.tv_delete_video_context;
      TextView tvDeleteVideoContext = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteVideoContext == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups broke out; the root is cast to RelativeLayout
      // here, so a wrong root type fails at this point.
      return new DeletevideoDialogBinding((RelativeLayout) rootView, deleteVideoCancel,
          deleteVideoContext, deleteVideoYes, layoutVideoBtn, tvCancel, tvDelete, tvDeleteTips,
          tvDeleteVideoContext);
    }
    // The package:type/entry name replaces the integer, so the message reads as the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
