/*
 * Binds the views of the waypoint_exceeded_dialog layout to typed fields. Both inflate overloads
 * inflate the layout and pass the new root to bind, and bind can also wrap a view that is already
 * inflated. bind finds six required children by ID and builds the binding only when all of them
 * exist, so every public field of a constructed instance is non-null.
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

public final class WaypointExceededDialogBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to RelativeLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout exceededLine;

  @NonNull
  public final RelativeLayout exceededOk;

  @NonNull
  public final LinearLayout linearExceededOk;

  @NonNull
  public final RelativeLayout reExceededContext;

  @NonNull
  public final TextView tvExceededContext;

  @NonNull
  public final TextView tvExceededOk;

  /**
   * Private, so instances come only from bind after every child view has been found.
   */
  private WaypointExceededDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout exceededLine, @NonNull RelativeLayout exceededOk,
      @NonNull LinearLayout linearExceededOk, @NonNull RelativeLayout reExceededContext,
      @NonNull TextView tvExceededContext, @NonNull TextView tvExceededOk) {
    this.rootView = rootView;
    this.exceededLine = exceededLine;
    this.exceededOk = exceededOk;
    this.linearExceededOk = linearExceededOk;
    this.reExceededContext = reExceededContext;
    this.tvExceededContext = tvExceededContext;
    this.tvExceededOk = tvExceededOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaypointExceededDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaypointExceededDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the parent still
    // supplies layout params while bind gets the inflated root and not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.waypoint_exceeded_dialog, parent, false);
    if (attachToParent) {
      // parent is nullable, but passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointExceededDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // break missingId leaves the block with id still holding the ID that was not found; the
    // success path returns from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.exceeded_line;
      RelativeLayout exceededLine = ViewBindings.findChildViewById(rootView, id);
      if (exceededLine == null) {
        break missingId;
      }

      id = R.id.exceeded_ok;
      RelativeLayout exceededOk = ViewBindings.findChildViewById(rootView, id);
      if (exceededOk == null) {
        break missingId;
      }

      id = R.id.linear_exceeded_ok;
      LinearLayout linearExceededOk = ViewBindings.findChildViewById(rootView, id);
      if (linearExceededOk == null) {
        break missingId;
      }

      id = R.id.re_exceeded_context;
      RelativeLayout reExceededContext = ViewBindings.findChildViewById(rootView, id);
      if (reExceededContext == null) {
        break missingId;
      }

      id = R.id.tv_exceeded_context;
      TextView tvExceededContext = ViewBindings.findChildViewById(rootView, id);
      if (tvExceededContext == null) {
        break missingId;
      }

      id = R.id.tv_exceeded_ok;
      TextView tvExceededOk = ViewBindings.findChildViewById(rootView, id);
      if (tvExceededOk == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new WaypointExceededDialogBinding((RelativeLayout) rootView, exceededLine,
          exceededOk, linearExceededOk, reExceededContext, tvExceededContext, tvExceededOk);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
