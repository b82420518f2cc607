/*
 * Holds typed references to the views of one inflated item_home_products_list layout: a
 * LinearLayout root and twenty-one child views in final fields, so callers reach them without
 * repeated lookups or casts. Both inflate methods end in bind, and callers that already have an
 * inflated view can call bind directly. bind finds each child by resource id in a fixed order and
 * stops at the first one absent. Only after every lookup succeeds does it call the private
 * constructor, so each returned instance holds non-null references for all fields. getRoot hands
 * back the same root that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * Instances cannot change after creation: every field is final and assigned once, and the
 * constructor is private, so bind is the only path that builds one.
 */
public final class ItemHomeProductsListBinding implements ViewBinding {
  /**
   * The view passed to bind. It is cast to LinearLayout without a check, so a root of any other
   * type throws ClassCastException in bind, after all child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RelativeLayout rlAddcart;

  /**
   * Typed only as View, so callers must cast it to reach any subclass methods.
   */
  @NonNull
  public final View viewItemProduct;

  @NonNull
  public final ImageView warrantyImage;

  /**
   * Stores the references exactly as given and checks nothing itself; non-null values depend on
   * bind rejecting every failed lookup before it gets here.
   */
  private ItemHomeProductsListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddcart,
      @NonNull Button btnAddcartFull, @NonNull Button btnBuynow, @NonNull Button btnNotifyme,
      @NonNull Button btnPreorder, @NonNull Button btnQuickchargeHome,
      @NonNull TextView discountPercentage, @NonNull TextView discountPrice,
      @NonNull LinearLayout flashLayout, @NonNull TextView flashSalesDay,
      @NonNull TextView flashTimer, @NonNull ImageView imgWishlist,
      @NonNull ImageView multipleProduct, @NonNull Button placeholderButton,
      @NonNull TextView priceLabel, @NonNull ImageView productImageFavorites,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull RelativeLayout rlAddcart, @NonNull View viewItemProduct,
      @NonNull ImageView warrantyImage) {
    this.rootView = rootView;
    this.btnAddcart = btnAddcart;
    this.btnAddcartFull = btnAddcartFull;
    this.btnBuynow = btnBuynow;
    this.btnNotifyme = btnNotifyme;
    this.btnPreorder = btnPreorder;
    this.btnQuickchargeHome = btnQuickchargeHome;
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
    this.rlAddcart = rlAddcart;
    this.viewItemProduct = viewItemProduct;
    this.warrantyImage = warrantyImage;
  }

  /**
   * Returns the stored root instead of searching again, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back detached, and the inflater has no parent from which
   * to build layout params for it; whatever container adds the root later supplies them.
   */
  @NonNull
  public static ItemHomeProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ItemHomeProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent, if given, still
    // supplies the root's layout params, and adding it by hand afterwards keeps root as the
    // layout's own root view instead of the parent, which the inflater would return had it
    // attached itself.
    View root = inflater.inflate(R.layout.item_home_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw the missing-view error raised by bind when the layout lacks a required child.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id, in the order below, that has no
   * matching view under rootView.
   */
  @NonNull
  public static ItemHomeProductsListBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, once a lookup returns null and control leaves the
    // labelled block, it still holds the id that failed.
    int id;
    // Each break skips the constructor and falls through to the exception after the block; only a
    // run in which all lookups succeed reaches the return.
    missingId: {
      id = R.id.btn_addcart;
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
      // Example: if the layout has btn_addcart and btn_addcart_full but no btn_buynow, this check
      // breaks with id equal to R.id.btn_buynow, and the message ends with a name of the form
      // package:id/btn_buynow.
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

      id = R.id.rl_addcart;
      RelativeLayout rlAddcart = ViewBindings.findChildViewById(rootView, id);
      if (rlAddcart == null) {
        break missingId;
      }

      id = R.id.view_item_product;
      // Looked up as a plain View, so a widget of any type carrying this id passes the check.
      View viewItemProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewItemProduct == null) {
        break missingId;
      }

      id = R.id.warrantyImage;
      ImageView warrantyImage = ViewBindings.findChildViewById(rootView, id);
      if (warrantyImage == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root cast here is unchecked, so a
      // root that is not a LinearLayout throws ClassCastException instead of the missing-view
      // error.
      return new ItemHomeProductsListBinding((LinearLayout) rootView, btnAddcart, btnAddcartFull,
          btnBuynow, btnNotifyme, btnPreorder, btnQuickchargeHome, discountPercentage, discountPrice,
          flashLayout, flashSalesDay, flashTimer, imgWishlist, multipleProduct, placeholderButton,
          priceLabel, productImageFavorites, productName, productPrice, rlAddcart, viewItemProduct,
          warrantyImage);
    }
    // getResourceName converts the numeric id into a package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
