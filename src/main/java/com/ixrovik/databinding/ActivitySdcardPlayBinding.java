/*
 * Wraps an inflated activity_sdcard_play view tree and exposes its replay-screen children as typed
 * final fields, so callers read them without repeated lookups. Both inflate overloads end in bind,
 * and only bind calls the private constructor. bind resolves ten child IDs in a fixed order and
 * then wraps the root. It either returns a binding with every field non-null or throws, so a
 * half-filled instance never exists. Because every field is final and set once, a binding never
 * points at different views after creation.
 */
package com.ixrovik.databinding;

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
import com.ixrovik.activity.customview.SDCardPlaySurfaceView;

public final class ActivitySdcardPlayBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind also stores this same object in
   * layoutMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReplayPlayState;

  @NonNull
  public final ImageView ivReplayTopBack;

  @NonNull
  public final ImageView ivReplayer3dView;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutReplayBottomMenubar;

  @NonNull
  public final RelativeLayout layoutReplayTopMenubar;

  @NonNull
  public final RelativeLayout reRepsurfaceView;

  /**
   * Of the app's own SDCardPlaySurfaceView type; in bind, the view found under
   * R.id.replaySurfaceView is assigned to a variable of this type.
   */
  @NonNull
  public final SDCardPlaySurfaceView replaySurfaceView;

  @NonNull
  public final SeekBar seekbarReplayPlay;

  @NonNull
  public final TextView txtReplayBottomTime;

  @NonNull
  public final TextView txtReplayTopTitle;

  private ActivitySdcardPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReplayPlayState, @NonNull ImageView ivReplayTopBack,
      @NonNull ImageView ivReplayer3dView, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutReplayBottomMenubar,
      @NonNull RelativeLayout layoutReplayTopMenubar, @NonNull RelativeLayout reRepsurfaceView,
      @NonNull SDCardPlaySurfaceView replaySurfaceView, @NonNull SeekBar seekbarReplayPlay,
      @NonNull TextView txtReplayBottomTime, @NonNull TextView txtReplayTopTitle) {
    this.rootView = rootView;
    this.ivReplayPlayState = ivReplayPlayState;
    this.ivReplayTopBack = ivReplayTopBack;
    this.ivReplayer3dView = ivReplayer3dView;
    this.layoutMain = layoutMain;
    this.layoutReplayBottomMenubar = layoutReplayBottomMenubar;
    this.layoutReplayTopMenubar = layoutReplayTopMenubar;
    this.reRepsurfaceView = reRepsurfaceView;
    this.replaySurfaceView = replaySurfaceView;
    this.seekbarReplayPlay = seekbarReplayPlay;
    this.txtReplayBottomTime = txtReplayBottomTime;
    this.txtReplayTopTitle = txtReplayTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from any container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySdcardPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so parent only supplies layout parameters for the
   * root; attaching is done separately by addView. A true attachToParent therefore needs a
   * non-null parent.
   */
  @NonNull
  public static ActivitySdcardPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sdcard_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast to that type both for the root field and
   * for layoutMain.
   */
  @NonNull
  public static ActivitySdcardPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so a break from this labeled block leaves it naming the
    // view that was absent. For example, if iv_replayer_3d_view is missing, the play-state and
    // back lookups succeed, id becomes R.id.iv_replayer_3d_view, the null check breaks, and that
    // ID is reported; the seven lookups after it never run.
    missingId: {
      id = R.id.iv_replay_play_state;
      ImageView ivReplayPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayPlayState == null) {
        break missingId;
      }

      id = R.id.iv_replay_top_back;
      ImageView ivReplayTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayTopBack == null) {
        break missingId;
      }

      id = R.id.iv_replayer_3d_view;
      ImageView ivReplayer3dView = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayer3dView == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself fills it, and id is left unchanged
      // because nothing can be missing here.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layout_replay_bottom_menubar;
      RelativeLayout layoutReplayBottomMenubar = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplayBottomMenubar == null) {
        break missingId;
      }

      id = R.id.layout_replay_top_menubar;
      RelativeLayout layoutReplayTopMenubar = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplayTopMenubar == null) {
        break missingId;
      }

      id = R.id.re_repsurface_view;
      RelativeLayout reRepsurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (reRepsurfaceView == null) {
        break missingId;
      }

      id = R.id.replaySurfaceView;
      SDCardPlaySurfaceView replaySurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (replaySurfaceView == null) {
        break missingId;
      }

      id = R.id.seekbar_replay_play;
      SeekBar seekbarReplayPlay = ViewBindings.findChildViewById(rootView, id);
      if (seekbarReplayPlay == null) {
        break missingId;
      }

      id = R.id.txt_replay_bottom_time;
      TextView txtReplayBottomTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReplayBottomTime == null) {
        break missingId;
      }

      id = R.id.txt_replay_top_title;
      TextView txtReplayTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReplayTopTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ActivitySdcardPlayBinding((RelativeLayout) rootView, ivReplayPlayState,
          ivReplayTopBack, ivReplayer3dView, layoutMain, layoutReplayBottomMenubar,
          layoutReplayTopMenubar, reRepsurfaceView, replaySurfaceView, seekbarReplayPlay,
          txtReplayBottomTime, txtReplayTopTitle);
    }
    // getResourceName turns the integer ID into its "package:type/entry" name, so the message ends
    // in text such as "id/iv_replayer_3d_view" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
