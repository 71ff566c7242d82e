/*
 * Binds the activity_main_left_widget layout to six typed fields. ActivityMainBinding.bind calls
 * this class's bind on the view found under main_left_widget to fill its mainLeftWidget field. The
 * inflate methods create the layout and hand its root to bind. bind finds each child by id in
 * order and throws naming the first id it cannot find, so a built instance holds all six views.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class ActivityMainLeftWidgetBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivLw93mainFlyUp;

  public final ImageView ivMainReturnFlight;

  public final ImageView ivMultifunctional;

  public final RelativeLayout mainFlyUp;

  public final RelativeLayout mainReturnFlight;

  public final RelativeLayout multifunctional;

  /**
   * Private and reached only from bind, after all six lookups return views; the arguments follow
   * the field order.
   */
  private ActivityMainLeftWidgetBinding(RelativeLayout rootView, ImageView ivLw93mainFlyUp,
      ImageView ivMainReturnFlight, ImageView ivMultifunctional, RelativeLayout mainFlyUp,
      RelativeLayout mainReturnFlight, RelativeLayout multifunctional) {
    this.rootView = rootView;
    this.ivLw93mainFlyUp = ivLw93mainFlyUp;
    this.ivMainReturnFlight = ivMainReturnFlight;
    this.ivMultifunctional = ivMultifunctional;
    this.mainFlyUp = mainFlyUp;
    this.mainReturnFlight = mainReturnFlight;
    this.multifunctional = multifunctional;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMainLeftWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainLeftWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached to get the layout root, then adds it to parent by hand. That step throws
    // NullPointerException if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_left_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike ActivityMainBinding.bind, every field here comes from an id lookup. The root is never
   * one of the fields, so only the final construction casts it to RelativeLayout.
   */
  public static ActivityMainLeftWidgetBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_lw93main_fly_up;
      ImageView ivLw93mainFlyUp = ViewBindings.findChildViewById(rootView, id);
      if (ivLw93mainFlyUp == null) {
        break missingId;
      }

      id = R.id.iv_main_return_flight;
      ImageView ivMainReturnFlight = ViewBindings.findChildViewById(rootView, id);
      if (ivMainReturnFlight == null) {
        break missingId;
      }

      id = R.id.iv_multifunctional;
      ImageView ivMultifunctional = ViewBindings.findChildViewById(rootView, id);
      if (ivMultifunctional == null) {
        break missingId;
      }

      id = R.id.main_fly_up;
      RelativeLayout mainFlyUp = ViewBindings.findChildViewById(rootView, id);
      if (mainFlyUp == null) {
        break missingId;
      }

      id = R.id.main_return_flight;
      RelativeLayout mainReturnFlight = ViewBindings.findChildViewById(rootView, id);
      if (mainReturnFlight == null) {
        break missingId;
      }

      id = R.id.multifunctional;
      RelativeLayout multifunctional = ViewBindings.findChildViewById(rootView, id);
      if (multifunctional == null) {
        break missingId;
      }

      return new ActivityMainLeftWidgetBinding((RelativeLayout) rootView, ivLw93mainFlyUp,
          ivMainReturnFlight, ivMultifunctional, mainFlyUp, mainReturnFlight, multifunctional);
    }
    // If iv_multifunctional is absent, the two image lookups before it have passed, id holds
    // R.id.iv_multifunctional, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
