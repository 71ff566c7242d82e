/*
 * Gives typed references to the views of the storage_is_full_dialog layout. inflate builds the
 * tree and passes its root to bind, which looks up four children by id and throws at the first one
 * missing. Unlike the other fields, lyStorageLayout is not searched for: it is set to the root
 * itself, so it and getRoot return the same object.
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

/**
 * Fields are final and set once in the constructor from bind's results.
 */
public final class StorageIsFullDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearNoYes;

  /**
   * Holds the root view itself, not a child, so it is the same instance as the private rootView
   * field.
   */
  @NonNull
  public final RelativeLayout lyStorageLayout;

  @NonNull
  public final RelativeLayout relativeStorageTop;

  @NonNull
  public final RelativeLayout relativeStorageYes;

  @NonNull
  public final TextView tvMainConnectYes;

  @NonNull
  public final TextView tvMainStorageContext;

  private StorageIsFullDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearNoYes, @NonNull RelativeLayout lyStorageLayout,
      @NonNull RelativeLayout relativeStorageTop, @NonNull RelativeLayout relativeStorageYes,
      @NonNull TextView tvMainConnectYes, @NonNull TextView tvMainStorageContext) {
    this.rootView = rootView;
    this.linearNoYes = linearNoYes;
    this.lyStorageLayout = lyStorageLayout;
    this.relativeStorageTop = relativeStorageTop;
    this.relativeStorageYes = relativeStorageYes;
    this.tvMainConnectYes = tvMainConnectYes;
    this.tvMainStorageContext = tvMainStorageContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageIsFullDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageIsFullDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching is left to addView so that
    // bind receives the layout root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.storage_is_full_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageIsFullDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this block, skipping the constructor call, and leaves
    // that view's id in id for the error message.
    missingId: {
      id = R.id.linear_no_yes;
      LinearLayout linearNoYes = ViewBindings.findChildViewById(rootView, id);
      if (linearNoYes == null) {
        break missingId;
      }

      // No search here, because the root is this view. It cannot be missing, so it never takes the
      // break path; a root that is not a RelativeLayout throws ClassCastException at this point,
      // before the remaining lookups.
      RelativeLayout lyStorageLayout = (RelativeLayout) rootView;

      id = R.id.relative_storage_top;
      RelativeLayout relativeStorageTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeStorageTop == null) {
        break missingId;
      }

      id = R.id.relative_storage_yes;
      RelativeLayout relativeStorageYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeStorageYes == null) {
        break missingId;
      }

      id = R.id.tv_main_connect_yes;
      TextView tvMainConnectYes = ViewBindings.findChildViewById(rootView, id);
      if (tvMainConnectYes == null) {
        break missingId;
      }

      id = R.id.tv_main_storage_context;
      TextView tvMainStorageContext = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStorageContext == null) {
        break missingId;
      }

      return new StorageIsFullDialogBinding((RelativeLayout) rootView, linearNoYes,
          lyStorageLayout, relativeStorageTop, relativeStorageYes, tvMainConnectYes,
          tvMainStorageContext);
    }
    // Reached only on a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
