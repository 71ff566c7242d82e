/*
 * Binds the popup_photo_info layout, whose RelativeLayout root holds a ListView and a TextView.
 * Both inflate overloads end in bind. bind finds the two children by ID and throws with the
 * missing child's resource name if either is absent.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

/**
 * A view binding for the <code>R.layout.popup_photo_info</code> layout.
 */
public final class PopupPhotoInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listviewPopupPhotoinfo;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so an instance always carries both children non-null.
   */
  private PopupPhotoInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listviewPopupPhotoinfo, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.listviewPopupPhotoinfo = listviewPopupPhotoinfo;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhotoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_photo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhotoInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first absent child: the list if
    // both are missing.
    missingId: {
      id = R.id.listview_Popup_Photoinfo;
      ListView listviewPopupPhotoinfo = ViewBindings.findChildViewById(rootView, id);
      if (listviewPopupPhotoinfo == null) {
        break missingId;
      }

      id = R.id.txt_Info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PopupPhotoInfoBinding((RelativeLayout) rootView, listviewPopupPhotoinfo, txtInfo);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
