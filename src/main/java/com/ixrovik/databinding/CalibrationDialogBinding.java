/*
 * Binds the calibration_dialog layout. The RelativeLayout root holds an ImageView ivCX, TextViews
 * ivCXCon and ivCXTitle, and a RelativeLayout reCX. bind finds the four children in a set order
 * and reuses the root as lyCalibrationLayout. It returns an immutable binding only if every child
 * is present, and otherwise throws, naming the missing ID. Both inflate overloads end in bind.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class CalibrationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCX;

  /**
   * Typed as TextView; bind fills it from the view with ID iv_c_x_con.
   */
  @NonNull
  public final TextView ivCXCon;

  @NonNull
  public final TextView ivCXTitle;

  @NonNull
  public final RelativeLayout lyCalibrationLayout;

  @NonNull
  public final RelativeLayout reCX;

  private CalibrationDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCX,
      @NonNull TextView ivCXCon, @NonNull TextView ivCXTitle,
      @NonNull RelativeLayout lyCalibrationLayout, @NonNull RelativeLayout reCX) {
    this.rootView = rootView;
    this.ivCX = ivCX;
    this.ivCXCon = ivCXCon;
    this.ivCXTitle = ivCXTitle;
    this.lyCalibrationLayout = lyCalibrationLayout;
    this.reCX = reCX;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalibrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; parent only shapes the root's layout parameters, and addView
   * does the attaching, so a true flag needs a non-null parent.
   */
  @NonNull
  public static CalibrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calibration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalibrationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_c_x, iv_c_x_con, iv_c_x_title, re_c_x. id always names the last
    // one tried, so if iv_c_x_title is absent the first two succeed and re_c_x is never looked up.
    missingId: {
      id = R.id.iv_c_x;
      ImageView ivCX = ViewBindings.findChildViewById(rootView, id);
      if (ivCX == null) {
        break missingId;
      }

      id = R.id.iv_c_x_con;
      TextView ivCXCon = ViewBindings.findChildViewById(rootView, id);
      if (ivCXCon == null) {
        break missingId;
      }

      id = R.id.iv_c_x_title;
      TextView ivCXTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCXTitle == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not changed and this step cannot break out.
      RelativeLayout lyCalibrationLayout = (RelativeLayout) rootView;

      id = R.id.re_c_x;
      RelativeLayout reCX = ViewBindings.findChildViewById(rootView, id);
      if (reCX == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView must be a RelativeLayout for the
      // casts here.
      return new CalibrationDialogBinding((RelativeLayout) rootView, ivCX, ivCXCon, ivCXTitle,
          lyCalibrationLayout, reCX);
    }
    // The message names whichever ID id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
