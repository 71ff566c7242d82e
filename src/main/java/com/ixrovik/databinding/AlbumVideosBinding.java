/*
 * Binds the album_videos layout, which has a LinearLayout root and one GridView, gd_videos,
 * exposed as gdVideos. inflate inflates the layout and forwards the root to bind. bind returns a
 * binding only when the GridView is present; otherwise it throws a NullPointerException naming the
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

public final class AlbumVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gdVideos;

  private AlbumVideosBinding(@NonNull LinearLayout rootView, @NonNull GridView gdVideos) {
    this.rootView = rootView;
    this.gdVideos = gdVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to LayoutInflater; addView below attaches only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.album_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the success path casts it to one.
   */
  @NonNull
  public static AlbumVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gd_videos;
      GridView gdVideos = ViewBindings.findChildViewById(rootView, id);
      if (gdVideos == null) {
        break missingId;
      }

      return new AlbumVideosBinding((LinearLayout) rootView, gdVideos);
    }
    // Reached solely when gd_videos is missing beneath rootView, so its name is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
