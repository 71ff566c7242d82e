/*
 * Gives typed access to the views of an inflated dialog layout whose root is a RelativeLayout.
 * Callers either call one of the two inflate overloads, which both end in bind, or call bind on a
 * view tree they already have. bind finds nine children by id before it builds the object, so an
 * instance exists only when all of them were found. The tenth public field, lyPhotoLayout, is the
 * root view itself. All fields are final and point at the live views inside the tree.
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

public final class SdcardPhotoDialogTipsBinding implements ViewBinding {
  /**
   * Holds the same object as lyPhotoLayout, because bind passes the root view for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearPhotoDialog;

  @NonNull
  public final RelativeLayout lyPhotoLayout;

  @NonNull
  public final RelativeLayout rePhotoTransfer;

  @NonNull
  public final RelativeLayout reSdPhotoCancel;

  @NonNull
  public final RelativeLayout relativePhotoDelete;

  @NonNull
  public final RelativeLayout relativePhotoPlay;

  @NonNull
  public final TextView tvDeletePhotoWord;

  @NonNull
  public final TextView tvPhotoCancelWord;

  @NonNull
  public final TextView tvPhotoTransferWord;

  @NonNull
  public final TextView tvPhotoWord;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * found and cast to its declared type.
   */
  private SdcardPhotoDialogTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearPhotoDialog, @NonNull RelativeLayout lyPhotoLayout,
      @NonNull RelativeLayout rePhotoTransfer, @NonNull RelativeLayout reSdPhotoCancel,
      @NonNull RelativeLayout relativePhotoDelete, @NonNull RelativeLayout relativePhotoPlay,
      @NonNull TextView tvDeletePhotoWord, @NonNull TextView tvPhotoCancelWord,
      @NonNull TextView tvPhotoTransferWord, @NonNull TextView tvPhotoWord) {
    this.rootView = rootView;
    this.linearPhotoDialog = linearPhotoDialog;
    this.lyPhotoLayout = lyPhotoLayout;
    this.rePhotoTransfer = rePhotoTransfer;
    this.reSdPhotoCancel = reSdPhotoCancel;
    this.relativePhotoDelete = relativePhotoDelete;
    this.relativePhotoPlay = relativePhotoPlay;
    this.tvDeletePhotoWord = tvDeletePhotoWord;
    this.tvPhotoCancelWord = tvPhotoCancelWord;
    this.tvPhotoTransferWord = tvPhotoTransferWord;
    this.tvPhotoWord = tvPhotoWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For a view that has no parent yet. No parent is supplied, so LayoutInflater gives the root no
   * layout params from a container and leaves it detached.
   */
  @NonNull
  public static SdcardPhotoDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdcardPhotoDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting layout params. Attaching is
    // put off by passing false, so the addView below does it only when asked.
    View root = inflater.inflate(R.layout.sdcard_photo_dialog_tips, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing child throws even though the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one it cannot find. Later
   * ids are never looked up.
   */
  @NonNull
  public static SdcardPhotoDialogTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it still names the view that
      // failed.
      id = R.id.linear_photo_dialog;
      LinearLayout linearPhotoDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearPhotoDialog == null) {
        break missingId;
      }

      // Not looked up by id: this field is the root itself. If the given root is not a
      // RelativeLayout, this cast throws ClassCastException before the remaining lookups run.
      RelativeLayout lyPhotoLayout = (RelativeLayout) rootView;

      id = R.id.re_photo_transfer;
      // findChildViewById returns a generic type. A view with this id but of another class
      // therefore fails with ClassCastException at this assignment rather than through the null
      // break.
      RelativeLayout rePhotoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rePhotoTransfer == null) {
        break missingId;
      }

      id = R.id.re_sd_photo_cancel;
      RelativeLayout reSdPhotoCancel = ViewBindings.findChildViewById(rootView, id);
      if (reSdPhotoCancel == null) {
        break missingId;
      }

      id = R.id.relative_photo_delete;
      RelativeLayout relativePhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (relativePhotoDelete == null) {
        break missingId;
      }

      id = R.id.relative_photo_play;
      RelativeLayout relativePhotoPlay = ViewBindings.findChildViewById(rootView, id);
      if (relativePhotoPlay == null) {
        break missingId;
      }

      id = R.id.tv_delete_photo_word;
      TextView tvDeletePhotoWord = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePhotoWord == null) {
        break missingId;
      }

      id = R.id.tv_photo_cancel_word;
      TextView tvPhotoCancelWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCancelWord == null) {
        break missingId;
      }

      id = R.id.tv_photo_transfer_word;
      TextView tvPhotoTransferWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTransferWord == null) {
        break missingId;
      }

      id = R.id.tv_photo_word;
      TextView tvPhotoWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoWord == null) {
        break missingId;
      }

      return new SdcardPhotoDialogTipsBinding((RelativeLayout) rootView, linearPhotoDialog,
          lyPhotoLayout, rePhotoTransfer, reSdPhotoCancel, relativePhotoDelete, relativePhotoPlay,
          tvDeletePhotoWord, tvPhotoCancelWord, tvPhotoTransferWord, tvPhotoWord);
    }
    // Reached only through a break. For example, if tv_photo_word is absent, id still holds
    // R.id.tv_photo_word, and the message ends with its full resource name in the form
    // package:id/tv_photo_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
