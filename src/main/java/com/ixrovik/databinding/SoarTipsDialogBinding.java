/*
 * Gives typed references to the views of the soar_tips_dialog layout. inflate builds the tree from
 * the layout resource and passes its root to bind. bind finds each of the ten children by id,
 * stops at the first one that is absent and throws, and otherwise builds the binding through the
 * private constructor. Every public field of a returned binding therefore points at a real view
 * under the RelativeLayout that getRoot returns.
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
 * All fields are final and set once, so later changes to the view tree are not reflected in this
 * object.
 */
public final class SoarTipsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lineResetContext;

  @NonNull
  public final LinearLayout linearOk;

  @NonNull
  public final RelativeLayout reResetContext;

  @NonNull
  public final RelativeLayout relativeSoarNo;

  @NonNull
  public final RelativeLayout relativeSoarTips;

  @NonNull
  public final RelativeLayout relativeSoarYes;

  @NonNull
  public final TextView tvSoarContext;

  @NonNull
  public final TextView tvSoarNo;

  @NonNull
  public final TextView tvSoarTipsTitle;

  @NonNull
  public final TextView tvSoarYes;

  /**
   * Parameter order must match bind's call exactly. Several neighbouring parameters are
   * RelativeLayouts or TextViews, so swapping two of them would compile but would bind the wrong
   * view.
   */
  private SoarTipsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lineResetContext, @NonNull LinearLayout linearOk,
      @NonNull RelativeLayout reResetContext, @NonNull RelativeLayout relativeSoarNo,
      @NonNull RelativeLayout relativeSoarTips, @NonNull RelativeLayout relativeSoarYes,
      @NonNull TextView tvSoarContext, @NonNull TextView tvSoarNo, @NonNull TextView tvSoarTipsTitle,
      @NonNull TextView tvSoarYes) {
    this.rootView = rootView;
    this.lineResetContext = lineResetContext;
    this.linearOk = linearOk;
    this.reResetContext = reResetContext;
    this.relativeSoarNo = relativeSoarNo;
    this.relativeSoarTips = relativeSoarTips;
    this.relativeSoarYes = relativeSoarYes;
    this.tvSoarContext = tvSoarContext;
    this.tvSoarNo = tvSoarNo;
    this.tvSoarTipsTitle = tvSoarTipsTitle;
    this.tvSoarYes = tvSoarYes;
  }

  /**
   * Returns the root passed to bind, cast to RelativeLayout; it is the container of every public
   * view field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout parameters for the root from a container.
   */
  @NonNull
  public static SoarTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it returns the layout root itself; when attachment
   * is wanted, addView does it here. attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static SoarTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.soar_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each id in turn. The first null result breaks out of the labeled
   * block to the error path, so only the first missing view is named.
   */
  @NonNull
  public static SoarTipsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search so that, on a break, it still holds the id of the view
      // that was not found.
      id = R.id.line_reset_context;
      RelativeLayout lineResetContext = ViewBindings.findChildViewById(rootView, id);
      if (lineResetContext == null) {
        break missingId;
      }

      id = R.id.linear_ok;
      LinearLayout linearOk = ViewBindings.findChildViewById(rootView, id);
      if (linearOk == null) {
        break missingId;
      }

      id = R.id.re_reset_context;
      RelativeLayout reResetContext = ViewBindings.findChildViewById(rootView, id);
      if (reResetContext == null) {
        break missingId;
      }

      id = R.id.relative_soar_no;
      RelativeLayout relativeSoarNo = ViewBindings.findChildViewById(rootView, id);
      if (relativeSoarNo == null) {
        break missingId;
      }

      id = R.id.relative_soar_tips;
      RelativeLayout relativeSoarTips = ViewBindings.findChildViewById(rootView, id);
      if (relativeSoarTips == null) {
        break missingId;
      }

      id = R.id.relative_soar_yes;
      RelativeLayout relativeSoarYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeSoarYes == null) {
        break missingId;
      }

      id = R.id.tv_soar_context;
      TextView tvSoarContext = ViewBindings.findChildViewById(rootView, id);
      if (tvSoarContext == null) {
        break missingId;
      }

      id = R.id.tv_soar_no;
      TextView tvSoarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSoarNo == null) {
        break missingId;
      }

      id = R.id.tv_soar_tips_title;
      TextView tvSoarTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoarTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_soar_yes;
      TextView tvSoarYes = ViewBindings.findChildViewById(rootView, id);
      if (tvSoarYes == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed, so a root of the wrong
      // type fails here with ClassCastException rather than with the missing-view message.
      return new SoarTipsDialogBinding((RelativeLayout) rootView, lineResetContext, linearOk,
          reResetContext, relativeSoarNo, relativeSoarTips, relativeSoarYes, tvSoarContext, tvSoarNo,
          tvSoarTipsTitle, tvSoarYes);
    }
    // Converts the failed id into its package:type/entry resource name for a readable
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
