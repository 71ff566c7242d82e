/*
 * Binds a dialog layout with a RelativeLayout root to ten typed view fields. Both inflate
 * overloads inflate the layout and then call bind, which finds nine children by id and refuses to
 * build the object if any one is absent. The field lyReLayout is not a child: bind sets it to the
 * root view. Once built, the instance holds only references and does not change view state.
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

public final class SdcardVideoDialogTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as lyReLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearPlayDialog;

  @NonNull
  public final RelativeLayout lyReLayout;

  @NonNull
  public final RelativeLayout reSdCancel;

  @NonNull
  public final RelativeLayout reTransfer;

  @NonNull
  public final RelativeLayout relativeDelete;

  @NonNull
  public final RelativeLayout relativePlay;

  @NonNull
  public final TextView tvCancelWord;

  @NonNull
  public final TextView tvDeleteWord;

  @NonNull
  public final TextView tvPlayWord;

  @NonNull
  public final TextView tvTransferWord;

  /**
   * Parameter order must match the argument list in bind exactly. Most neighbours share a type, so
   * swapping two of them would still compile but would wire the wrong views into the fields.
   */
  private SdcardVideoDialogTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearPlayDialog, @NonNull RelativeLayout lyReLayout,
      @NonNull RelativeLayout reSdCancel, @NonNull RelativeLayout reTransfer,
      @NonNull RelativeLayout relativeDelete, @NonNull RelativeLayout relativePlay,
      @NonNull TextView tvCancelWord, @NonNull TextView tvDeleteWord, @NonNull TextView tvPlayWord,
      @NonNull TextView tvTransferWord) {
    this.rootView = rootView;
    this.linearPlayDialog = linearPlayDialog;
    this.lyReLayout = lyReLayout;
    this.reSdCancel = reSdCancel;
    this.reTransfer = reTransfer;
    this.relativeDelete = relativeDelete;
    this.relativePlay = relativePlay;
    this.tvCancelWord = tvCancelWord;
    this.tvDeleteWord = tvDeleteWord;
    this.tvPlayWord = tvPlayWord;
    this.tvTransferWord = tvTransferWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the returned root is
   * not in any hierarchy.
   */
  @NonNull
  public static SdcardVideoDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdcardVideoDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if any, happens through the explicit addView
    // that follows.
    View root = inflater.inflate(R.layout.sdcard_video_dialog_tips, parent, false);
    // A true flag with a null parent fails with NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view tree that contains these ids, not only one made by inflate. It stops at the
   * first required child it cannot find.
   */
  @NonNull
  public static SdcardVideoDialogTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id first means the error path after the block can report exactly which lookup
      // came back null.
      id = R.id.linear_play_dialog;
      LinearLayout linearPlayDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearPlayDialog == null) {
        break missingId;
      }

      // Aliases the root instead of searching for it. A root of another class throws
      // ClassCastException here, after the first lookup has already succeeded.
      RelativeLayout lyReLayout = (RelativeLayout) rootView;

      id = R.id.re_sd_cancel;
      RelativeLayout reSdCancel = ViewBindings.findChildViewById(rootView, id);
      if (reSdCancel == null) {
        break missingId;
      }

      id = R.id.re_transfer;
      RelativeLayout reTransfer = ViewBindings.findChildViewById(rootView, id);
      if (reTransfer == null) {
        break missingId;
      }

      id = R.id.relative_delete;
      RelativeLayout relativeDelete = ViewBindings.findChildViewById(rootView, id);
      if (relativeDelete == null) {
        break missingId;
      }

      id = R.id.relative_play;
      RelativeLayout relativePlay = ViewBindings.findChildViewById(rootView, id);
      if (relativePlay == null) {
        break missingId;
      }

      id = R.id.tv_cancel_word;
      TextView tvCancelWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelWord == null) {
        break missingId;
      }

      id = R.id.tv_delete_word;
      TextView tvDeleteWord = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWord == null) {
        break missingId;
      }

      id = R.id.tv_play_word;
      TextView tvPlayWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayWord == null) {
        break missingId;
      }

      id = R.id.tv_transfer_word;
      TextView tvTransferWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferWord == null) {
        break missingId;
      }

      return new SdcardVideoDialogTipsBinding((RelativeLayout) rootView, linearPlayDialog,
          lyReLayout, reSdCancel, reTransfer, relativeDelete, relativePlay, tvCancelWord,
          tvDeleteWord, tvPlayWord, tvTransferWord);
    }
    // Only a break from the block reaches this line. For example, if every child except
    // tv_transfer_word is present, the eight earlier checks pass, id still holds
    // R.id.tv_transfer_word, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
