/*
 * Wraps an inflated browse_slider_item layout so callers reach its ConstraintLayout root and the
 * pagerItem ImageView through typed fields instead of repeated view searches. Both inflate
 * overloads lead into bind, which looks up the single child and then either builds the holder or
 * throws an exception naming the absent id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class BrowseSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pagerItem;

  private BrowseSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pagerItem) {
    this.rootView = rootView;
    this.pagerItem = pagerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so parent only
    // supplies layout params here and the addView below does the attaching. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.browse_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseSliderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pagerItem;
      ImageView pagerItem = ViewBindings.findChildViewById(rootView, id);
      if (pagerItem == null) {
        break missingId;
      }

      return new BrowseSliderItemBinding((ConstraintLayout) rootView, pagerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
