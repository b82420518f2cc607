/*
 * Binds the layout R.layout.return_image_slider, which has two ImageViews, editImage and
 * imageProductSlider, under a ConstraintLayout root. inflate loads the layout and hands it to
 * bind. bind requires both images and fails before construction if either is absent.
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

public final class ReturnImageSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView imageProductSlider;

  private ReturnImageSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editImage, @NonNull ImageView imageProductSlider) {
    this.rootView = rootView;
    this.editImage = editImage;
    this.imageProductSlider = imageProductSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root because false is passed. Attaching happens next, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.return_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnImageSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break leaves the missing one set for the message
    // after the block.
    missingId: {
      id = R.id.edit_image;
      // Looks only below rootView. A non-ImageView with this id throws ClassCastException.
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.image_product_slider;
      ImageView imageProductSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageProductSlider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ReturnImageSliderBinding((ConstraintLayout) rootView, editImage,
          imageProductSlider);
    }
    // Example: if edit_image is absent, the break happens with id equal to R.id.edit_image, and
    // image_product_slider is never looked up. Only edit_image appears in the message, even if
    // both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
