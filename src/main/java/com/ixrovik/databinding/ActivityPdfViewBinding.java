/*
 * Binds the activity_pdf_view layout to typed fields: a RelativeLayout root holding an ImageView,
 * a PDFView, a RelativeLayout, a TextView and a plain View. Both inflate methods route through
 * bind. bind looks up the five children in order and throws NullPointerException naming the first
 * absent id instead of returning a partial binding.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixrovik.R;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPdfBack;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout relativePdfTitle;

  @NonNull
  public final TextView tvPdfTitle;

  /**
   * Declared as plain View, so any view class under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ActivityPdfViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPdfBack,
      @NonNull PDFView pdfView, @NonNull RelativeLayout relativePdfTitle,
      @NonNull TextView tvPdfTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPdfBack = ivPdfBack;
    this.pdfView = pdfView;
    this.relativePdfTitle = relativePdfTitle;
    this.tvPdfTitle = tvPdfTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflated root, not the parent, comes back for bind. The
    // parent argument only shapes the root's layout parameters, and addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pdf_back;
      ImageView ivPdfBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfBack == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      // PDFView comes from the pdfviewer library, and the layout must place that class under
      // pdf_view, or this assignment throws ClassCastException.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.relative_pdf_title;
      RelativeLayout relativePdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativePdfTitle == null) {
        break missingId;
      }

      id = R.id.tv_pdf_title;
      TextView tvPdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded, and only valid when rootView is a
      // RelativeLayout.
      return new ActivityPdfViewBinding((RelativeLayout) rootView, ivPdfBack, pdfView,
          relativePdfTitle, tvPdfTitle, viewLine);
    }
    // id still holds the lookup that failed, so if only tv_pdf_title is missing, the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
