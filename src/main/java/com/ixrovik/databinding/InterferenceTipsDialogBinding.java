/*
 * Inflates or binds the interference_tips_dialog layout and exposes its RelativeLayout root plus
 * five child views through final fields. Every path ends in bind, which checks the five ids in
 * declaration order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException carrying the missing resource name.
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
 * A private constructor leaves bind as the only factory, so callers never see a partially filled
 * binding.
 */
public final class InterferenceTipsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearInterferenceNoYes;

  @NonNull
  public final RelativeLayout relativeInterferenceTop;

  @NonNull
  public final RelativeLayout relativeInterferenceYes;

  @NonNull
  public final TextView tvInterferenceContext;

  @NonNull
  public final TextView tvInterferenceYes;

  private InterferenceTipsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearInterferenceNoYes,
      @NonNull RelativeLayout relativeInterferenceTop,
      @NonNull RelativeLayout relativeInterferenceYes, @NonNull TextView tvInterferenceContext,
      @NonNull TextView tvInterferenceYes) {
    this.rootView = rootView;
    this.linearInterferenceNoYes = linearInterferenceNoYes;
    this.relativeInterferenceTop = relativeInterferenceTop;
    this.relativeInterferenceYes = relativeInterferenceYes;
    this.tvInterferenceContext = tvInterferenceContext;
    this.tvInterferenceYes = tvInterferenceYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static InterferenceTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterferenceTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching through inflate
    // would make it return the parent instead of the layout root, which bind needs.
    View root = inflater.inflate(R.layout.interference_tips_dialog, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterferenceTipsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, if relative_interference_yes is missing, linear_interference_no_yes and
    // relative_interference_top are found, id stays at R.id.relative_interference_yes, and
    // tv_interference_context is never searched.
    missingId: {
      id = R.id.linear_interference_no_yes;
      LinearLayout linearInterferenceNoYes = ViewBindings.findChildViewById(rootView, id);
      if (linearInterferenceNoYes == null) {
        break missingId;
      }

      id = R.id.relative_interference_top;
      RelativeLayout relativeInterferenceTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeInterferenceTop == null) {
        break missingId;
      }

      id = R.id.relative_interference_yes;
      RelativeLayout relativeInterferenceYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeInterferenceYes == null) {
        break missingId;
      }

      id = R.id.tv_interference_context;
      TextView tvInterferenceContext = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceContext == null) {
        break missingId;
      }

      id = R.id.tv_interference_yes;
      TextView tvInterferenceYes = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceYes == null) {
        break missingId;
      }

      // The root cast can only fail here, after every child is found, and throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new InterferenceTipsDialogBinding((RelativeLayout) rootView, linearInterferenceNoYes,
          relativeInterferenceTop, relativeInterferenceYes, tvInterferenceContext,
          tvInterferenceYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
