/*
 * Gives typed access to the views of the delay_btn layout, whose root is a LinearLayout. Both
 * inflate methods build the tree and hand its root to bind, which is the only place an instance is
 * created. bind looks up eight child IDs in a fixed order and throws at the first one that is
 * absent. It constructs the binding only when all eight are found.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class DelayBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout layoutRightDelayBtn;

  @NonNull
  public final RelativeLayout mainDelayOk;

  @NonNull
  public final RelativeLayout reMainDelayBg;

  @NonNull
  public final RelativeLayout relMainDelayBg;

  @NonNull
  public final SeekBar sbSetDelay;

  @NonNull
  public final TextView tvMainDelayBg;

  @NonNull
  public final TextView tvMainDelayBgX;

  @NonNull
  public final TextView tvMainDelayBgZ;

  @NonNull
  public final TextView tvMainDelayOk;

  private DelayBtnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRightDelayBtn, @NonNull RelativeLayout mainDelayOk,
      @NonNull RelativeLayout reMainDelayBg, @NonNull RelativeLayout relMainDelayBg,
      @NonNull SeekBar sbSetDelay, @NonNull TextView tvMainDelayBg, @NonNull TextView tvMainDelayBgX,
      @NonNull TextView tvMainDelayBgZ, @NonNull TextView tvMainDelayOk) {
    this.rootView = rootView;
    this.layoutRightDelayBtn = layoutRightDelayBtn;
    this.mainDelayOk = mainDelayOk;
    this.reMainDelayBg = reMainDelayBg;
    this.relMainDelayBg = relMainDelayBg;
    this.sbSetDelay = sbSetDelay;
    this.tvMainDelayBg = tvMainDelayBg;
    this.tvMainDelayBgX = tvMainDelayBgX;
    this.tvMainDelayBgZ = tvMainDelayBgZ;
    this.tvMainDelayOk = tvMainDelayOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's own root; a non-null parent only
    // supplies its layout params, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.delay_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayBtnBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the ID of the missing view.
    LinearLayout layoutRightDelayBtn = (LinearLayout) rootView;

    // The root is already cast to LinearLayout above, so a root of another type fails with
    // ClassCastException before any lookup runs.
    int id;
    // The label can share its name with the String declared after the block because Java keeps
    // labels in a separate namespace.
    missingId: {
      id = R.id.main_delay_ok;
      RelativeLayout mainDelayOk = ViewBindings.findChildViewById(rootView, id);
      if (mainDelayOk == null) {
        break missingId;
      }

      id = R.id.re_main_delay_bg;
      RelativeLayout reMainDelayBg = ViewBindings.findChildViewById(rootView, id);
      if (reMainDelayBg == null) {
        break missingId;
      }

      id = R.id.rel_main_delay_bg;
      RelativeLayout relMainDelayBg = ViewBindings.findChildViewById(rootView, id);
      if (relMainDelayBg == null) {
        break missingId;
      }

      // Example: if the three RelativeLayouts are found but this SeekBar is not, id stays
      // R.id.sb_set_delay and the four TextView IDs are never looked up.
      id = R.id.sb_set_delay;
      SeekBar sbSetDelay = ViewBindings.findChildViewById(rootView, id);
      if (sbSetDelay == null) {
        break missingId;
      }

      id = R.id.tv_main_delay_bg;
      TextView tvMainDelayBg = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDelayBg == null) {
        break missingId;
      }

      id = R.id.tv_main_delay_bg_x;
      TextView tvMainDelayBgX = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDelayBgX == null) {
        break missingId;
      }

      id = R.id.tv_main_delay_bg_z;
      TextView tvMainDelayBgZ = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDelayBgZ == null) {
        break missingId;
      }

      id = R.id.tv_main_delay_ok;
      TextView tvMainDelayOk = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDelayOk == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root goes in twice, once as rootView and
      // once as layoutRightDelayBtn.
      return new DelayBtnBinding((LinearLayout) rootView, layoutRightDelayBtn, mainDelayOk,
          reMainDelayBg, relMainDelayBg, sbSetDelay, tvMainDelayBg, tvMainDelayBgX, tvMainDelayBgZ,
          tvMainDelayOk);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view as the layout resource does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
