/*
 * Gives typed references to the twenty-five named child views of the item_favorites_list_new
 * layout and to its LinearLayout root. The three-argument inflate builds the view tree, attaches
 * it to a parent only on request, and passes the root to bind. The one-argument inflate calls it
 * with no parent. bind resolves every child by id in declaration order and constructs the binding
 * only when all twenty-five are present. Otherwise it throws a NullPointerException naming the
 * first missing id. All fields are final and set once, so a binding keeps pointing at the same
 * views for as long as it lives.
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

public final class ItemFavoritesListNewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; a root of any other class
   * cannot produce this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with the same R.id.add_to_wish_list constant that ItemFavoritesListBinding uses;
   * each binding searches only under its own root, so the two never pick up each other's views.
   */
  @NonNull
  public final ImageView addToWishList;

  @NonNull
  public final TextView additionalOptions;

  @NonNull
  public final Button btnAddcart;

  @NonNull
  public final Button btnAddcartFull;

  @NonNull
  public final Button btnBuynow;

  @NonNull
  public final Button btnNotifyme;

  @NonNull
  public final Button btnPreorder;

  @NonNull
  public final Button btnQuickchargeHome;

  /**
   * Container views such as this one, flashLayout and rlAddcart are required just like the leaf
   * views, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout clParentRating;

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
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingNumber;

  @NonNull
  public final RelativeLayout rlAddcart;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView warrantyImage;

  /**
   * Private, so every instance comes through bind, which calls this only after all twenty-five
   * lookups have returned non-null views.
   */
  private ItemFavoritesListNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addToWishList, @NonNull TextView additionalOptions,
      @NonNull Button btnAddcart, @NonNull Button btnAddcartFull, @NonNull Button btnBuynow,
      @NonNull Button btnNotifyme, @NonNull Button btnPreorder, @NonNull Button btnQuickchargeHome,
      @NonNull ConstraintLayout clParentRating, @NonNull MaterialCardView cvDiscountPercentage,
      @NonNull TextView discountPercentage, @NonNull TextView discountPrice,
      @NonNull LinearLayout flashLayout, @NonNull TextView flashSalesDay,
      @NonNull TextView flashTimer, @NonNull ImageView multipleProduct,
      @NonNull Button placeholderButton, @NonNull TextView priceLabel,
      @NonNull ImageView productImageFavorites, @NonNull TextView productName,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView ratingNumber,
      @NonNull RelativeLayout rlAddcart, @NonNull TextView tvPrice,
      @NonNull ImageView warrantyImage) {
    this.rootView = rootView;
    this.addToWishList = addToWishList;
    this.additionalOptions = additionalOptions;
    this.btnAddcart = btnAddcart;
    this.btnAddcartFull = btnAddcartFull;
    this.btnBuynow = btnBuynow;
    this.btnNotifyme = btnNotifyme;
    this.btnPreorder = btnPreorder;
    this.btnQuickchargeHome = btnQuickchargeHome;
    this.clParentRating = clParentRating;
    this.cvDiscountPercentage = cvDiscountPercentage;
    this.discountPercentage = discountPercentage;
    this.discountPrice = discountPrice;
    this.flashLayout = flashLayout;
    this.flashSalesDay = flashSalesDay;
    this.flashTimer = flashTimer;
    this.multipleProduct = multipleProduct;
    this.placeholderButton = placeholderButton;
    this.priceLabel = priceLabel;
    this.productImageFavorites = productImageFavorites;
    this.productName = productName;
    this.ratingBar = ratingBar;
    this.ratingNumber = ratingNumber;
    this.rlAddcart = rlAddcart;
    this.tvPrice = tvPrice;
    this.warrantyImage = warrantyImage;
  }

  /**
   * Returns the root given at construction, which for inflate is the root of the freshly inflated
   * item_favorites_list_new tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params and the view
   * is not attached anywhere; a caller that needs either must use the three-argument overload.
   */
  @NonNull
  public static ItemFavoritesListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritesListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent;
    // a non-null parent only lends layout params at this point.
    View root = inflater.inflate(R.layout.item_favorites_list_new, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so if a child id is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesListNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported: with both btn_buynow and rating_bar
    // missing, the block exits at btn_buynow, and rating_bar is never looked up.
    missingId: {
      id = R.id.add_to_wish_list;
      ImageView addToWishList = ViewBindings.findChildViewById(rootView, id);
      if (addToWishList == null) {
        break missingId;
      }

      id = R.id.additional_options;
      TextView additionalOptions = ViewBindings.findChildViewById(rootView, id);
      if (additionalOptions == null) {
        break missingId;
      }

      id = R.id.btn_addcart;
      // The result of the generic lookup is cast to Button on assignment, so a child with this id
      // that is not a Button throws ClassCastException before the null check; the same holds for
      // each typed lookup below.
      Button btnAddcart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddcart == null) {
        break missingId;
      }

      id = R.id.btn_addcart_full;
      Button btnAddcartFull = ViewBindings.findChildViewById(rootView, id);
      if (btnAddcartFull == null) {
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

      id = R.id.btn_quickcharge_home;
      Button btnQuickchargeHome = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickchargeHome == null) {
        break missingId;
      }

      id = R.id.cl_parent_rating;
      // A child with this id must be a ConstraintLayout even though the root is a LinearLayout;
      // nested layout types are checked only through this cast.
      ConstraintLayout clParentRating = ViewBindings.findChildViewById(rootView, id);
      if (clParentRating == null) {
        break missingId;
      }

      id = R.id.cv_discountPercentage;
      // Requires the Material Components library at runtime, because the child with this id is
      // cast to MaterialCardView.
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

      id = R.id.rating_bar;
      // Cast to the AppCompat rating bar class, so the layout must create that class or a subclass
      // of it for this id.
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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.warrantyImage;
      ImageView warrantyImage = ViewBindings.findChildViewById(rootView, id);
      if (warrantyImage == null) {
        break missingId;
      }

      // Runs only once all twenty-five locals are non-null; the cast to LinearLayout is the last
      // check and throws ClassCastException for any other root type.
      return new ItemFavoritesListNewBinding((LinearLayout) rootView, addToWishList,
          additionalOptions, btnAddcart, btnAddcartFull, btnBuynow, btnNotifyme, btnPreorder,
          btnQuickchargeHome, clParentRating, cvDiscountPercentage, discountPercentage,
          discountPrice, flashLayout, flashSalesDay, flashTimer, multipleProduct, placeholderButton,
          priceLabel, productImageFavorites, productName, ratingBar, ratingNumber, rlAddcart,
          tvPrice, warrantyImage);
    }
    // Reached only through a break; id still holds the constant of the failed lookup, which
    // getResourceName renders as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
