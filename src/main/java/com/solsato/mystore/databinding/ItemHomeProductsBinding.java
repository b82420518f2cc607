/*
 * Finds and holds the child views of the item_home_products layout, a product entry with name,
 * prices, discount, rating, flash-sale and add-to-cart controls. The inflate overloads build the
 * layout and hand its root to bind. bind checks 26 required children in a fixed order and builds
 * the binding only when all are present. The first missing id found ends binding with a
 * NullPointerException that names it. Callers then work through the public final fields and
 * getRoot.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solsato.mystore.R;

/**
 * Keeps direct references so that views need not be looked up again, for example each time a list
 * row is reused; the fields never change after construction.
 */
public final class ItemHomeProductsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalOptions;

  /**
   * Declared as a TextView, so callers get only TextView methods here without a cast, while
   * btnAddcartFull is typed as a Button.
   */
  @NonNull
  public final TextView btnAddcart;

  @NonNull
  public final Button btnAddcartFull;

  @NonNull
  public final TextView btnOptions;

  @NonNull
  public final TextView btnOutOfStock;

  @NonNull
  public final TextView btnPreorder;

  @NonNull
  public final Button btnQuickchargeHome;

  @NonNull
  public final ImageView cbCompare;

  @NonNull
  public final ConstraintLayout clParentRating;

  /**
   * The card and the discountPercentage text are separate fields with separate ids, so hiding the
   * card and setting the text are two distinct calls.
   */
  @NonNull
  public final MaterialCardView cvDiscountPercentage;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final LinearLayout flashLayout;

  @NonNull
  public final TextView flashSalesDay;

  @NonNull
  public final TextView flashTimer;

  @NonNull
  public final ImageView imgWishlist;

  @NonNull
  public final ImageView multipleProduct;

  @NonNull
  public final Button placeholderButton;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ImageView productImageFavorites;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingNumber;

  @NonNull
  public final RelativeLayout rlAddcart;

  @NonNull
  public final ImageView warrantyImage;

  /**
   * Private: instances come only from bind, after each of the 26 child lookups has returned
   * non-null.
   */
  private ItemHomeProductsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalOptions, @NonNull TextView btnAddcart,
      @NonNull Button btnAddcartFull, @NonNull TextView btnOptions, @NonNull TextView btnOutOfStock,
      @NonNull TextView btnPreorder, @NonNull Button btnQuickchargeHome,
      @NonNull ImageView cbCompare, @NonNull ConstraintLayout clParentRating,
      @NonNull MaterialCardView cvDiscountPercentage, @NonNull TextView discountPercentage,
      @NonNull TextView discountPrice, @NonNull LinearLayout flashLayout,
      @NonNull TextView flashSalesDay, @NonNull TextView flashTimer, @NonNull ImageView imgWishlist,
      @NonNull ImageView multipleProduct, @NonNull Button placeholderButton,
      @NonNull TextView priceLabel, @NonNull ImageView productImageFavorites,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView ratingNumber,
      @NonNull RelativeLayout rlAddcart, @NonNull ImageView warrantyImage) {
    this.rootView = rootView;
    this.additionalOptions = additionalOptions;
    this.btnAddcart = btnAddcart;
    this.btnAddcartFull = btnAddcartFull;
    this.btnOptions = btnOptions;
    this.btnOutOfStock = btnOutOfStock;
    this.btnPreorder = btnPreorder;
    this.btnQuickchargeHome = btnQuickchargeHome;
    this.cbCompare = cbCompare;
    this.clParentRating = clParentRating;
    this.cvDiscountPercentage = cvDiscountPercentage;
    this.discountPercentage = discountPercentage;
    this.discountPrice = discountPrice;
    this.flashLayout = flashLayout;
    this.flashSalesDay = flashSalesDay;
    this.flashTimer = flashTimer;
    this.imgWishlist = imgWishlist;
    this.multipleProduct = multipleProduct;
    this.placeholderButton = placeholderButton;
    this.priceLabel = priceLabel;
    this.productImageFavorites = productImageFavorites;
    this.productName = productName;
    this.productPrice = productPrice;
    this.ratingBar = ratingBar;
    this.ratingNumber = ratingNumber;
    this.rlAddcart = rlAddcart;
    this.warrantyImage = warrantyImage;
  }

  /**
   * Returns the root that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the root's layout_ attributes
    // from XML have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout's own root, which
    // bind needs; the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_home_products, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProductsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id is updated before each lookup, so it always holds the id of the view most recently tried;
    // the order below therefore decides which missing view is reported first.
    missingId: {
      id = R.id.additional_options;
      // The generic result of findChildViewById is cast to the declared type on assignment, so a
      // view of the wrong class under this id fails with ClassCastException rather than a
      // missing-view error.
      TextView additionalOptions = ViewBindings.findChildViewById(rootView, id);
      if (additionalOptions == null) {
        break missingId;
      }

      id = R.id.btn_addcart;
      TextView btnAddcart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddcart == null) {
        break missingId;
      }

      id = R.id.btn_addcart_full;
      Button btnAddcartFull = ViewBindings.findChildViewById(rootView, id);
      if (btnAddcartFull == null) {
        break missingId;
      }

      id = R.id.btn_options;
      TextView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btn_out_of_stock;
      TextView btnOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (btnOutOfStock == null) {
        break missingId;
      }

      id = R.id.btn_preorder;
      TextView btnPreorder = ViewBindings.findChildViewById(rootView, id);
      if (btnPreorder == null) {
        break missingId;
      }

      id = R.id.btn_quickcharge_home;
      Button btnQuickchargeHome = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickchargeHome == null) {
        break missingId;
      }

      id = R.id.cb_compare;
      ImageView cbCompare = ViewBindings.findChildViewById(rootView, id);
      if (cbCompare == null) {
        break missingId;
      }

      id = R.id.cl_parent_rating;
      ConstraintLayout clParentRating = ViewBindings.findChildViewById(rootView, id);
      if (clParentRating == null) {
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

      id = R.id.flash_layout;
      LinearLayout flashLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLayout == null) {
        break missingId;
      }

      id = R.id.flash_sales_day;
      TextView flashSalesDay = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesDay == null) {
        break missingId;
      }

      id = R.id.flash_timer;
      TextView flashTimer = ViewBindings.findChildViewById(rootView, id);
      if (flashTimer == null) {
        break missingId;
      }

      id = R.id.imgWishlist;
      ImageView imgWishlist = ViewBindings.findChildViewById(rootView, id);
      if (imgWishlist == null) {
        break missingId;
      }

      id = R.id.multiple_product;
      ImageView multipleProduct = ViewBindings.findChildViewById(rootView, id);
      if (multipleProduct == null) {
        break missingId;
      }

      id = R.id.placeholder_button;
      Button placeholderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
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

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_number;
      TextView ratingNumber = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumber == null) {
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException even after all 26
      // lookups have passed.
      return new ItemHomeProductsBinding((LinearLayout) rootView, additionalOptions, btnAddcart,
          btnAddcartFull, btnOptions, btnOutOfStock, btnPreorder, btnQuickchargeHome, cbCompare,
          clParentRating, cvDiscountPercentage, discountPercentage, discountPrice, flashLayout,
          flashSalesDay, flashTimer, imgWishlist, multipleProduct, placeholderButton, priceLabel,
          productImageFavorites, productName, productPrice, ratingBar, ratingNumber, rlAddcart,
          warrantyImage);
    }
    // For example, if every view up to productPrice is found but rating_bar is absent, id is still
    // R.id.rating_bar. getResourceName returns a name ending in id/rating_bar, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than as a null field, so a
    // binding that exists never holds a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
