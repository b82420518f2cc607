/*
 * Binds the views of R.layout.activity_bundel_products to typed final fields. inflate inflates the
 * layout and passes its root to bind. bind finds the nine required children by id in a fixed order
 * and constructs the binding only when all are present; otherwise it throws, naming the first
 * missing id. Callers that already hold the inflated root can call bind directly.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solsato.mystore.R;

public final class ActivityBundelProductsBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bundelCardview;

  @NonNull
  public final ImageView bundelImage;

  @NonNull
  public final TextView bundelProductName;

  /**
   * Found under R.id.cv_discountPercentage; it and the discountPercentage TextView below are
   * distinct views with distinct ids.
   */
  @NonNull
  public final MaterialCardView cvDiscountPercentage;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView productPrice;

  private ActivityBundelProductsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bundelCardview, @NonNull ImageView bundelImage,
      @NonNull TextView bundelProductName, @NonNull MaterialCardView cvDiscountPercentage,
      @NonNull TextView discountPercentage, @NonNull TextView discountPrice,
      @NonNull ImageView plusIcon, @NonNull TextView priceLabel, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.bundelCardview = bundelCardview;
    this.bundelImage = bundelImage;
    this.bundelProductName = bundelProductName;
    this.cvDiscountPercentage = cvDiscountPercentage;
    this.discountPercentage = discountPercentage;
    this.discountPrice = discountPrice;
    this.plusIcon = plusIcon;
    this.priceLabel = priceLabel;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBundelProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller then adds getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBundelProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which bind
    // requires; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bundel_products, parent, false);
    if (attachToParent) {
      // A non-null parent is required here, since attachToParent being true leads straight to
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBundelProductsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every null lookup breaks out of this block to the exception after it; the return inside is
    // reached only when all nine views exist.
    missingId: {
      id = R.id.bundel_cardview;
      CardView bundelCardview = ViewBindings.findChildViewById(rootView, id);
      if (bundelCardview == null) {
        break missingId;
      }

      id = R.id.bundel_image;
      ImageView bundelImage = ViewBindings.findChildViewById(rootView, id);
      if (bundelImage == null) {
        break missingId;
      }

      id = R.id.bundel_product_name;
      TextView bundelProductName = ViewBindings.findChildViewById(rootView, id);
      if (bundelProductName == null) {
        break missingId;
      }

      id = R.id.cv_discountPercentage;
      MaterialCardView cvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.discountPercentage;
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.plus_icon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ActivityBundelProductsBinding((LinearLayout) rootView, bundelCardview, bundelImage,
          bundelProductName, cvDiscountPercentage, discountPercentage, discountPrice, plusIcon,
          priceLabel, productPrice);
    }
    // Reports the full resource name, for example "com.solsato.mystore:id/plus_icon", rather than the
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout edit that drops or
    // renames one of these ids fails at bind time rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
