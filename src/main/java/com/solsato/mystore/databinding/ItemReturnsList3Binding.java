/*
 * Binds the item_returns_list_3 layout to typed fields: a LinearLayout root holding one
 * ConstraintLayout, one ImageView and eight TextViews. Either inflate overload inflates the layout
 * and passes its root to bind. bind finds each child by id in a fixed order and, only if all ten
 * are present, builds the binding through the private constructor. The first absent view ends the
 * search with an exception naming its id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemReturnsList3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUploadInfo;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvBackImage;

  @NonNull
  public final TextView tvBottomImage;

  @NonNull
  public final TextView tvFrontImage;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvOrderedProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTopImage;

  /**
   * Eight parameters share the TextView type, so swapping two of them in the call from bind would
   * compile yet bind the wrong views; the order must match the field list.
   */
  private ItemReturnsList3Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUploadInfo, @NonNull ImageView ivProduct,
      @NonNull TextView priceTv, @NonNull TextView tvBackImage, @NonNull TextView tvBottomImage,
      @NonNull TextView tvFrontImage, @NonNull TextView tvManufacturer,
      @NonNull TextView tvOrderedProduct, @NonNull TextView tvProductName,
      @NonNull TextView tvTopImage) {
    this.rootView = rootView;
    this.clUploadInfo = clUploadInfo;
    this.ivProduct = ivProduct;
    this.priceTv = priceTv;
    this.tvBackImage = tvBackImage;
    this.tvBottomImage = tvBottomImage;
    this.tvFrontImage = tvFrontImage;
    this.tvManufacturer = tvManufacturer;
    this.tvOrderedProduct = tvOrderedProduct;
    this.tvProductName = tvProductName;
    this.tvTopImage = tvTopImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnsList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnsList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it while attach stays
    // false; the addView below attaches only on request, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_returns_list_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnsList3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_upload_info;
      ConstraintLayout clUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUploadInfo == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_back_image;
      TextView tvBackImage = ViewBindings.findChildViewById(rootView, id);
      if (tvBackImage == null) {
        break missingId;
      }

      id = R.id.tv_bottom_image;
      TextView tvBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomImage == null) {
        break missingId;
      }

      id = R.id.tv_front_image;
      TextView tvFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontImage == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvOrderedProduct;
      TextView tvOrderedProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedProduct == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_top_image;
      TextView tvTopImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTopImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemReturnsList3Binding((LinearLayout) rootView, clUploadInfo, ivProduct, priceTv,
          tvBackImage, tvBottomImage, tvFrontImage, tvManufacturer, tvOrderedProduct, tvProductName,
          tvTopImage);
    }
    // Only reachable through a break, so id is the one that was not found, and getResourceName
    // expands it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
