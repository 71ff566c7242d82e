/*
 * Gives typed access to the views of the location_dialog layout, rooted at a RelativeLayout and
 * holding a LinearLayout, three RelativeLayouts and four TextViews. Both inflate overloads inflate
 * the layout and defer to bind. bind resolves the eight children in a fixed order and either
 * builds the holder or throws, naming the first missing one. The holder never changes after
 * construction, so its fields stay tied to the one inflated tree.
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

public final class LocationDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; getRoot returns it with that
   * narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearNoYes;

  @NonNull
  public final RelativeLayout relativeLocationNo;

  @NonNull
  public final RelativeLayout relativeLocationTop;

  @NonNull
  public final RelativeLayout relativeLocationYes;

  @NonNull
  public final TextView tvLocationContext;

  @NonNull
  public final TextView tvLocationNo;

  @NonNull
  public final TextView tvLocationWord;

  @NonNull
  public final TextView tvLocationYes;

  /**
   * Reachable only through bind, so each argument has already been checked as non-null.
   */
  private LocationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearNoYes, @NonNull RelativeLayout relativeLocationNo,
      @NonNull RelativeLayout relativeLocationTop,
      @NonNull RelativeLayout relativeLocationYes, @NonNull TextView tvLocationContext,
      @NonNull TextView tvLocationNo, @NonNull TextView tvLocationWord,
      @NonNull TextView tvLocationYes) {
    this.rootView = rootView;
    this.linearNoYes = linearNoYes;
    this.relativeLocationNo = relativeLocationNo;
    this.relativeLocationTop = relativeLocationTop;
    this.relativeLocationYes = relativeLocationYes;
    this.tvLocationContext = tvLocationContext;
    this.tvLocationNo = tvLocationNo;
    this.tvLocationWord = tvLocationWord;
    this.tvLocationYes = tvLocationYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attachment. The returned
   * root is detached and must be added by the caller.
   */
  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflater from adding the view, so the result is always the
    // layout root itself. Adding happens below only when asked, and a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if relative_location_top is missing,
    // linear_no_yes and relative_location_no were already found, but the five later lookups never
    // run.
    missingId: {
      id = R.id.linear_no_yes;
      LinearLayout linearNoYes = ViewBindings.findChildViewById(rootView, id);
      if (linearNoYes == null) {
        break missingId;
      }

      id = R.id.relative_location_no;
      RelativeLayout relativeLocationNo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLocationNo == null) {
        break missingId;
      }

      id = R.id.relative_location_top;
      RelativeLayout relativeLocationTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeLocationTop == null) {
        break missingId;
      }

      id = R.id.relative_location_yes;
      RelativeLayout relativeLocationYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeLocationYes == null) {
        break missingId;
      }

      id = R.id.tv_location_context;
      TextView tvLocationContext = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContext == null) {
        break missingId;
      }

      id = R.id.tv_location_no;
      TextView tvLocationNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNo == null) {
        break missingId;
      }

      id = R.id.tv_location_word;
      TextView tvLocationWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationWord == null) {
        break missingId;
      }

      id = R.id.tv_location_yes;
      TextView tvLocationYes = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationYes == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the bound root is not a RelativeLayout.
      return new LocationDialogBinding((RelativeLayout) rootView, linearNoYes, relativeLocationNo,
          relativeLocationTop, relativeLocationYes, tvLocationContext, tvLocationNo, tvLocationWord,
          tvLocationYes);
    }
    // getResourceName turns the stored integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
