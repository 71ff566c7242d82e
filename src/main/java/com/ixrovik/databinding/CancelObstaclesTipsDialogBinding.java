/*
 * Binds the cancel_obstacles_tips_dialog view tree. It has a RelativeLayout root, a LinearLayout
 * linearNoYes, three RelativeLayout containers and three TextViews. bind checks seven child IDs in
 * a fixed order and uses the root itself as lyHomeLayout. It either returns a binding with every
 * final field set or throws a NullPointerException built from the first missing ID's resource
 * name. Both inflate overloads only inflate the layout, optionally attach it, and delegate to
 * bind.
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

public final class CancelObstaclesTipsDialogBinding implements ViewBinding {
  /**
   * Same object as lyHomeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearNoYes;

  @NonNull
  public final RelativeLayout lyHomeLayout;

  @NonNull
  public final RelativeLayout relativeResetNo;

  @NonNull
  public final RelativeLayout relativeResetYes;

  @NonNull
  public final RelativeLayout relativeSettingTop;

  @NonNull
  public final TextView tvResetContext;

  @NonNull
  public final TextView tvResetNo;

  @NonNull
  public final TextView tvResetYes;

  private CancelObstaclesTipsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearNoYes, @NonNull RelativeLayout lyHomeLayout,
      @NonNull RelativeLayout relativeResetNo, @NonNull RelativeLayout relativeResetYes,
      @NonNull RelativeLayout relativeSettingTop, @NonNull TextView tvResetContext,
      @NonNull TextView tvResetNo, @NonNull TextView tvResetYes) {
    this.rootView = rootView;
    this.linearNoYes = linearNoYes;
    this.lyHomeLayout = lyHomeLayout;
    this.relativeResetNo = relativeResetNo;
    this.relativeResetYes = relativeResetYes;
    this.relativeSettingTop = relativeSettingTop;
    this.tvResetContext = tvResetContext;
    this.tvResetNo = tvResetNo;
    this.tvResetYes = tvResetYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no container layout parameters.
   */
  @NonNull
  public static CancelObstaclesTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never done by LayoutInflater; addView below runs only for a true attachToParent
   * and then needs a non-null parent.
   */
  @NonNull
  public static CancelObstaclesTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_obstacles_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since both lyHomeLayout and the root field come from
   * casting it.
   */
  @NonNull
  public static CancelObstaclesTipsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so at a break it holds exactly the ID that was not
    // found. Example: if relative_setting_top is missing, linear_no_yes, relative_reset_no and
    // relative_reset_yes are found, id becomes R.id.relative_setting_top, and the three TextView
    // lookups never run.
    missingId: {
      id = R.id.linear_no_yes;
      LinearLayout linearNoYes = ViewBindings.findChildViewById(rootView, id);
      if (linearNoYes == null) {
        break missingId;
      }

      // No lookup is needed because the root fills this field, so id keeps R.id.linear_no_yes and
      // nothing can be missing here.
      RelativeLayout lyHomeLayout = (RelativeLayout) rootView;

      id = R.id.relative_reset_no;
      RelativeLayout relativeResetNo = ViewBindings.findChildViewById(rootView, id);
      if (relativeResetNo == null) {
        break missingId;
      }

      id = R.id.relative_reset_yes;
      RelativeLayout relativeResetYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeResetYes == null) {
        break missingId;
      }

      id = R.id.relative_setting_top;
      RelativeLayout relativeSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeSettingTop == null) {
        break missingId;
      }

      id = R.id.tv_reset_context;
      TextView tvResetContext = ViewBindings.findChildViewById(rootView, id);
      if (tvResetContext == null) {
        break missingId;
      }

      id = R.id.tv_reset_no;
      TextView tvResetNo = ViewBindings.findChildViewById(rootView, id);
      if (tvResetNo == null) {
        break missingId;
      }

      id = R.id.tv_reset_yes;
      TextView tvResetYes = ViewBindings.findChildViewById(rootView, id);
      if (tvResetYes == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null views.
      return new CancelObstaclesTipsDialogBinding((RelativeLayout) rootView, linearNoYes,
          lyHomeLayout, relativeResetNo, relativeResetYes, relativeSettingTop, tvResetContext,
          tvResetNo, tvResetYes);
    }
    // getResourceName yields the "package:type/entry" name of the missing ID, which is appended to
    // the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
