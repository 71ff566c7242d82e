/*
 * Binds the album_sd_photo layout, whose LinearLayout root must contain a GridView with ID
 * gd_sd_photo, exposed as gdSdPhoto. inflate builds the view tree and hands it to bind. bind
 * performs the single lookup and either returns an immutable binding or throws, naming the absent
 * ID.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class AlbumSdPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gdSdPhoto;

  private AlbumSdPhotoBinding(@NonNull LinearLayout rootView, @NonNull GridView gdSdPhoto) {
    this.rootView = rootView;
    this.gdSdPhoto = gdSdPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumSdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; parent, when given, only shapes the root's
    // layout parameters, and addView below does the attaching, so attachToParent true with a null
    // parent is not allowed.
    View root = inflater.inflate(R.layout.album_sd_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to LinearLayout on success, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  public static AlbumSdPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gd_sd_photo;
      GridView gdSdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gdSdPhoto == null) {
        break missingId;
      }

      return new AlbumSdPhotoBinding((LinearLayout) rootView, gdSdPhoto);
    }
    // The only way here is a null lookup for gd_sd_photo, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
