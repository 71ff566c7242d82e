/*
 * Binds the lw_music_adapter layout, a LinearLayout root holding one RelativeLayout, two
 * ImageViews and three TextViews, to public final fields. inflate produces the tree and hands it
 * to bind. bind resolves the six children in order and either returns a fully populated holder or
 * throws for the first missing id.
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

public final class LwMusicAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lwMusicUseBtn;

  @NonNull
  public final ImageView musicBg;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView musicPlay;

  @NonNull
  public final TextView musicTime;

  @NonNull
  public final RelativeLayout reMusicItem;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private LwMusicAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView lwMusicUseBtn,
      @NonNull ImageView musicBg, @NonNull TextView musicName, @NonNull ImageView musicPlay,
      @NonNull TextView musicTime, @NonNull RelativeLayout reMusicItem) {
    this.rootView = rootView;
    this.lwMusicUseBtn = lwMusicUseBtn;
    this.musicBg = musicBg;
    this.musicName = musicName;
    this.musicPlay = musicPlay;
    this.musicTime = musicTime;
    this.reMusicItem = reMusicItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LwMusicAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwMusicAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lw_music_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwMusicAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the constructor, so a partly found set of views is never
    // returned. For example, a missing music_play leaves id as R.id.music_play, and music_time and
    // re_music_item are not searched.
    missingId: {
      id = R.id.lw_music_use_btn;
      TextView lwMusicUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (lwMusicUseBtn == null) {
        break missingId;
      }

      id = R.id.music_bg;
      ImageView musicBg = ViewBindings.findChildViewById(rootView, id);
      if (musicBg == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_play;
      ImageView musicPlay = ViewBindings.findChildViewById(rootView, id);
      if (musicPlay == null) {
        break missingId;
      }

      id = R.id.music_time;
      TextView musicTime = ViewBindings.findChildViewById(rootView, id);
      if (musicTime == null) {
        break missingId;
      }

      id = R.id.re_music_item;
      RelativeLayout reMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (reMusicItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new LwMusicAdapterBinding((LinearLayout) rootView, lwMusicUseBtn, musicBg, musicName,
          musicPlay, musicTime, reMusicItem);
    }
    // Needs the root's Resources to resolve the name; the name returned is in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
