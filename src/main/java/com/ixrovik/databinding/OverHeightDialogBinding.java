/*
 * Binds the over_height_dialog layout to typed fields: an ImageView, a LinearLayout, three
 * RelativeLayout containers, three TextViews and the root itself. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing root to bind. Both paths end
 * in bind, which checks the eight ID-based children one by one. It then builds the binding through
 * the private constructor, or throws naming the first child it could not find.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

/**
 * A view binding for the <code>R.layout.over_height_dialog</code> layout.
 */
public final class OverHeightDialogBinding
    implements ViewBinding {
  /**
   * The root RelativeLayout; also exposed as lyOverHomeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOverHeightTips;

  @NonNull
  public final LinearLayout linearOverNoYes;

  /**
   * Same object as rootView: bind sets it from the cast root, not from an ID search.
   */
  @NonNull
  public final RelativeLayout lyOverHomeLayout;

  @NonNull
  public final RelativeLayout relativeOverResetNo;

  @NonNull
  public final RelativeLayout relativeOverResetYes;

  @NonNull
  public final RelativeLayout relativeOverSettingTop;

  @NonNull
  public final TextView tvMainOverConnectYes;

  @NonNull
  public final TextView tvMainOverConnetContext;

  @NonNull
  public final TextView tvOverResetNo;

  /**
   * Private, so callers cannot build a binding with missing views; bind is the only route.
   */
  private OverHeightDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOverHeightTips, @NonNull LinearLayout linearOverNoYes,
      @NonNull RelativeLayout lyOverHomeLayout, @NonNull RelativeLayout relativeOverResetNo,
      @NonNull RelativeLayout relativeOverResetYes,
      @NonNull RelativeLayout relativeOverSettingTop,
      @NonNull TextView tvMainOverConnectYes, @NonNull TextView tvMainOverConnetContext,
      @NonNull TextView tvOverResetNo) {
    this.rootView = rootView;
    this.ivOverHeightTips = ivOverHeightTips;
    this.linearOverNoYes = linearOverNoYes;
    this.lyOverHomeLayout = lyOverHomeLayout;
    this.relativeOverResetNo = relativeOverResetNo;
    this.relativeOverResetYes = relativeOverResetYes;
    this.relativeOverSettingTop = relativeOverSettingTop;
    this.tvMainOverConnectYes = tvMainOverConnectYes;
    this.tvMainOverConnetContext = tvMainOverConnetContext;
    this.tvOverResetNo = tvOverResetNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverHeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverHeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only uses parent for layout params. The
    // explicit addView call does the attaching, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.over_height_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverHeightDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order starting with iv_over_height_tips. If, say, the first two are
    // present and relative_over_reset_no is absent, id holds that ID when the break reaches the
    // error path.
    missingId: {
      id = R.id.iv_over_height_tips;
      // The generic lookup casts its result to ImageView on assignment; a different view type
      // under this ID throws ClassCastException.
      ImageView ivOverHeightTips = ViewBindings.findChildViewById(rootView, id);
      if (ivOverHeightTips == null) {
        break missingId;
      }

      id = R.id.linear_over_no_yes;
      LinearLayout linearOverNoYes = ViewBindings.findChildViewById(rootView, id);
      if (linearOverNoYes == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout lyOverHomeLayout = (RelativeLayout) rootView;

      id = R.id.relative_over_reset_no;
      RelativeLayout relativeOverResetNo = ViewBindings.findChildViewById(rootView, id);
      if (relativeOverResetNo == null) {
        break missingId;
      }

      id = R.id.relative_over_reset_yes;
      RelativeLayout relativeOverResetYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeOverResetYes == null) {
        break missingId;
      }

      id = R.id.relative_over_setting_top;
      RelativeLayout relativeOverSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeOverSettingTop == null) {
        break missingId;
      }

      id = R.id.tv_main_over_connect_yes;
      TextView tvMainOverConnectYes = ViewBindings.findChildViewById(rootView, id);
      if (tvMainOverConnectYes == null) {
        break missingId;
      }

      id = R.id.tv_main_over_connet_context;
      TextView tvMainOverConnetContext = ViewBindings.findChildViewById(rootView, id);
      if (tvMainOverConnetContext == null) {
        break missingId;
      }

      id = R.id.tv_over_reset_no;
      TextView tvOverResetNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOverResetNo == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as lyOverHomeLayout, so both fields share
      // one view.
      return new OverHeightDialogBinding((RelativeLayout) rootView, ivOverHeightTips,
          linearOverNoYes, lyOverHomeLayout, relativeOverResetNo, relativeOverResetYes,
          relativeOverSettingTop, tvMainOverConnectYes, tvMainOverConnetContext, tvOverResetNo);
    }
    // Resolves the failing ID to its resource name so the thrown message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
