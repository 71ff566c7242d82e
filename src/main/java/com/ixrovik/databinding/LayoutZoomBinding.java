/*
 * Binds the views of the layout_zoom layout to typed fields so callers reach them without repeated
 * id lookups. Either inflate overload produces a view tree and hands it to bind. bind looks up
 * each required child in a fixed order, fails on the first one absent, and otherwise builds an
 * immutable holder whose fields reference the live views. layoutZoomBtn is not looked up but is
 * the root itself, so it and getRoot return the same LinearLayout.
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
import com.ixrovik.activity.customview.VerticalZoomSeekBar;

public final class LayoutZoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainZoomBg;

  @NonNull
  public final LinearLayout layoutZoomBtn;

  @NonNull
  public final RelativeLayout reMainZoomBg;

  @NonNull
  public final RelativeLayout relMainZoomBg;

  @NonNull
  public final VerticalZoomSeekBar seekZoomBtn;

  @NonNull
  public final TextView tvMainZoomBg;

  @NonNull
  public final TextView tvMainZoomBgX;

  @NonNull
  public final TextView tvMainZoomBgZ;

  @NonNull
  public final TextView tvMainZoomCount;

  @NonNull
  public final TextView tvZoomAdapter;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor only stores references and does no checking of its own.
   */
  private LayoutZoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMainZoomBg,
      @NonNull LinearLayout layoutZoomBtn, @NonNull RelativeLayout reMainZoomBg,
      @NonNull RelativeLayout relMainZoomBg, @NonNull VerticalZoomSeekBar seekZoomBtn,
      @NonNull TextView tvMainZoomBg, @NonNull TextView tvMainZoomBgX,
      @NonNull TextView tvMainZoomBgZ, @NonNull TextView tvMainZoomCount,
      @NonNull TextView tvZoomAdapter) {
    this.rootView = rootView;
    this.ivMainZoomBg = ivMainZoomBg;
    this.layoutZoomBtn = layoutZoomBtn;
    this.reMainZoomBg = reMainZoomBg;
    this.relMainZoomBg = relMainZoomBg;
    this.seekZoomBtn = seekZoomBtn;
    this.tvMainZoomBg = tvMainZoomBg;
    this.tvMainZoomBgX = tvMainZoomBgX;
    this.tvMainZoomBgZ = tvMainZoomBgZ;
    this.tvMainZoomCount = tvMainZoomCount;
    this.tvZoomAdapter = tvZoomAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root in a
   * container itself.
   */
  @NonNull
  public static LayoutZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root from it. The attach
    // flag is always false, so attaching happens below under this method's control; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit: each missing view breaks out with id still
    // holding the id that failed, and only full success returns from inside.
    missingId: {
      id = R.id.iv_main_zoom_bg;
      ImageView ivMainZoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainZoomBg == null) {
        break missingId;
      }

      // The root doubles as layoutZoomBtn with no lookup, so this cast throws ClassCastException
      // if the root is not a LinearLayout, before the remaining children are checked.
      LinearLayout layoutZoomBtn = (LinearLayout) rootView;

      id = R.id.re_main_zoom_bg;
      RelativeLayout reMainZoomBg = ViewBindings.findChildViewById(rootView, id);
      if (reMainZoomBg == null) {
        break missingId;
      }

      id = R.id.rel_main_zoom_bg;
      RelativeLayout relMainZoomBg = ViewBindings.findChildViewById(rootView, id);
      if (relMainZoomBg == null) {
        break missingId;
      }

      id = R.id.seek_zoom_btn;
      VerticalZoomSeekBar seekZoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (seekZoomBtn == null) {
        break missingId;
      }

      id = R.id.tv_main_zoom_bg;
      TextView tvMainZoomBg = ViewBindings.findChildViewById(rootView, id);
      if (tvMainZoomBg == null) {
        break missingId;
      }

      id = R.id.tv_main_zoom_bg_x;
      TextView tvMainZoomBgX = ViewBindings.findChildViewById(rootView, id);
      if (tvMainZoomBgX == null) {
        break missingId;
      }

      id = R.id.tv_main_zoom_bg_z;
      TextView tvMainZoomBgZ = ViewBindings.findChildViewById(rootView, id);
      if (tvMainZoomBgZ == null) {
        break missingId;
      }

      id = R.id.tv_main_zoom_count;
      TextView tvMainZoomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainZoomCount == null) {
        break missingId;
      }

      id = R.id.tv_zoom_adapter;
      TextView tvZoomAdapter = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomAdapter == null) {
        break missingId;
      }

      // The same cast already succeeded above, so it cannot fail here.
      return new LayoutZoomBinding((LinearLayout) rootView, ivMainZoomBg, layoutZoomBtn,
          reMainZoomBg, relMainZoomBg, seekZoomBtn, tvMainZoomBg, tvMainZoomBgX, tvMainZoomBgZ,
          tvMainZoomCount, tvZoomAdapter);
    }
    // Reached only after a break. For example, if every view before seek_zoom_btn exists but that
    // one is absent, id is R.id.seek_zoom_btn and the message carries its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing and a mismatch between layout and
    // binding surfaces at bind time, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
