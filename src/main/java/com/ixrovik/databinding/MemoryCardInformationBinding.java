/*
 * Wraps the memory_card_information layout: an image view, a RelativeLayout and a text view, all
 * found by ID beneath a RelativeLayout root. inflate builds the tree and passes the root to bind.
 * bind checks the three children in order and throws a NullPointerException naming the first one
 * missing.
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

import com.ixrovik.R;

public final class MemoryCardInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopCard;

  @NonNull
  public final RelativeLayout reTopSdCard;

  @NonNull
  public final TextView tvTopCard;

  private MemoryCardInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopCard, @NonNull RelativeLayout reTopSdCard,
      @NonNull TextView tvTopCard) {
    this.rootView = rootView;
    this.ivTopCard = ivTopCard;
    this.reTopSdCard = reTopSdCard;
    this.tvTopCard = tvTopCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoryCardInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoryCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches afterwards only when asked, so a non-null
    // parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.memory_card_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoryCardInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // reTopSdCard is looked up rather than cast from the root, so re_top_sd_card must name a
      // descendant; if it were the root's own ID, this binding would always throw.
      id = R.id.iv_top_card;
      ImageView ivTopCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCard == null) {
        break missingId;
      }

      id = R.id.re_top_sd_card;
      RelativeLayout reTopSdCard = ViewBindings.findChildViewById(rootView, id);
      if (reTopSdCard == null) {
        break missingId;
      }

      id = R.id.tv_top_card;
      TextView tvTopCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCard == null) {
        break missingId;
      }

      return new MemoryCardInformationBinding((RelativeLayout) rootView, ivTopCard, reTopSdCard,
          tvTopCard);
    }
    // The ID from the failed lookup is still in id here. A layout lacking tv_top_card but holding
    // the other two, for example, produces a message naming tv_top_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
