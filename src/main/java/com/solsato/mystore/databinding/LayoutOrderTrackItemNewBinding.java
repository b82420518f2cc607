/*
 * Holds typed references to the views of the layout_order_track_item_new layout, so a caller can
 * fill one tracked order item without repeated view lookups. Callers get an instance from either
 * inflate overload or from bind on a view that is already inflated. Both inflate paths end in
 * bind, which looks up fourteen child views by id and passes them to the private constructor. bind
 * throws before construction if any lookup fails, so a constructed instance never holds a null or
 * changing view reference.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class LayoutOrderTrackItemNewBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. bind casts it to ConstraintLayout without a type
   * check, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colorLbl;

  @NonNull
  public final TextView digitalPin;

  @NonNull
  public final TextView priceLbl;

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
  public final TextView ratingLbl;

  @NonNull
  public final ImageView resendPin;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootProduct;

  @NonNull
  public final TextView serial;

  @NonNull
  public final TextView serialLbl;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * arguments are null here.
   */
  private LayoutOrderTrackItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorLbl, @NonNull TextView digitalPin, @NonNull TextView priceLbl,
      @NonNull TextView pricePerItemLabel, @NonNull TextView productBrand,
      @NonNull TextView productCode, @NonNull ImageView productImage,
      @NonNull TextView productNameTv, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView ratingLbl, @NonNull ImageView resendPin,
      @NonNull ConstraintLayout rootProduct, @NonNull TextView serial, @NonNull TextView serialLbl,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.colorLbl = colorLbl;
    this.digitalPin = digitalPin;
    this.priceLbl = priceLbl;
    this.pricePerItemLabel = pricePerItemLabel;
    this.productBrand = productBrand;
    this.productCode = productCode;
    this.productImage = productImage;
    this.productNameTv = productNameTv;
    this.ratingBar = ratingBar;
    this.ratingLbl = ratingLbl;
    this.resendPin = resendPin;
    this.rootProduct = rootProduct;
    this.serial = serial;
    this.serialLbl = serialLbl;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static LayoutOrderTrackItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build layout parameters, because attachToRoot is
   * always false there. When attachToParent is true the root is added explicitly afterwards, so a
   * null parent in that case fails at addView with NullPointerException.
   */
  @NonNull
  public static LayoutOrderTrackItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_track_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks a fixed list of ids in declaration order and stores each id before its lookup, so the
   * first null result leaves id set to the missing view. For example, if productImage is absent,
   * colorLbl through productCode are found, id holds R.id.productImage, the later views are never
   * searched, and the exception names productImage.
   */
  @NonNull
  public static LayoutOrderTrackItemNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.color_lbl;
      TextView colorLbl = ViewBindings.findChildViewById(rootView, id);
      if (colorLbl == null) {
        break missingId;
      }

      id = R.id.digitalPin;
      TextView digitalPin = ViewBindings.findChildViewById(rootView, id);
      if (digitalPin == null) {
        break missingId;
      }

      id = R.id.price_lbl;
      TextView priceLbl = ViewBindings.findChildViewById(rootView, id);
      if (priceLbl == null) {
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

      id = R.id.rating_lbl;
      TextView ratingLbl = ViewBindings.findChildViewById(rootView, id);
      if (ratingLbl == null) {
        break missingId;
      }

      id = R.id.resend_pin;
      ImageView resendPin = ViewBindings.findChildViewById(rootView, id);
      if (resendPin == null) {
        break missingId;
      }

      // The root itself fills rootProduct, so there is no lookup or null check for it; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootProduct = (ConstraintLayout) rootView;

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.serial_lbl;
      TextView serialLbl = ViewBindings.findChildViewById(rootView, id);
      if (serialLbl == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      return new LayoutOrderTrackItemNewBinding((ConstraintLayout) rootView, colorLbl, digitalPin,
          priceLbl, pricePerItemLabel, productBrand, productCode, productImage, productNameTv,
          ratingBar, ratingLbl, resendPin, rootProduct, serial, serialLbl, tvSerialNumber);
    }
    // Reached only through a break. The resource name of the failing id, in package:type/entry
    // form, makes the message identify which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
