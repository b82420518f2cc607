/*
 * Binds the inflate_color_size_recycler_view layout, a ConstraintLayout root holding a
 * MaterialCardView, a TextView and an ImageView. bind finds the three children by id and exposes
 * the root twice, through getRoot and as consSecondCategory; a missing child ends in a
 * NullPointerException naming its resource id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solsato.mystore.R;

public final class InflateColorSizeRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout consSecondCategory;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final TextView lblSpec;

  @NonNull
  public final ImageView lblSpecImage;

  private InflateColorSizeRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consSecondCategory, @NonNull MaterialCardView cvImage,
      @NonNull TextView lblSpec, @NonNull ImageView lblSpecImage) {
    this.rootView = rootView;
    this.consSecondCategory = consSecondCategory;
    this.cvImage = cvImage;
    this.lblSpec = lblSpec;
    this.lblSpecImage = lblSpecImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateColorSizeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateColorSizeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_color_size_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateColorSizeRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root fills consSecondCategory directly, with no id lookup, so this slot can never
      // cause the missing-view exception; a root of another type throws ClassCastException here,
      // before any child lookup.
      ConstraintLayout consSecondCategory = (ConstraintLayout) rootView;

      id = R.id.cv_image;
      MaterialCardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.lblSpec;
      TextView lblSpec = ViewBindings.findChildViewById(rootView, id);
      if (lblSpec == null) {
        break missingId;
      }

      id = R.id.lblSpec_image;
      ImageView lblSpecImage = ViewBindings.findChildViewById(rootView, id);
      if (lblSpecImage == null) {
        break missingId;
      }

      return new InflateColorSizeRecyclerViewBinding((ConstraintLayout) rootView, consSecondCategory,
          cvImage, lblSpec, lblSpecImage);
    }
    // Reached only after a break, so id holds one of the three child ids assigned above; e.g. a
    // tree with cv_image and lblSpec but no lblSpec_image reports lblSpec_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
