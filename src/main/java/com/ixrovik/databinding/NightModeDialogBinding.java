/*
 * Wraps the night_mode_dialog layout so callers reach its nine views through typed fields instead
 * of repeated lookups. Both inflate overloads build the view tree from the layout resource and
 * hand its root to bind. bind resolves each required child by ID and calls the private constructor
 * only when every one is found. bind can also be called on a root that was inflated elsewhere, but
 * that root must be a RelativeLayout, since bind casts it.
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
 * A view binding for the <code>R.layout.night_mode_dialog</code> layout.
 */
public final class NightModeDialogBinding
    implements ViewBinding {
  /**
   * Root of the tree, and the same object that lyFormatLayout holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearNoYes;

  /**
   * Not looked up by ID: bind assigns the cast root here, so this is the view getRoot() returns.
   */
  @NonNull
  public final RelativeLayout lyFormatLayout;

  @NonNull
  public final RelativeLayout relativeNightNo;

  @NonNull
  public final RelativeLayout relativeNightTitle;

  @NonNull
  public final RelativeLayout relativeNightYes;

  @NonNull
  public final TextView tvNightContext;

  @NonNull
  public final TextView tvNightNo;

  @NonNull
  public final TextView tvNightWord;

  @NonNull
  public final TextView tvNightYes;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private NightModeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearNoYes, @NonNull RelativeLayout lyFormatLayout,
      @NonNull RelativeLayout relativeNightNo, @NonNull RelativeLayout relativeNightTitle,
      @NonNull RelativeLayout relativeNightYes, @NonNull TextView tvNightContext,
      @NonNull TextView tvNightNo, @NonNull TextView tvNightWord, @NonNull TextView tvNightYes) {
    this.rootView = rootView;
    this.linearNoYes = linearNoYes;
    this.lyFormatLayout = lyFormatLayout;
    this.relativeNightNo = relativeNightNo;
    this.relativeNightTitle = relativeNightTitle;
    this.relativeNightYes = relativeNightYes;
    this.tvNightContext = tvNightContext;
    this.tvNightNo = tvNightNo;
    this.tvNightWord = tvNightWord;
    this.tvNightYes = tvNightYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NightModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type without attaching. Attaching happens below instead, so bind sees the same root either
    // way. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.night_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightModeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. When all eight are found, the block returns and the throw after it never runs.
    missingId: {
      id = R.id.linear_no_yes;
      LinearLayout linearNoYes = ViewBindings.findChildViewById(rootView, id);
      if (linearNoYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout lyFormatLayout = (RelativeLayout) rootView;

      id = R.id.relative_night_no;
      RelativeLayout relativeNightNo = ViewBindings.findChildViewById(rootView, id);
      if (relativeNightNo == null) {
        break missingId;
      }

      id = R.id.relative_night_title;
      RelativeLayout relativeNightTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeNightTitle == null) {
        break missingId;
      }

      id = R.id.relative_night_yes;
      RelativeLayout relativeNightYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeNightYes == null) {
        break missingId;
      }

      id = R.id.tv_night_context;
      TextView tvNightContext = ViewBindings.findChildViewById(rootView, id);
      if (tvNightContext == null) {
        break missingId;
      }

      id = R.id.tv_night_no;
      TextView tvNightNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNightNo == null) {
        break missingId;
      }

      id = R.id.tv_night_word;
      TextView tvNightWord = ViewBindings.findChildViewById(rootView, id);
      if (tvNightWord == null) {
        break missingId;
      }

      id = R.id.tv_night_yes;
      TextView tvNightYes = ViewBindings.findChildViewById(rootView, id);
      if (tvNightYes == null) {
        break missingId;
      }

      return new NightModeDialogBinding((RelativeLayout) rootView, linearNoYes, lyFormatLayout,
          relativeNightNo, relativeNightTitle, relativeNightYes, tvNightContext, tvNightNo,
          tvNightWord, tvNightYes);
    }
    // Converts the numeric ID to its resource name, of the form package:id/tv_night_no, so the
    // message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
