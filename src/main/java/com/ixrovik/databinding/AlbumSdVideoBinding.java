/*
 * Binds the album_sd_video layout: a LinearLayout root plus one required GridView, gd_sd_videos,
 * reachable as gdSdVideos. The inflate overloads differ only in whether a parent supplies layout
 * parameters and receives the root. Both call bind, which checks the single child and either
 * builds the binding or throws with the missing ID's resource name.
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

public final class AlbumSdVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gdSdVideos;

  private AlbumSdVideoBinding(@NonNull LinearLayout rootView, @NonNull GridView gdSdVideos) {
    this.rootView = rootView;
    this.gdSdVideos = gdSdVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumSdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting LayoutInflater attach, so the returned root is the layout's own top
    // view; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.album_sd_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success rootView is cast to LinearLayout, so it must be one.
   */
  @NonNull
  public static AlbumSdVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gd_sd_videos;
      GridView gdSdVideos = ViewBindings.findChildViewById(rootView, id);
      if (gdSdVideos == null) {
        break missingId;
      }

      return new AlbumSdVideoBinding((LinearLayout) rootView, gdSdVideos);
    }
    // id can only be R.id.gd_sd_videos at this point, because that is the sole lookup before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
