/*
 * Wraps the view tree inflated from R.layout.mv_music and exposes its required views as final
 * fields, including a HorizontalListView from the same app. inflate builds the tree and passes its
 * root to bind. bind checks each child id in turn and calls the private constructor only when all
 * are found, otherwise it throws with the missing id's name. The root is exposed twice, through
 * getRoot() and the linearMvMusic field.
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
import com.ixrovik.activity.customview.HorizontalListView;

public final class MvMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoMusicBg;

  /**
   * Not found by id: bind casts the root view into this field, so it is the same object getRoot()
   * returns, despite being typed and named like a child.
   */
  @NonNull
  public final RelativeLayout linearMvMusic;

  /**
   * Looked up and cast like the platform views; nothing beyond the cast to HorizontalListView is
   * checked here.
   */
  @NonNull
  public final HorizontalListView lwMainMusicListview;

  @NonNull
  public final RelativeLayout reMusicOk;

  @NonNull
  public final RelativeLayout reMusicTitle;

  @NonNull
  public final RelativeLayout reNoMusicItem;

  @NonNull
  public final LinearLayout relativeMusicSelect;

  @NonNull
  public final TextView tvMusicOk;

  @NonNull
  public final TextView tvMusicSelect;

  @NonNull
  public final TextView tvMusicSelected;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvNoMusicName;

  /**
   * Private, so instances come only from bind once every view is found; the positional order must
   * match the call in bind, since several neighbours share a type.
   */
  private MvMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoMusicBg,
      @NonNull RelativeLayout linearMvMusic, @NonNull HorizontalListView lwMainMusicListview,
      @NonNull RelativeLayout reMusicOk, @NonNull RelativeLayout reMusicTitle,
      @NonNull RelativeLayout reNoMusicItem, @NonNull LinearLayout relativeMusicSelect,
      @NonNull TextView tvMusicOk, @NonNull TextView tvMusicSelect,
      @NonNull TextView tvMusicSelected, @NonNull TextView tvMusicTitle,
      @NonNull TextView tvNoMusicName) {
    this.rootView = rootView;
    this.ivNoMusicBg = ivNoMusicBg;
    this.linearMvMusic = linearMvMusic;
    this.lwMainMusicListview = lwMainMusicListview;
    this.reMusicOk = reMusicOk;
    this.reMusicTitle = reMusicTitle;
    this.reNoMusicItem = reNoMusicItem;
    this.relativeMusicSelect = relativeMusicSelect;
    this.tvMusicOk = tvMusicOk;
    this.tvMusicSelect = tvMusicSelect;
    this.tvMusicSelected = tvMusicSelected;
    this.tvMusicTitle = tvMusicTitle;
    this.tvNoMusicName = tvNoMusicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws. The parent is always
   * given to the inflater so the root gets matching layout params.
   */
  @NonNull
  public static MvMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mv_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries ids in a fixed order and reports only the first that is missing; for example, if both
   * re_music_ok and tv_music_ok are absent, the exception names re_music_ok.
   */
  @NonNull
  public static MvMusicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_no_music_bg;
      ImageView ivNoMusicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMusicBg == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a RelativeLayout, before any later
      // lookup runs.
      RelativeLayout linearMvMusic = (RelativeLayout) rootView;

      id = R.id.lw_main_music_listview;
      // findChildViewById returns null when no view below the root has this id. A view of another
      // class under the id throws ClassCastException on this assignment.
      HorizontalListView lwMainMusicListview = ViewBindings.findChildViewById(rootView, id);
      if (lwMainMusicListview == null) {
        break missingId;
      }

      id = R.id.re_music_ok;
      RelativeLayout reMusicOk = ViewBindings.findChildViewById(rootView, id);
      if (reMusicOk == null) {
        break missingId;
      }

      id = R.id.re_music_title;
      RelativeLayout reMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (reMusicTitle == null) {
        break missingId;
      }

      id = R.id.re_no_music_item;
      RelativeLayout reNoMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (reNoMusicItem == null) {
        break missingId;
      }

      id = R.id.relative_music_select;
      LinearLayout relativeMusicSelect = ViewBindings.findChildViewById(rootView, id);
      if (relativeMusicSelect == null) {
        break missingId;
      }

      id = R.id.tv_music_ok;
      TextView tvMusicOk = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicOk == null) {
        break missingId;
      }

      id = R.id.tv_music_select;
      TextView tvMusicSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSelect == null) {
        break missingId;
      }

      id = R.id.tv_music_selected;
      TextView tvMusicSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSelected == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_music_name;
      TextView tvNoMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMusicName == null) {
        break missingId;
      }

      // Reached only after every lookup passed, so each argument is non-null, matching the
      // @NonNull fields.
      return new MvMusicBinding((RelativeLayout) rootView, ivNoMusicBg, linearMvMusic,
          lwMainMusicListview, reMusicOk, reMusicTitle, reNoMusicItem, relativeMusicSelect, tvMusicOk,
          tvMusicSelect, tvMusicSelected, tvMusicTitle, tvNoMusicName);
    }
    // Reached only by a break, so id is the missing resource; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
