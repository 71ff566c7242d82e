/*
 * Binds the not_taken_off_tips_dialog layout to typed fields: the root, a LinearLayout row, three
 * RelativeLayout containers and four TextViews. inflate creates the tree from the layout resource
 * and always ends in bind. bind looks each child up by ID in a fixed order and stops at the first
 * absent one, throwing with that view's resource name. The constructor runs only after all eight
 * lookups succeed, so no public field is ever null.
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
 * A view binding for the <code>R.layout.not_taken_off_tips_dialog</code> layout.
 */
public final class NotTakenOffTipsDialogBinding
    implements ViewBinding {
  /**
   * Returned by getRoot(); lyHomeLayout points at this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearNoYes;

  /**
   * Filled from the root cast in bind rather than from an ID lookup, so it adds no check of its
   * own.
   */
  @NonNull
  public final RelativeLayout lyHomeLayout;

  @NonNull
  public final RelativeLayout relativeTakeOffNo;

  @NonNull
  public final RelativeLayout relativeTakeOffTop;

  @NonNull
  public final RelativeLayout relativeTakeOffYes;

  @NonNull
  public final TextView tvTakeOffContext;

  @NonNull
  public final TextView tvTakeOffNo;

  @NonNull
  public final TextView tvTakeOffTips;

  @NonNull
  public final TextView tvTakeOffYes;

  /**
   * Private: only bind calls this, with every argument already checked for null.
   */
  private NotTakenOffTipsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearNoYes, @NonNull RelativeLayout lyHomeLayout,
      @NonNull RelativeLayout relativeTakeOffNo, @NonNull RelativeLayout relativeTakeOffTop,
      @NonNull RelativeLayout relativeTakeOffYes, @NonNull TextView tvTakeOffContext,
      @NonNull TextView tvTakeOffNo, @NonNull TextView tvTakeOffTips,
      @NonNull TextView tvTakeOffYes) {
    this.rootView = rootView;
    this.linearNoYes = linearNoYes;
    this.lyHomeLayout = lyHomeLayout;
    this.relativeTakeOffNo = relativeTakeOffNo;
    this.relativeTakeOffTop = relativeTakeOffTop;
    this.relativeTakeOffYes = relativeTakeOffYes;
    this.tvTakeOffContext = tvTakeOffContext;
    this.tvTakeOffNo = tvTakeOffNo;
    this.tvTakeOffTips = tvTakeOffTips;
    this.tvTakeOffYes = tvTakeOffYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotTakenOffTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotTakenOffTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives parent-appropriate layout
    // params. addView below then attaches it only on request. Calling with attachToParent true and
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.not_taken_off_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotTakenOffTipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into a jump to the shared error path. Because
    // id is updated before each search, id still holds the failing ID after the jump.
    missingId: {
      id = R.id.linear_no_yes;
      LinearLayout linearNoYes = ViewBindings.findChildViewById(rootView, id);
      if (linearNoYes == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException
      // here.
      RelativeLayout lyHomeLayout = (RelativeLayout) rootView;

      id = R.id.relative_take_off_no;
      RelativeLayout relativeTakeOffNo = ViewBindings.findChildViewById(rootView, id);
      if (relativeTakeOffNo == null) {
        break missingId;
      }

      id = R.id.relative_take_off_top;
      RelativeLayout relativeTakeOffTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTakeOffTop == null) {
        break missingId;
      }

      id = R.id.relative_take_off_yes;
      RelativeLayout relativeTakeOffYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeTakeOffYes == null) {
        break missingId;
      }

      id = R.id.tv_take_off_context;
      // findChildViewById is generic, so assigning to TextView casts the result; a view of another
      // type under this ID throws ClassCastException instead of returning null.
      TextView tvTakeOffContext = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOffContext == null) {
        break missingId;
      }

      id = R.id.tv_take_off_no;
      TextView tvTakeOffNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOffNo == null) {
        break missingId;
      }

      id = R.id.tv_take_off_tips;
      TextView tvTakeOffTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOffTips == null) {
        break missingId;
      }

      id = R.id.tv_take_off_yes;
      TextView tvTakeOffYes = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOffYes == null) {
        break missingId;
      }

      return new NotTakenOffTipsDialogBinding((RelativeLayout) rootView, linearNoYes, lyHomeLayout,
          relativeTakeOffNo, relativeTakeOffTop, relativeTakeOffYes, tvTakeOffContext, tvTakeOffNo,
          tvTakeOffTips, tvTakeOffYes);
    }
    // Looks up the entry name for the ID left in id, for example package:id/tv_take_off_tips, and
    // reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
