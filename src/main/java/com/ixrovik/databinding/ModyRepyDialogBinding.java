/*
 * Wraps the view tree inflated from R.layout.mody_repy_dialog and exposes its required child views
 * as final fields. Both inflate methods build the tree and pass its root to bind, which looks up
 * each child id in a fixed order and only then calls the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. Either bind sets every field, or it throws before
 * any instance exists, so a live binding never holds a null view.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class ModyRepyDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind assigns this and lyHomeLayout from the same rootView argument, so
   * both refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtMainModifyPassword;

  @NonNull
  public final RelativeLayout lineResetContext;

  @NonNull
  public final LinearLayout linearOk;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout lyHomeLayout;

  @NonNull
  public final RelativeLayout reResetContext;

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

  @NonNull
  public final TextView tvSettingWord;

  /**
   * Private, so instances come only from bind once every view is found. The arguments are
   * positional and several share a type, so the call in bind must keep this order or views land in
   * the wrong fields with no compile error.
   */
  private ModyRepyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtMainModifyPassword, @NonNull RelativeLayout lineResetContext,
      @NonNull LinearLayout linearOk, @NonNull RelativeLayout lyHomeLayout,
      @NonNull RelativeLayout reResetContext, @NonNull RelativeLayout relativeResetNo,
      @NonNull RelativeLayout relativeResetYes, @NonNull RelativeLayout relativeSettingTop,
      @NonNull TextView tvResetContext, @NonNull TextView tvResetNo, @NonNull TextView tvResetYes,
      @NonNull TextView tvSettingWord) {
    this.rootView = rootView;
    this.edtMainModifyPassword = edtMainModifyPassword;
    this.lineResetContext = lineResetContext;
    this.linearOk = linearOk;
    this.lyHomeLayout = lyHomeLayout;
    this.reResetContext = reResetContext;
    this.relativeResetNo = relativeResetNo;
    this.relativeResetYes = relativeResetYes;
    this.relativeSettingTop = relativeSettingTop;
    this.tvResetContext = tvResetContext;
    this.tvResetNo = tvResetNo;
    this.tvResetYes = tvResetYes;
    this.tvSettingWord = tvSettingWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModyRepyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModyRepyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params for the
    // root; the view is added by hand below.
    View root = inflater.inflate(R.layout.mody_repy_dialog, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first missing one, so only that id is reported.
   * For example, if tv_reset_no and tv_reset_yes are both absent, the exception names tv_reset_no.
   */
  @NonNull
  public static ModyRepyDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.edt_main_modify_password;
      // findChildViewById returns null when no view below the root has this id. A view of another
      // class under the id throws ClassCastException on this assignment instead.
      EditText edtMainModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtMainModifyPassword == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout root is not a RelativeLayout; the constructor call
      // below casts rootView the same way.
      RelativeLayout lyHomeLayout = (RelativeLayout) rootView;

      id = R.id.re_reset_context;
      RelativeLayout reResetContext = ViewBindings.findChildViewById(rootView, id);
      if (reResetContext == null) {
        break missingId;
      }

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

      id = R.id.tv_setting_word;
      TextView tvSettingWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWord == null) {
        break missingId;
      }

      return new ModyRepyDialogBinding((RelativeLayout) rootView, edtMainModifyPassword,
          lineResetContext, linearOk, lyHomeLayout, reResetContext, relativeResetNo, relativeResetYes,
          relativeSettingTop, tvResetContext, tvResetNo, tvResetYes, tvSettingWord);
    }
    // Reached only through a break, so id still holds the resource that was not found.
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
