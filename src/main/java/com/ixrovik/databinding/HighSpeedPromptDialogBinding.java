/*
 * Turns the high_speed_prompt_dialog layout into an object holding typed, final references to its
 * root and eight child views. Both inflate overloads end in bind. bind looks the views up in a
 * fixed order and either returns a complete instance or throws, naming the first id it could not
 * find. Nothing is static or shared between instances.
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
 * Only bind can create an instance, since the constructor is private, so each public field always
 * holds a view that was actually found.
 */
public final class HighSpeedPromptDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearHighSeedTipsNoYes;

  @NonNull
  public final RelativeLayout relativeHighSeedTipsNo;

  @NonNull
  public final RelativeLayout relativeHighSeedTipsYes;

  @NonNull
  public final RelativeLayout relativeSettingTop;

  @NonNull
  public final TextView tvHighSeedTips;

  @NonNull
  public final TextView tvHighSeedTipsContext;

  @NonNull
  public final TextView tvHighSeedTipsNo;

  @NonNull
  public final TextView tvHighSeedTipsYes;

  private HighSpeedPromptDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearHighSeedTipsNoYes,
      @NonNull RelativeLayout relativeHighSeedTipsNo,
      @NonNull RelativeLayout relativeHighSeedTipsYes,
      @NonNull RelativeLayout relativeSettingTop, @NonNull TextView tvHighSeedTips,
      @NonNull TextView tvHighSeedTipsContext, @NonNull TextView tvHighSeedTipsNo,
      @NonNull TextView tvHighSeedTipsYes) {
    this.rootView = rootView;
    this.linearHighSeedTipsNoYes = linearHighSeedTipsNoYes;
    this.relativeHighSeedTipsNo = relativeHighSeedTipsNo;
    this.relativeHighSeedTipsYes = relativeHighSeedTipsYes;
    this.relativeSettingTop = relativeSettingTop;
    this.tvHighSeedTips = tvHighSeedTips;
    this.tvHighSeedTipsContext = tvHighSeedTipsContext;
    this.tvHighSeedTipsNo = tvHighSeedTipsNo;
    this.tvHighSeedTipsYes = tvHighSeedTipsYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached root: with a null parent the inflater has no parent type from
   * which to build the root's layout params.
   */
  @NonNull
  public static HighSpeedPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighSpeedPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the inflated root rather than
    // the parent. The parent still lets it build matching layout params, and attachment happens
    // through addView.
    View root = inflater.inflate(R.layout.high_speed_prompt_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighSpeedPromptDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Example: if tv_high_seed_tips is absent, the four lookups before it succeed, id holds
    // R.id.tv_high_seed_tips at the break, and the three views after it are never searched.
    missingId: {
      id = R.id.linear_high_seed_tips_no_yes;
      // A null result means the id was not found; the assignment also casts to LinearLayout, so a
      // view of another class with this id throws ClassCastException instead.
      LinearLayout linearHighSeedTipsNoYes = ViewBindings.findChildViewById(rootView, id);
      if (linearHighSeedTipsNoYes == null) {
        break missingId;
      }

      id = R.id.relative_high_seed_tips_no;
      RelativeLayout relativeHighSeedTipsNo = ViewBindings.findChildViewById(rootView, id);
      if (relativeHighSeedTipsNo == null) {
        break missingId;
      }

      id = R.id.relative_high_seed_tips_yes;
      RelativeLayout relativeHighSeedTipsYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeHighSeedTipsYes == null) {
        break missingId;
      }

      id = R.id.relative_setting_top;
      RelativeLayout relativeSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeSettingTop == null) {
        break missingId;
      }

      id = R.id.tv_high_seed_tips;
      TextView tvHighSeedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSeedTips == null) {
        break missingId;
      }

      id = R.id.tv_high_seed_tips_context;
      TextView tvHighSeedTipsContext = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSeedTipsContext == null) {
        break missingId;
      }

      id = R.id.tv_high_seed_tips_no;
      TextView tvHighSeedTipsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSeedTipsNo == null) {
        break missingId;
      }

      id = R.id.tv_high_seed_tips_yes;
      TextView tvHighSeedTipsYes = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSeedTipsYes == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new HighSpeedPromptDialogBinding((RelativeLayout) rootView, linearHighSeedTipsNoYes,
          relativeHighSeedTipsNo, relativeHighSeedTipsYes, relativeSettingTop, tvHighSeedTips,
          tvHighSeedTipsContext, tvHighSeedTipsNo, tvHighSeedTipsYes);
    }
    // Converts the numeric id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
