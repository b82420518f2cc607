/*
 * Binds the image_item layout, a ConstraintLayout root holding a single TouchImageView from the
 * app's customviews package. Both inflate paths end in bind, which returns a binding only if that
 * one child is found by id and throws otherwise.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;
import com.solsato.mystore.utils.customviews.TouchImageView;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView imageProducts;

  private ImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView imageProducts) {
    this.rootView = rootView;
    this.imageProducts = imageProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next step
    // when the flag is set.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageProducts;
      // A null result means no view with this id exists under the root, which sends control past
      // the constructor to the exception after the block.
      TouchImageView imageProducts = ViewBindings.findChildViewById(rootView, id);
      if (imageProducts == null) {
        break missingId;
      }

      return new ImageItemBinding((ConstraintLayout) rootView, imageProducts);
    }
    // Since only one lookup exists, this message always names imageProducts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
