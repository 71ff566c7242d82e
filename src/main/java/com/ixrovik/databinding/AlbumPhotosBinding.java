/*
 * Wraps the album_photos view tree, a LinearLayout root that holds one required GridView exposed
 * as gdPhotos. Both inflate overloads create the tree and pass it to bind. bind either returns a
 * binding with both fields set or throws a NullPointerException that names the missing ID.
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

public final class AlbumPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gdPhotos;

  private AlbumPhotosBinding(@NonNull LinearLayout rootView, @NonNull GridView gdPhotos) {
    this.rootView = rootView;
    this.gdPhotos = gdPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so bind always receives the inflated root
    // itself; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.album_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast to that type when the binding is built.
   */
  @NonNull
  public static AlbumPhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gd_photos;
      GridView gdPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gdPhotos == null) {
        break missingId;
      }

      return new AlbumPhotosBinding((LinearLayout) rootView, gdPhotos);
    }
    // Only reached when no view with gd_photos exists beneath rootView; id still holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
