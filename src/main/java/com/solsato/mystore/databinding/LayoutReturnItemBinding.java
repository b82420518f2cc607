/*
 * Binds the layout_return_item layout, which shows one returned product: a card, a title, brand,
 * code, name and price labels, and a product image, all under a ConstraintLayout root. Callers use
 * either inflate overload, which inflates the layout and delegates to bind, or call bind directly
 * on an existing view. bind resolves the seven children in a fixed order and passes them to the
 * private constructor only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class LayoutReturnItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView found by id among the root's descendants; it is a separate view from getRoot(),
   * which is the outer ConstraintLayout.
   */
  @NonNull
  public final CardView orderCard;

  @NonNull
  public final TextView physicalProductTitle;

  @NonNull
  public final TextView pricePerItemLabel;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final TextView productCode;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productNameTv;

  /**
   * Called only from bind once all seven lookups have returned non-null views.
   */
  private LayoutReturnItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView orderCard,
      @NonNull TextView physicalProductTitle, @NonNull TextView pricePerItemLabel,
      @NonNull TextView productBrand, @NonNull TextView productCode,
      @NonNull ImageView productImage, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.orderCard = orderCard;
    this.physicalProductTitle = physicalProductTitle;
    this.pricePerItemLabel = pricePerItemLabel;
    this.productBrand = productBrand;
    this.productCode = productCode;
    this.productImage = productImage;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached item with no parent layout parameters; the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static LayoutReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then attaches by hand when asked. attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_return_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written to id before its lookup, so a failure reports the first absent view in this
   * order: orderCard, physical_product_title, price_per_item_label, product_brand, product_code,
   * productImage, productNameTv. If both physical_product_title and product_code are missing, the
   * break happens at physical_product_title, and only that name appears in the message.
   */
  @NonNull
  public static LayoutReturnItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.orderCard;
      CardView orderCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.physical_product_title;
      TextView physicalProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (physicalProductTitle == null) {
        break missingId;
      }

      id = R.id.price_per_item_label;
      TextView pricePerItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricePerItemLabel == null) {
        break missingId;
      }

      id = R.id.product_brand;
      TextView productBrand = ViewBindings.findChildViewById(rootView, id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.product_code;
      TextView productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root has another
      // type.
      return new LayoutReturnItemBinding((ConstraintLayout) rootView, orderCard,
          physicalProductTitle, pricePerItemLabel, productBrand, productCode, productImage,
          productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
