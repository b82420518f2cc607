/*
 * Gives typed references to the fourteen named child views of the item_favorites_list layout and
 * to its ConstraintLayout root, so callers can reach them without repeated lookups. The
 * one-argument inflate calls the three-argument one. That method builds the view tree from the
 * layout and passes its root to bind. bind looks up each child by id in a fixed order and
 * constructs a binding only after every lookup succeeds. A missing child ends binding with a
 * NullPointerException that names its id, so every binding that exists has all of its fields set.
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

import com.solsato.mystore.R;

public final class ItemFavoritesListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToWishList;

  @NonNull
  public final TextView catItemPrice;

  /**
   * Typed as plain View, as is viewDivider, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final TextView lblColor;

  @NonNull
  public final TextView lblSize;

  @NonNull
  public final TextView pricePerItemLabel;

  @NonNull
  public final ImageView productImageFavorites;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDicount;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final View viewDivider;

  private ItemFavoritesListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addToWishList,
      @NonNull TextView catItemPrice, @NonNull View divider3, @NonNull TextView lblColor,
      @NonNull TextView lblSize, @NonNull TextView pricePerItemLabel,
      @NonNull ImageView productImageFavorites, @NonNull TextView productName,
      @NonNull TextView tvManufacturer, @NonNull TextView tvPrice, @NonNull TextView tvPriceDicount,
      @NonNull TextView txtColor, @NonNull TextView txtSize, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.addToWishList = addToWishList;
    this.catItemPrice = catItemPrice;
    this.divider3 = divider3;
    this.lblColor = lblColor;
    this.lblSize = lblSize;
    this.pricePerItemLabel = pricePerItemLabel;
    this.productImageFavorites = productImageFavorites;
    this.productName = productName;
    this.tvManufacturer = tvManufacturer;
    this.tvPrice = tvPrice;
    this.tvPriceDicount = tvPriceDicount;
    this.txtColor = txtColor;
    this.txtSize = txtSize;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the root given at construction; for a binding made by inflate, that is the newly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to produce layout
   * params, and the root stays detached until a caller adds it somewhere.
   */
  @NonNull
  public static ItemFavoritesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent; a non-null parent here only supplies layout
    // params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_favorites_list, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is ever reported: if
    // both lblColor and txtSize are absent, id still holds R.id.lblColor when the block is left,
    // and that name appears in the exception.
    missingId: {
      id = R.id.add_to_wish_list;
      // findChildViewById is generic, so the result is cast to ImageView on assignment; a child
      // with this id but of another view type fails with ClassCastException instead of reaching
      // the null check.
      ImageView addToWishList = ViewBindings.findChildViewById(rootView, id);
      if (addToWishList == null) {
        break missingId;
      }

      id = R.id.cat_item_price;
      TextView catItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (catItemPrice == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.lblColor;
      TextView lblColor = ViewBindings.findChildViewById(rootView, id);
      if (lblColor == null) {
        break missingId;
      }

      id = R.id.lblSize;
      TextView lblSize = ViewBindings.findChildViewById(rootView, id);
      if (lblSize == null) {
        break missingId;
      }

      id = R.id.price_per_item_label;
      TextView pricePerItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricePerItemLabel == null) {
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

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice_dicount;
      TextView tvPriceDicount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDicount == null) {
        break missingId;
      }

      id = R.id.txtColor;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was already found.
      return new ItemFavoritesListBinding((ConstraintLayout) rootView, addToWishList,
          catItemPrice, divider3, lblColor, lblSize, pricePerItemLabel, productImageFavorites,
          productName, tvManufacturer, tvPrice, tvPriceDicount, txtColor, txtSize, viewDivider);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // turns that integer into the package:type/entry form, so the message shows a readable id name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
