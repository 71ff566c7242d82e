/*
 * Holds typed references to the views of the lw_custom_dialog_normal_layout layout, whose root is
 * a FrameLayout. The layout holds two buttons, two image views, two text views, a SlideSwitch from
 * the app's custom views and one untyped View. Callers either inflate the layout, which ends in
 * bind, or pass an already inflated tree to bind directly. bind checks all eight children in order
 * and either constructs the holder or stops with an exception naming the first absent id.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;
import com.ixrovik.activity.customview.SlideSwitch;

public final class LwCustomDialogNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so any view type under that id satisfies the binding; callers get no
   * widget-specific methods on it.
   */
  @NonNull
  public final View lwCustomDialogButtonLine;

  @NonNull
  public final TextView lwCustomDialogMessageTxt;

  @NonNull
  public final Button lwCustomDialogNegativeButton;

  @NonNull
  public final Button lwCustomDialogPositiveButton;

  @NonNull
  public final ImageView lwCustomDialogSignalIcon;

  /**
   * Typed as the app's own SlideSwitch class, so the layout must use that class under this id or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SlideSwitch lwCustomDialogSlideSwitch;

  @NonNull
  public final ImageView lwCustomDialogTitleIcon;

  @NonNull
  public final TextView lwCustomDialogTitleTxt;

  private LwCustomDialogNormalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View lwCustomDialogButtonLine, @NonNull TextView lwCustomDialogMessageTxt,
      @NonNull Button lwCustomDialogNegativeButton, @NonNull Button lwCustomDialogPositiveButton,
      @NonNull ImageView lwCustomDialogSignalIcon, @NonNull SlideSwitch lwCustomDialogSlideSwitch,
      @NonNull ImageView lwCustomDialogTitleIcon, @NonNull TextView lwCustomDialogTitleTxt) {
    this.rootView = rootView;
    this.lwCustomDialogButtonLine = lwCustomDialogButtonLine;
    this.lwCustomDialogMessageTxt = lwCustomDialogMessageTxt;
    this.lwCustomDialogNegativeButton = lwCustomDialogNegativeButton;
    this.lwCustomDialogPositiveButton = lwCustomDialogPositiveButton;
    this.lwCustomDialogSignalIcon = lwCustomDialogSignalIcon;
    this.lwCustomDialogSlideSwitch = lwCustomDialogSlideSwitch;
    this.lwCustomDialogTitleIcon = lwCustomDialogTitleIcon;
    this.lwCustomDialogTitleTxt = lwCustomDialogTitleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root in a
   * container itself.
   */
  @NonNull
  public static LwCustomDialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwCustomDialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, which bind needs. A
    // requested attach then goes through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.lw_custom_dialog_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwCustomDialogNormalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order decides what is reported: if both the negative and positive buttons are missing, the
    // break happens at the negative button and only its id is named.
    missingId: {
      id = R.id.lw_custom_dialog_button_line;
      // Any View found under this id is accepted, so this lookup fails only when the id is absent.
      View lwCustomDialogButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (lwCustomDialogButtonLine == null) {
        break missingId;
      }

      id = R.id.lw_custom_dialog_message_txt;
      TextView lwCustomDialogMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (lwCustomDialogMessageTxt == null) {
        break missingId;
      }

      id = R.id.lw_custom_dialog_negative_button;
      Button lwCustomDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (lwCustomDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.lw_custom_dialog_positive_button;
      Button lwCustomDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (lwCustomDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.lw_custom_dialog_signal_icon;
      ImageView lwCustomDialogSignalIcon = ViewBindings.findChildViewById(rootView, id);
      if (lwCustomDialogSignalIcon == null) {
        break missingId;
      }

      id = R.id.lw_custom_dialog_slide_switch;
      SlideSwitch lwCustomDialogSlideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lwCustomDialogSlideSwitch == null) {
        break missingId;
      }

      id = R.id.lw_custom_dialog_title_icon;
      ImageView lwCustomDialogTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (lwCustomDialogTitleIcon == null) {
        break missingId;
      }

      id = R.id.lw_custom_dialog_title_txt;
      TextView lwCustomDialogTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (lwCustomDialogTitleTxt == null) {
        break missingId;
      }

      // Built only once all eight views were found; the FrameLayout cast throws if bind received a
      // root of another type.
      return new LwCustomDialogNormalLayoutBinding((FrameLayout) rootView,
          lwCustomDialogButtonLine, lwCustomDialogMessageTxt, lwCustomDialogNegativeButton,
          lwCustomDialogPositiveButton, lwCustomDialogSignalIcon, lwCustomDialogSlideSwitch,
          lwCustomDialogTitleIcon, lwCustomDialogTitleTxt);
    }
    // The message uses the resource name of the id that caused the break, for example the slide
    // switch's id if that was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
