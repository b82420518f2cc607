/*
 * Wraps the activity_image_slider layout, whose LinearLayout root must contain one required
 * ImageView with id image_product_slider. inflate feeds the inflated root to bind, which either
 * builds the binding or throws naming that id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ActivityImageSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageProductSlider;

  private ActivityImageSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageProductSlider) {
    this.rootView = rootView;
    this.imageProductSlider = imageProductSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view the labeled block has one exit. When image_product_slider is
   * absent, id holds it and the message ends in id/image_product_slider.
   */
  @NonNull
  public static ActivityImageSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_product_slider;
      ImageView imageProductSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageProductSlider == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is another
      // class, even when the ImageView was found.
      return new ActivityImageSliderBinding((LinearLayout) rootView, imageProductSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
