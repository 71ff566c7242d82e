/*
 * Gives typed access to the activity_player layout: a RelativeLayout root plus thirteen children,
 * namely a SeekBar, a GLSurfaceView, four ImageViews, five RelativeLayouts and two TextViews.
 * inflate creates the view tree and passes its root to bind, and bind may also be called directly
 * on an existing root. bind resolves every child by id in a fixed sequence and constructs the
 * binding only when none is missing. Otherwise it throws NullPointerException with the first
 * missing id's resource name. The binding stores references only and sets no listeners, renderers
 * or other state on them.
 */
package com.ixrovik.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityRlParent;

  @NonNull
  public final ImageView ivPlayerPlay;

  @NonNull
  public final ImageView ivPlayerShare;

  @NonNull
  public final ImageView ivPlayerSplitscreen93;

  @NonNull
  public final ImageView ivPlayerTopBack;

  @NonNull
  public final RelativeLayout layoutPlayerBottomMenubar;

  @NonNull
  public final RelativeLayout layoutPlayerTopMenubar;

  @NonNull
  public final RelativeLayout playerToolbarControl;

  @NonNull
  public final RelativeLayout reSurfaceView;

  @NonNull
  public final SeekBar seekbarPlayerPlay;

  /**
   * Holds the GLSurfaceView found under surface_view, and the binding only stores it without
   * setting a renderer.
   */
  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final TextView tvPlayerBottomTime;

  @NonNull
  public final TextView tvPlayerTopTitle;

  private ActivityPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRlParent, @NonNull ImageView ivPlayerPlay,
      @NonNull ImageView ivPlayerShare, @NonNull ImageView ivPlayerSplitscreen93,
      @NonNull ImageView ivPlayerTopBack, @NonNull RelativeLayout layoutPlayerBottomMenubar,
      @NonNull RelativeLayout layoutPlayerTopMenubar, @NonNull RelativeLayout playerToolbarControl,
      @NonNull RelativeLayout reSurfaceView, @NonNull SeekBar seekbarPlayerPlay,
      @NonNull GLSurfaceView surfaceView, @NonNull TextView tvPlayerBottomTime,
      @NonNull TextView tvPlayerTopTitle) {
    // Each argument lands in the field of the same name. Since several arguments share the
    // RelativeLayout, ImageView or TextView type, a swapped argument in bind would still compile.
    this.rootView = rootView;
    this.activityRlParent = activityRlParent;
    this.ivPlayerPlay = ivPlayerPlay;
    this.ivPlayerShare = ivPlayerShare;
    this.ivPlayerSplitscreen93 = ivPlayerSplitscreen93;
    this.ivPlayerTopBack = ivPlayerTopBack;
    this.layoutPlayerBottomMenubar = layoutPlayerBottomMenubar;
    this.layoutPlayerTopMenubar = layoutPlayerTopMenubar;
    this.playerToolbarControl = playerToolbarControl;
    this.reSurfaceView = reSurfaceView;
    this.seekbarPlayerPlay = seekbarPlayerPlay;
    this.surfaceView = surfaceView;
    this.tvPlayerBottomTime = tvPlayerBottomTime;
    this.tvPlayerTopTitle = tvPlayerTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes are not turned into layout
    // parameters and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the inflated root rather than parent. addView then
    // attaches it only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the next id first and breaks out on a null result, leaving id at the
    // failing view for the error message below. Because the search stops at the first gap, a
    // layout missing both seekbar_player_play and surface_view reports only seekbar_player_play.
    missingId: {
      id = R.id.activity_rlParent;
      RelativeLayout activityRlParent = ViewBindings.findChildViewById(rootView, id);
      if (activityRlParent == null) {
        break missingId;
      }

      id = R.id.iv_player_play;
      ImageView ivPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPlay == null) {
        break missingId;
      }

      id = R.id.iv_player_share;
      ImageView ivPlayerShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerShare == null) {
        break missingId;
      }

      id = R.id.iv_player_splitscreen93;
      ImageView ivPlayerSplitscreen93 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSplitscreen93 == null) {
        break missingId;
      }

      id = R.id.iv_player_top_back;
      ImageView ivPlayerTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTopBack == null) {
        break missingId;
      }

      id = R.id.layout_player_bottom_menubar;
      RelativeLayout layoutPlayerBottomMenubar = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerBottomMenubar == null) {
        break missingId;
      }

      id = R.id.layout_player_top_menubar;
      RelativeLayout layoutPlayerTopMenubar = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerTopMenubar == null) {
        break missingId;
      }

      id = R.id.player_toolbar_control;
      RelativeLayout playerToolbarControl = ViewBindings.findChildViewById(rootView, id);
      if (playerToolbarControl == null) {
        break missingId;
      }

      id = R.id.re_surface_view;
      RelativeLayout reSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (reSurfaceView == null) {
        break missingId;
      }

      id = R.id.seekbar_player_play;
      // findChildViewById is generic, so the view found under seekbar_player_play must actually be
      // a SeekBar, or this assignment throws ClassCastException.
      SeekBar seekbarPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPlayerPlay == null) {
        break missingId;
      }

      id = R.id.surface_view;
      GLSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_player_bottom_time;
      TextView tvPlayerBottomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerBottomTime == null) {
        break missingId;
      }

      id = R.id.tv_player_top_title;
      TextView tvPlayerTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTopTitle == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded to get here, and the cast also requires rootView to be
      // a RelativeLayout.
      return new ActivityPlayerBinding((RelativeLayout) rootView, activityRlParent, ivPlayerPlay,
          ivPlayerShare, ivPlayerSplitscreen93, ivPlayerTopBack, layoutPlayerBottomMenubar,
          layoutPlayerTopMenubar, playerToolbarControl, reSurfaceView, seekbarPlayerPlay,
          surfaceView, tvPlayerBottomTime, tvPlayerTopTitle);
    }
    // Converts the failing id to its package:type/entry resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
