/*
 * Binds the registration_dialog layout to sixteen typed child views plus its RelativeLayout root.
 * The children are five TextView-typed et fields and tv fields, an EditText, an ImageView and six
 * RelativeLayout containers. inflate creates the tree from the layout resource and then calls
 * bind. bind finds every child by ID in a fixed sequence and builds the binding only when all are
 * present. Otherwise bind throws a NullPointerException naming the first absent ID. Unlike the
 * other dialog bindings, no field here aliases the root, so the root is reachable only through
 * getRoot().
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

/**
 * A view binding for the <code>R.layout.registration_dialog</code> layout.
 */
public final class RegistrationDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot(); every other field is a descendant found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etDroneSn;

  @NonNull
  public final TextView etDroneSnAdapter;

  @NonNull
  public final TextView etDroneSnCopy;

  /**
   * The only EditText in the binding; bind's assignment casts the found view to EditText.
   */
  @NonNull
  public final EditText etFaaId;

  @NonNull
  public final ImageView ivRegistrationCancel;

  /**
   * Typed as RelativeLayout here, so the view under linear_no_yes in this layout must be a
   * RelativeLayout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout linearNoYes;

  @NonNull
  public final RelativeLayout reContext;

  @NonNull
  public final RelativeLayout reDroneSn;

  @NonNull
  public final RelativeLayout reFaaId;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final RelativeLayout relativeBindDroneYes;

  @NonNull
  public final TextView tvDroneSn;

  @NonNull
  public final TextView tvFaaId;

  @NonNull
  public final TextView tvRegAircraft;

  @NonNull
  public final TextView tvResetYes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind constructs a binding, after all sixteen lookups have returned non-null
   * views.
   */
  private RegistrationDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView etDroneSn,
      @NonNull TextView etDroneSnAdapter, @NonNull TextView etDroneSnCopy,
      @NonNull EditText etFaaId, @NonNull ImageView ivRegistrationCancel,
      @NonNull RelativeLayout linearNoYes, @NonNull RelativeLayout reContext,
      @NonNull RelativeLayout reDroneSn, @NonNull RelativeLayout reFaaId,
      @NonNull RelativeLayout reTitle, @NonNull RelativeLayout relativeBindDroneYes,
      @NonNull TextView tvDroneSn, @NonNull TextView tvFaaId, @NonNull TextView tvRegAircraft,
      @NonNull TextView tvResetYes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDroneSn = etDroneSn;
    this.etDroneSnAdapter = etDroneSnAdapter;
    this.etDroneSnCopy = etDroneSnCopy;
    this.etFaaId = etFaaId;
    this.ivRegistrationCancel = ivRegistrationCancel;
    this.linearNoYes = linearNoYes;
    this.reContext = reContext;
    this.reDroneSn = reDroneSn;
    this.reFaaId = reFaaId;
    this.reTitle = reTitle;
    this.relativeBindDroneYes = relativeBindDroneYes;
    this.tvDroneSn = tvDroneSn;
    this.tvFaaId = tvFaaId;
    this.tvRegAircraft = tvRegAircraft;
    this.tvResetYes = tvResetYes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, only by the addView call below. parent
    // must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.registration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block is left either by the return at its end or by a break on the first null lookup. id
    // always holds the ID being searched, so after a break it identifies exactly which view
    // failed. If et_drone_sn and et_faa_id were both absent, only et_drone_sn would be reported,
    // because it is checked first.
    missingId: {
      id = R.id.et_drone_sn;
      // Assigning the generic result to TextView inserts a cast; a view of an unrelated type under
      // this ID throws ClassCastException rather than taking the missing-view path.
      TextView etDroneSn = ViewBindings.findChildViewById(rootView, id);
      if (etDroneSn == null) {
        break missingId;
      }

      id = R.id.et_drone_sn_adapter;
      TextView etDroneSnAdapter = ViewBindings.findChildViewById(rootView, id);
      if (etDroneSnAdapter == null) {
        break missingId;
      }

      id = R.id.et_drone_sn_copy;
      TextView etDroneSnCopy = ViewBindings.findChildViewById(rootView, id);
      if (etDroneSnCopy == null) {
        break missingId;
      }

      id = R.id.et_faa_id;
      // A view under et_faa_id that is a TextView but not an EditText fails here with
      // ClassCastException.
      EditText etFaaId = ViewBindings.findChildViewById(rootView, id);
      if (etFaaId == null) {
        break missingId;
      }

      id = R.id.iv_registration_cancel;
      ImageView ivRegistrationCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistrationCancel == null) {
        break missingId;
      }

      id = R.id.linear_no_yes;
      RelativeLayout linearNoYes = ViewBindings.findChildViewById(rootView, id);
      if (linearNoYes == null) {
        break missingId;
      }

      id = R.id.re_context;
      RelativeLayout reContext = ViewBindings.findChildViewById(rootView, id);
      if (reContext == null) {
        break missingId;
      }

      id = R.id.re_drone_sn;
      RelativeLayout reDroneSn = ViewBindings.findChildViewById(rootView, id);
      if (reDroneSn == null) {
        break missingId;
      }

      id = R.id.re_faa_id;
      RelativeLayout reFaaId = ViewBindings.findChildViewById(rootView, id);
      if (reFaaId == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.relative_bind_drone_yes;
      RelativeLayout relativeBindDroneYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeBindDroneYes == null) {
        break missingId;
      }

      id = R.id.tv_drone_sn;
      TextView tvDroneSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDroneSn == null) {
        break missingId;
      }

      id = R.id.tv_faa_id;
      TextView tvFaaId = ViewBindings.findChildViewById(rootView, id);
      if (tvFaaId == null) {
        break missingId;
      }

      id = R.id.tv_reg_aircraft;
      TextView tvRegAircraft = ViewBindings.findChildViewById(rootView, id);
      if (tvRegAircraft == null) {
        break missingId;
      }

      id = R.id.tv_reset_yes;
      TextView tvResetYes = ViewBindings.findChildViewById(rootView, id);
      if (tvResetYes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, throwing ClassCastException for any other root type, and
      // passes the sixteen children in constructor order.
      return new RegistrationDialogBinding((RelativeLayout) rootView, etDroneSn, etDroneSnAdapter,
          etDroneSnCopy, etFaaId, ivRegistrationCancel, linearNoYes, reContext, reDroneSn, reFaaId,
          reTitle, relativeBindDroneYes, tvDroneSn, tvFaaId, tvRegAircraft, tvResetYes, tvTitle);
    }
    // Maps the leftover ID to its resource name, such as package:id/tv_title, so the exception
    // message shows the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
