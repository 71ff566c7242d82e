/*
 * Binds the bluetooth_dialog view tree. It pairs a RelativeLayout root with one LinearLayout, two
 * RelativeLayout containers and three TextViews. bind looks up the six children in a fixed order
 * and reuses the root as lyHomeLayout. It then builds a binding whose final fields never change.
 * Any absent ID stops the lookups at once and raises a NullPointerException carrying that ID's
 * resource name. The two inflate overloads differ only in whether a parent supplies layout
 * parameters and receives the root.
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

public final class BluetoothDialogBinding implements ViewBinding {
  /**
   * Same object as lyHomeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearBluetooth;

  @NonNull
  public final RelativeLayout lyHomeLayout;

  @NonNull
  public final RelativeLayout relativeBluetoothCancel;

  @NonNull
  public final RelativeLayout relativeBluetoothSetting;

  @NonNull
  public final TextView tvBluetoothCancel;

  @NonNull
  public final TextView tvBluetoothContext;

  @NonNull
  public final TextView tvBluetoothSetting;

  private BluetoothDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearBluetooth, @NonNull RelativeLayout lyHomeLayout,
      @NonNull RelativeLayout relativeBluetoothCancel,
      @NonNull RelativeLayout relativeBluetoothSetting, @NonNull TextView tvBluetoothCancel,
      @NonNull TextView tvBluetoothContext, @NonNull TextView tvBluetoothSetting) {
    this.rootView = rootView;
    this.linearBluetooth = linearBluetooth;
    this.lyHomeLayout = lyHomeLayout;
    this.relativeBluetoothCancel = relativeBluetoothCancel;
    this.relativeBluetoothSetting = relativeBluetoothSetting;
    this.tvBluetoothCancel = tvBluetoothCancel;
    this.tvBluetoothContext = tvBluetoothContext;
    this.tvBluetoothSetting = tvBluetoothSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no container layout parameters and is not attached.
   */
  @NonNull
  public static BluetoothDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach; addView below attaches only when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static BluetoothDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bluetooth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast to that type both for lyHomeLayout and
   * for the root field.
   */
  @NonNull
  public static BluetoothDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so the break leaves it naming the absent view. For example, if
    // tv_bluetooth_context is missing, the four lookups before it succeed, id becomes
    // R.id.tv_bluetooth_context, the check breaks, and tv_bluetooth_setting is never looked up.
    missingId: {
      id = R.id.linear_bluetooth;
      LinearLayout linearBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (linearBluetooth == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup, so id is not updated and this step
      // cannot fail.
      RelativeLayout lyHomeLayout = (RelativeLayout) rootView;

      id = R.id.relative_bluetooth_cancel;
      RelativeLayout relativeBluetoothCancel = ViewBindings.findChildViewById(rootView, id);
      if (relativeBluetoothCancel == null) {
        break missingId;
      }

      id = R.id.relative_bluetooth_setting;
      RelativeLayout relativeBluetoothSetting = ViewBindings.findChildViewById(rootView, id);
      if (relativeBluetoothSetting == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_cancel;
      TextView tvBluetoothCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothCancel == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_context;
      TextView tvBluetoothContext = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothContext == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_setting;
      TextView tvBluetoothSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothSetting == null) {
        break missingId;
      }

      // Only reached once all six lookups have returned non-null views.
      return new BluetoothDialogBinding((RelativeLayout) rootView, linearBluetooth, lyHomeLayout,
          relativeBluetoothCancel, relativeBluetoothSetting, tvBluetoothCancel, tvBluetoothContext,
          tvBluetoothSetting);
    }
    // getResourceName converts the numeric ID into its "package:type/entry" form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
