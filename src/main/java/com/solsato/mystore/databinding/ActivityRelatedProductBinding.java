/*
 * Binds the related-product layout the same way. inflate turns R.layout.activity_related_product
 * into a view tree and hands its root to bind. bind looks up 13 child views by id in declaration
 * order and builds an instance only when every one exists; otherwise it throws, naming the first
 * missing id. Callers then read the views through the public final fields, and getRoot returns the
 * top LinearLayout.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ActivityRelatedProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddcart;

  @NonNull
  public final Button btnBuynow;

  @NonNull
  public final Button btnNotifyme;

  @NonNull
  public final Button btnPreorder;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView manufacturer;

  @NonNull
  public final ImageView productImageFavorites;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final CardView relatedcardview;

  @NonNull
  public final RelativeLayout rlAddcart;

  @NonNull
  public final ImageView warrantyImage;

  /**
   * Stores the references without checks; bind is its only caller and passes them in field order.
   */
  private ActivityRelatedProductBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddcart,
      @NonNull Button btnBuynow, @NonNull Button btnNotifyme, @NonNull Button btnPreorder,
      @NonNull TextView discountPercentage, @NonNull TextView discountPrice,
      @NonNull TextView manufacturer, @NonNull ImageView productImageFavorites,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull CardView relatedcardview, @NonNull RelativeLayout rlAddcart,
      @NonNull ImageView warrantyImage) {
    this.rootView = rootView;
    this.btnAddcart = btnAddcart;
    this.btnBuynow = btnBuynow;
    this.btnNotifyme = btnNotifyme;
    this.btnPreorder = btnPreorder;
    this.discountPercentage = discountPercentage;
    this.discountPrice = discountPrice;
    this.manufacturer = manufacturer;
    this.productImageFavorites = productImageFavorites;
    this.productName = productName;
    this.productPrice = productPrice;
    this.relatedcardview = relatedcardview;
    this.rlAddcart = rlAddcart;
    this.warrantyImage = warrantyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelatedProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelatedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root stays the inflated layout itself. parent, when
    // given, still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.activity_related_product, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelatedProductBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it pointing at the first view that was not
    // found; for example, a missing btn_buynow is reported even if later views are also absent.
    missingId: {
      id = R.id.btn_addcart;
      // Searches below rootView only. A found view whose type differs from the declared one throws
      // ClassCastException instead of counting as missing.
      Button btnAddcart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddcart == null) {
        break missingId;
      }

      id = R.id.btn_buynow;
      Button btnBuynow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuynow == null) {
        break missingId;
      }

      id = R.id.btn_notifyme;
      Button btnNotifyme = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyme == null) {
        break missingId;
      }

      id = R.id.btn_preorder;
      Button btnPreorder = ViewBindings.findChildViewById(rootView, id);
      if (btnPreorder == null) {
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

      id = R.id.manufacturer;
      TextView manufacturer = ViewBindings.findChildViewById(rootView, id);
      if (manufacturer == null) {
        break missingId;
      }

      id = R.id.productImageFavorites;
      ImageView productImageFavorites = ViewBindings.findChildViewById(rootView, id);
      if (productImageFavorites == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.relatedcardview;
      CardView relatedcardview = ViewBindings.findChildViewById(rootView, id);
      if (relatedcardview == null) {
        break missingId;
      }

      id = R.id.rl_addcart;
      RelativeLayout rlAddcart = ViewBindings.findChildViewById(rootView, id);
      if (rlAddcart == null) {
        break missingId;
      }

      id = R.id.warrantyImage;
      ImageView warrantyImage = ViewBindings.findChildViewById(rootView, id);
      if (warrantyImage == null) {
        break missingId;
      }

      // Reached only when all 13 views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityRelatedProductBinding((LinearLayout) rootView, btnAddcart, btnBuynow,
          btnNotifyme, btnPreorder, discountPercentage, discountPrice, manufacturer,
          productImageFavorites, productName, productPrice, relatedcardview, rlAddcart,
          warrantyImage);
    }
    // Resolves the failing id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
