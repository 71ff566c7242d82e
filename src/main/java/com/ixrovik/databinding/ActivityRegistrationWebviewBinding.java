/*
 * Binds the activity_registration_webview layout, whose root is a LinearLayout, to a WebView, an
 * ImageView, a TextView and an inner LinearLayout. The inflate overloads both finish in bind,
 * which requires all four children. If one is missing, bind throws NullPointerException with the
 * first missing id's name rather than building a partial binding.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class ActivityRegistrationWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id is hw_my_help__activity_webview with a doubled underscore, which the field name drops,
   * so search the layout by the id spelling, not the field name.
   */
  @NonNull
  public final WebView hwMyHelpActivityWebview;

  @NonNull
  public final ImageView lwWebviewBackBtn;

  @NonNull
  public final TextView lwWebviewTitle;

  @NonNull
  public final LinearLayout webviewLin;

  private ActivityRegistrationWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView hwMyHelpActivityWebview, @NonNull ImageView lwWebviewBackBtn,
      @NonNull TextView lwWebviewTitle, @NonNull LinearLayout webviewLin) {
    this.rootView = rootView;
    this.hwMyHelpActivityWebview = hwMyHelpActivityWebview;
    this.lwWebviewBackBtn = lwWebviewBackBtn;
    this.lwWebviewTitle = lwWebviewTitle;
    this.webviewLin = webviewLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate hands back the new root for bind. When attachToParent is true,
    // addView attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_registration_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hw_my_help__activity_webview;
      // The WebView is only located here, and the binding loads no page and applies no settings to
      // it.
      WebView hwMyHelpActivityWebview = ViewBindings.findChildViewById(rootView, id);
      if (hwMyHelpActivityWebview == null) {
        break missingId;
      }

      id = R.id.lw_webview_back_btn;
      ImageView lwWebviewBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (lwWebviewBackBtn == null) {
        break missingId;
      }

      id = R.id.lw_webview_title;
      TextView lwWebviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (lwWebviewTitle == null) {
        break missingId;
      }

      id = R.id.webview_lin;
      LinearLayout webviewLin = ViewBindings.findChildViewById(rootView, id);
      if (webviewLin == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and every child has been found before
      // construction.
      return new ActivityRegistrationWebviewBinding((LinearLayout) rootView,
          hwMyHelpActivityWebview, lwWebviewBackBtn, lwWebviewTitle, webviewLin);
    }
    // id still names the failed lookup, so a layout lacking webview_lin yields a message ending in
    // id/webview_lin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
