/*
 * Binds R.layout.setting_message to a holder of typed view references. inflate builds the layout,
 * adds it to a parent if asked, then passes its root to bind. bind finds each required view by id
 * in a fixed order. It then either constructs the holder with all of them or throws, naming the
 * first id it could not find. The holder's fields are final, so a binding never changes after
 * construction and instances share nothing.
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
 * Typed handles to the views of R.layout.setting_message, the information page of the settings
 * dialog: the version and serial-number lines and the nine Wi-Fi channel buttons with their
 * quality bars. Every field is non-null because bind throws before construction if a view is
 * missing.
 */
public final class SettingMessageBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out by getRoot; bind fills it by casting the view
   * it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImageViews bound to the iv_channel_* ids. Fields follow the text order of their id names, so
   * 149 to 165 come before 36 to 48. The constructor parameters and the lookups in bind follow the
   * same order.
   */
  @NonNull
  public final ImageView ivChannel149;

  @NonNull
  public final ImageView ivChannel153;

  @NonNull
  public final ImageView ivChannel157;

  @NonNull
  public final ImageView ivChannel161;

  @NonNull
  public final ImageView ivChannel165;

  @NonNull
  public final ImageView ivChannel36;

  @NonNull
  public final ImageView ivChannel40;

  @NonNull
  public final ImageView ivChannel44;

  @NonNull
  public final ImageView ivChannel48;

  /**
   * ImageViews bound to the iv_curve_* ids, one for each of the same nine numbers as the
   * iv_channel_* fields.
   */
  @NonNull
  public final ImageView ivCurve149;

  @NonNull
  public final ImageView ivCurve153;

  @NonNull
  public final ImageView ivCurve157;

  @NonNull
  public final ImageView ivCurve161;

  @NonNull
  public final ImageView ivCurve165;

  @NonNull
  public final ImageView ivCurve36;

  @NonNull
  public final ImageView ivCurve40;

  @NonNull
  public final ImageView ivCurve44;

  @NonNull
  public final ImageView ivCurve48;

  /**
   * LinearLayouts bound to the ll_channel_* ids, again one per channel number.
   */
  @NonNull
  public final LinearLayout llChannel149;

  @NonNull
  public final LinearLayout llChannel153;

  @NonNull
  public final LinearLayout llChannel157;

  @NonNull
  public final LinearLayout llChannel161;

  @NonNull
  public final LinearLayout llChannel165;

  @NonNull
  public final LinearLayout llChannel36;

  @NonNull
  public final LinearLayout llChannel40;

  @NonNull
  public final LinearLayout llChannel44;

  @NonNull
  public final LinearLayout llChannel48;

  /**
   * RelativeLayouts bound to re_channel_message, re_serial_adapter and re_serial_number, in that
   * order.
   */
  @NonNull
  public final RelativeLayout reChannelMessage;

  @NonNull
  public final RelativeLayout reSerialAdapter;

  @NonNull
  public final RelativeLayout reSerialNumber;

  /**
   * The only rl_curve_* view bound; the other channel numbers have an iv_curve_* ImageView but no
   * RelativeLayout field here.
   */
  @NonNull
  public final RelativeLayout rlCurve36;

  /**
   * TextViews bound to the tv_channel_* ids, one per channel number.
   */
  @NonNull
  public final TextView tvChannel149;

  @NonNull
  public final TextView tvChannel153;

  @NonNull
  public final TextView tvChannel157;

  @NonNull
  public final TextView tvChannel161;

  @NonNull
  public final TextView tvChannel165;

  @NonNull
  public final TextView tvChannel36;

  @NonNull
  public final TextView tvChannel40;

  @NonNull
  public final TextView tvChannel44;

  @NonNull
  public final TextView tvChannel48;

  /**
   * Five TextViews bound to tv_flight_serial_number, tv_image_serial_number, tv_image_version,
   * tv_remote_version and tv_rid_version; they are the last five lookups in bind.
   */
  @NonNull
  public final TextView tvFlightSerialNumber;

  @NonNull
  public final TextView tvImageSerialNumber;

  @NonNull
  public final TextView tvImageVersion;

  @NonNull
  public final TextView tvRemoteVersion;

  @NonNull
  public final TextView tvRidVersion;

  /**
   * Private and called only from bind, which passes the 46 arguments (root plus 45 views) in
   * exactly this order. A view added to the layout therefore needs a field, a parameter here and a
   * lookup in bind, all kept in step.
   */
  private SettingMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChannel149,
      @NonNull ImageView ivChannel153, @NonNull ImageView ivChannel157,
      @NonNull ImageView ivChannel161, @NonNull ImageView ivChannel165,
      @NonNull ImageView ivChannel36, @NonNull ImageView ivChannel40,
      @NonNull ImageView ivChannel44, @NonNull ImageView ivChannel48, @NonNull ImageView ivCurve149,
      @NonNull ImageView ivCurve153, @NonNull ImageView ivCurve157, @NonNull ImageView ivCurve161,
      @NonNull ImageView ivCurve165, @NonNull ImageView ivCurve36, @NonNull ImageView ivCurve40,
      @NonNull ImageView ivCurve44, @NonNull ImageView ivCurve48,
      @NonNull LinearLayout llChannel149, @NonNull LinearLayout llChannel153,
      @NonNull LinearLayout llChannel157, @NonNull LinearLayout llChannel161,
      @NonNull LinearLayout llChannel165, @NonNull LinearLayout llChannel36,
      @NonNull LinearLayout llChannel40, @NonNull LinearLayout llChannel44,
      @NonNull LinearLayout llChannel48, @NonNull RelativeLayout reChannelMessage,
      @NonNull RelativeLayout reSerialAdapter, @NonNull RelativeLayout reSerialNumber,
      @NonNull RelativeLayout rlCurve36, @NonNull TextView tvChannel149,
      @NonNull TextView tvChannel153, @NonNull TextView tvChannel157,
      @NonNull TextView tvChannel161, @NonNull TextView tvChannel165, @NonNull TextView tvChannel36,
      @NonNull TextView tvChannel40, @NonNull TextView tvChannel44, @NonNull TextView tvChannel48,
      @NonNull TextView tvFlightSerialNumber, @NonNull TextView tvImageSerialNumber,
      @NonNull TextView tvImageVersion, @NonNull TextView tvRemoteVersion,
      @NonNull TextView tvRidVersion) {
    // Only stores the references; nothing is checked here, because bind has already rejected any
    // lookup that came back null.
    this.rootView = rootView;
    this.ivChannel149 = ivChannel149;
    this.ivChannel153 = ivChannel153;
    this.ivChannel157 = ivChannel157;
    this.ivChannel161 = ivChannel161;
    this.ivChannel165 = ivChannel165;
    this.ivChannel36 = ivChannel36;
    this.ivChannel40 = ivChannel40;
    this.ivChannel44 = ivChannel44;
    this.ivChannel48 = ivChannel48;
    this.ivCurve149 = ivCurve149;
    this.ivCurve153 = ivCurve153;
    this.ivCurve157 = ivCurve157;
    this.ivCurve161 = ivCurve161;
    this.ivCurve165 = ivCurve165;
    this.ivCurve36 = ivCurve36;
    this.ivCurve40 = ivCurve40;
    this.ivCurve44 = ivCurve44;
    this.ivCurve48 = ivCurve48;
    this.llChannel149 = llChannel149;
    this.llChannel153 = llChannel153;
    this.llChannel157 = llChannel157;
    this.llChannel161 = llChannel161;
    this.llChannel165 = llChannel165;
    this.llChannel36 = llChannel36;
    this.llChannel40 = llChannel40;
    this.llChannel44 = llChannel44;
    this.llChannel48 = llChannel48;
    this.reChannelMessage = reChannelMessage;
    this.reSerialAdapter = reSerialAdapter;
    this.reSerialNumber = reSerialNumber;
    this.rlCurve36 = rlCurve36;
    this.tvChannel149 = tvChannel149;
    this.tvChannel153 = tvChannel153;
    this.tvChannel157 = tvChannel157;
    this.tvChannel161 = tvChannel161;
    this.tvChannel165 = tvChannel165;
    this.tvChannel36 = tvChannel36;
    this.tvChannel40 = tvChannel40;
    this.tvChannel44 = tvChannel44;
    this.tvChannel48 = tvChannel48;
    this.tvFlightSerialNumber = tvFlightSerialNumber;
    this.tvImageSerialNumber = tvImageSerialNumber;
    this.tvImageVersion = tvImageVersion;
    this.tvRemoteVersion = tvRemoteVersion;
    this.tvRidVersion = tvRidVersion;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams,
   * and the caller must add the root somewhere for it to be shown.
   */
  @NonNull
  public static SettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind, so a layout missing any of the 45 ids fails here with the
   * exception built at the end of bind.
   */
  @NonNull
  public static SettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's root. parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.setting_message, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, or addView throws
    // NullPointerException; with false the root comes back unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent by now, so a failing bind leaves
    // it added there.
    return bind(root);
  }

  /**
   * Checks every required id before constructing, so a binding either holds all 45 views or is
   * never made. Calling it on a view tree not inflated from setting_message fails on the first id
   * that tree lacks.
   */
  @NonNull
  public static SettingMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Every successful path returns from inside this block, so the code after it runs only after a
    // break. id is set before each lookup, so at that point it names the view just found missing.
    missingId: {
      id = R.id.iv_channel_149;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none of them has this id.
      ImageView ivChannel149 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel149 == null) {
        break missingId;
      }

      id = R.id.iv_channel_153;
      ImageView ivChannel153 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel153 == null) {
        break missingId;
      }

      id = R.id.iv_channel_157;
      ImageView ivChannel157 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel157 == null) {
        break missingId;
      }

      id = R.id.iv_channel_161;
      ImageView ivChannel161 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel161 == null) {
        break missingId;
      }

      id = R.id.iv_channel_165;
      ImageView ivChannel165 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel165 == null) {
        break missingId;
      }

      // Within each group, 36 to 48 are looked up after 149 to 165, following the text order of
      // the field names.
      id = R.id.iv_channel_36;
      ImageView ivChannel36 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel36 == null) {
        break missingId;
      }

      id = R.id.iv_channel_40;
      ImageView ivChannel40 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel40 == null) {
        break missingId;
      }

      id = R.id.iv_channel_44;
      ImageView ivChannel44 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel44 == null) {
        break missingId;
      }

      id = R.id.iv_channel_48;
      ImageView ivChannel48 = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel48 == null) {
        break missingId;
      }

      // The nine iv_curve_* lookups follow all nine iv_channel_* ones; the order only decides
      // which id is named when several are missing.
      id = R.id.iv_curve_149;
      ImageView ivCurve149 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve149 == null) {
        break missingId;
      }

      id = R.id.iv_curve_153;
      ImageView ivCurve153 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve153 == null) {
        break missingId;
      }

      id = R.id.iv_curve_157;
      ImageView ivCurve157 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve157 == null) {
        break missingId;
      }

      id = R.id.iv_curve_161;
      ImageView ivCurve161 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve161 == null) {
        break missingId;
      }

      id = R.id.iv_curve_165;
      ImageView ivCurve165 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve165 == null) {
        break missingId;
      }

      id = R.id.iv_curve_36;
      ImageView ivCurve36 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve36 == null) {
        break missingId;
      }

      id = R.id.iv_curve_40;
      ImageView ivCurve40 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve40 == null) {
        break missingId;
      }

      id = R.id.iv_curve_44;
      ImageView ivCurve44 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve44 == null) {
        break missingId;
      }

      id = R.id.iv_curve_48;
      ImageView ivCurve48 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve48 == null) {
        break missingId;
      }

      // The LinearLayouts are looked up only after all eighteen ImageViews have been found.
      id = R.id.ll_channel_149;
      LinearLayout llChannel149 = ViewBindings.findChildViewById(rootView, id);
      if (llChannel149 == null) {
        break missingId;
      }

      id = R.id.ll_channel_153;
      LinearLayout llChannel153 = ViewBindings.findChildViewById(rootView, id);
      if (llChannel153 == null) {
        break missingId;
      }

      id = R.id.ll_channel_157;
      LinearLayout llChannel157 = ViewBindings.findChildViewById(rootView, id);
      if (llChannel157 == null) {
        break missingId;
      }

      id = R.id.ll_channel_161;
      LinearLayout llChannel161 = ViewBindings.findChildViewById(rootView, id);
      if (llChannel161 == null) {
        break missingId;
      }

      id = R.id.ll_channel_165;
      LinearLayout llChannel165 = ViewBindings.findChildViewById(rootView, id);
      if (llChannel165 == null) {
        break missingId;
      }

      id = R.id.ll_channel_36;
      LinearLayout llChannel36 = ViewBindings.findChildViewById(rootView, id);
      if (llChannel36 == null) {
        break missingId;
      }

      id = R.id.ll_channel_40;
      LinearLayout llChannel40 = ViewBindings.findChildViewById(rootView, id);
      if (llChannel40 == null) {
        break missingId;
      }

      id = R.id.ll_channel_44;
      LinearLayout llChannel44 = ViewBindings.findChildViewById(rootView, id);
      if (llChannel44 == null) {
        break missingId;
      }

      id = R.id.ll_channel_48;
      LinearLayout llChannel48 = ViewBindings.findChildViewById(rootView, id);
      if (llChannel48 == null) {
        break missingId;
      }

      // The three re_* RelativeLayouts come next, before rl_curve_36.
      id = R.id.re_channel_message;
      RelativeLayout reChannelMessage = ViewBindings.findChildViewById(rootView, id);
      if (reChannelMessage == null) {
        break missingId;
      }

      id = R.id.re_serial_adapter;
      RelativeLayout reSerialAdapter = ViewBindings.findChildViewById(rootView, id);
      if (reSerialAdapter == null) {
        break missingId;
      }

      id = R.id.re_serial_number;
      RelativeLayout reSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (reSerialNumber == null) {
        break missingId;
      }

      // Only the 36 curve has an rl_curve_* lookup; its absence fails the whole bind like any
      // other id.
      id = R.id.rl_curve_36;
      RelativeLayout rlCurve36 = ViewBindings.findChildViewById(rootView, id);
      if (rlCurve36 == null) {
        break missingId;
      }

      // The tv_channel_* TextViews, in the same 149-first order as the other channel groups.
      id = R.id.tv_channel_149;
      TextView tvChannel149 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel149 == null) {
        break missingId;
      }

      id = R.id.tv_channel_153;
      TextView tvChannel153 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel153 == null) {
        break missingId;
      }

      id = R.id.tv_channel_157;
      TextView tvChannel157 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel157 == null) {
        break missingId;
      }

      id = R.id.tv_channel_161;
      TextView tvChannel161 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel161 == null) {
        break missingId;
      }

      id = R.id.tv_channel_165;
      TextView tvChannel165 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel165 == null) {
        break missingId;
      }

      id = R.id.tv_channel_36;
      TextView tvChannel36 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel36 == null) {
        break missingId;
      }

      id = R.id.tv_channel_40;
      TextView tvChannel40 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel40 == null) {
        break missingId;
      }

      id = R.id.tv_channel_44;
      TextView tvChannel44 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel44 == null) {
        break missingId;
      }

      id = R.id.tv_channel_48;
      TextView tvChannel48 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel48 == null) {
        break missingId;
      }

      id = R.id.tv_flight_serial_number;
      TextView tvFlightSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_image_serial_number;
      TextView tvImageSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_image_version;
      TextView tvImageVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvImageVersion == null) {
        break missingId;
      }

      id = R.id.tv_remote_version;
      TextView tvRemoteVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteVersion == null) {
        break missingId;
      }

      // The 45th and last lookup. A layout lacking only tv_rid_version passes the 44 lookups
      // above, leaves the block with id set to R.id.tv_rid_version, and throws naming that id.
      id = R.id.tv_rid_version;
      TextView tvRidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvRidVersion == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new SettingMessageBinding((RelativeLayout) rootView, ivChannel149, ivChannel153,
          ivChannel157, ivChannel161, ivChannel165, ivChannel36, ivChannel40, ivChannel44,
          ivChannel48, ivCurve149, ivCurve153, ivCurve157, ivCurve161, ivCurve165, ivCurve36,
          ivCurve40, ivCurve44, ivCurve48, llChannel149, llChannel153, llChannel157, llChannel161,
          llChannel165, llChannel36, llChannel40, llChannel44, llChannel48, reChannelMessage,
          reSerialAdapter, reSerialNumber, rlCurve36, tvChannel149, tvChannel153, tvChannel157,
          tvChannel161, tvChannel165, tvChannel36, tvChannel40, tvChannel44, tvChannel48,
          tvFlightSerialNumber, tvImageSerialNumber, tvImageVersion, tvRemoteVersion, tvRidVersion);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form, so
    // the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example the prefix then the
    // package name, :id/ and the view's id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
