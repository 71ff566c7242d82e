/*
 * Binds the item_gridview_photos layout, whose RelativeLayout root holds a MyImageView, a
 * TextView, a FrameLayout and a CheckBox, into one object. Callers either inflate a fresh root,
 * which is then bound, or bind a root they already have. Binding fails with a NullPointerException
 * naming the first id it cannot find.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;
import com.ixrovik.activity.adapter.MyImageView;

public final class ItemGridviewPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as MyImageView, so the child_image view must be that class or a subclass, or bind
   * throws ClassCastException at the lookup.
   */
  @NonNull
  public final MyImageView childImage;

  @NonNull
  public final TextView childTv;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final CheckBox photoCheckbox;

  private ItemGridviewPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView childImage, @NonNull TextView childTv,
      @NonNull FrameLayout framelayout, @NonNull CheckBox photoCheckbox) {
    this.rootView = rootView;
    this.childImage = childImage;
    this.childTv = childTv;
    this.framelayout = framelayout;
    this.photoCheckbox = photoCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridviewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater so the returned view is always
    // this layout's root.
    View root = inflater.inflate(R.layout.item_gridview_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Example: a root lacking photo_checkbox passes the first three lookups and leaves with id
    // equal to R.id.photo_checkbox.
    missingId: {
      id = R.id.child_image;
      MyImageView childImage = ViewBindings.findChildViewById(rootView, id);
      if (childImage == null) {
        break missingId;
      }

      id = R.id.child_tv;
      TextView childTv = ViewBindings.findChildViewById(rootView, id);
      if (childTv == null) {
        break missingId;
      }

      // The framelayout id also appears in other item bindings; the search runs only beneath
      // rootView, so each one finds its own view.
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.photo_checkbox;
      CheckBox photoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (photoCheckbox == null) {
        break missingId;
      }

      return new ItemGridviewPhotosBinding((RelativeLayout) rootView, childImage, childTv,
          framelayout, photoCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
