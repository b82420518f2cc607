/*
 * Binds the order tracking item layout layout_order_track_item, rooted in a ConstraintLayout, to
 * typed fields for a CardView, an AppCompatRatingBar, two ImageViews and several TextViews. The
 * inflate overloads both end in bind, which can also be called on a tree inflated elsewhere. bind
 * looks up twelve child views by id in a fixed order and calls the constructor only when each is
 * found, so every public field refers to a view in the same tree. The first view not found ends
 * the search and is reported as a NullPointerException naming its id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * Holds only final references to views of one inflated tree, assigned once by the constructor.
 */
public final class LayoutOrderTrackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null by construction, because bind only calls the constructor after
   * all twelve lookups returned a view.
   */
  @NonNull
  public final TextView digitalPin;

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

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ImageView resendPin;

  @NonNull
  public final TextView serial;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Private, so bind is the only caller; no argument is checked here, and the non-null guarantee
   * comes from bind.
   */
  private LayoutOrderTrackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView digitalPin, @NonNull CardView orderCard,
      @NonNull TextView physicalProductTitle, @NonNull TextView pricePerItemLabel,
      @NonNull TextView productBrand, @NonNull TextView productCode, @NonNull ImageView productImage,
      @NonNull TextView productNameTv, @NonNull AppCompatRatingBar ratingBar,
      @NonNull ImageView resendPin, @NonNull TextView serial, @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.digitalPin = digitalPin;
    this.orderCard = orderCard;
    this.physicalProductTitle = physicalProductTitle;
    this.pricePerItemLabel = pricePerItemLabel;
    this.productBrand = productBrand;
    this.productCode = productCode;
    this.productImage = productImage;
    this.productNameTv = productNameTv;
    this.ratingBar = ratingBar;
    this.resendPin = resendPin;
    this.serial = serial;
    this.tvSerialNumber = tvSerialNumber;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use its methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
   * container's defaults apply when the item is added later.
   */
  @NonNull
  public static LayoutOrderTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is called on it;
   * with false, a null parent is accepted.
   */
  @NonNull
  public static LayoutOrderTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent build the root's LayoutParams while returning the
    // layout's own root; with true the inflater would return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.layout_order_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutOrderTrackItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block names the first absent view; if
      // resend_pin were missing, the nine lookups before it succeed, id holds R.id.resend_pin, and
      // the message ends in that id's resource name.
      id = R.id.digitalPin;
      // findChildViewById searches below rootView, not rootView itself, so views nested inside
      // orderCard are found too.
      TextView digitalPin = ViewBindings.findChildViewById(rootView, id);
      if (digitalPin == null) {
        break missingId;
      }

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

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.resend_pin;
      ImageView resendPin = ViewBindings.findChildViewById(rootView, id);
      if (resendPin == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // The root cast is only checked here, after all twelve lookups succeeded.
      return new LayoutOrderTrackItemBinding((ConstraintLayout) rootView, digitalPin, orderCard,
          physicalProductTitle, pricePerItemLabel, productBrand, productCode, productImage,
          productNameTv, ratingBar, resendPin, serial, tvSerialNumber);
    }
    // getResourceName turns the numeric id into its package:type/name text so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException: a layout lacking any of these ids makes bind crash its
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
