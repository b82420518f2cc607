/*
 * Exposes the views of cart_shimmer_layout through eighteen final fields plus a LinearLayout root.
 * Twelve are TextViews, two are ConstraintLayouts (bottom and llPromoCode) and four, including
 * btnCheckout and etPromoCode, are typed only as View. Control runs from either inflate overload
 * into bind, which looks up all eighteen ids in declaration order and builds the object only if
 * every one of them resolves.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class CartShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottom and llPromoCode are ConstraintLayout containers found among the root's descendants;
   * neither is the root.
   */
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView btnApplyPromo;

  /**
   * btnCheckout, etPromoCode, lblOrderValue and tvOrderValue are held as plain View, so code using
   * widget-specific methods on them must first cast to a more specific type.
   */
  @NonNull
  public final View btnCheckout;

  @NonNull
  public final View etPromoCode;

  @NonNull
  public final TextView lblCodFee;

  @NonNull
  public final TextView lblDiscountValue;

  @NonNull
  public final View lblOrderValue;

  @NonNull
  public final TextView lblShippingAmnt;

  @NonNull
  public final TextView lblTaxValue;

  @NonNull
  public final TextView lblTotalCart;

  @NonNull
  public final ConstraintLayout llPromoCode;

  @NonNull
  public final TextView tvCartMsg;

  @NonNull
  public final TextView tvCodFee;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final View tvOrderValue;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvTaxValue;

  @NonNull
  public final TextView txtTotal;

  /**
   * Takes the root, then the eighteen children in the same order as the fields. bind passes them
   * by position, so reordering these parameters without changing that call would silently swap
   * views of the same type.
   */
  private CartShimmerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull TextView btnApplyPromo,
      @NonNull View btnCheckout, @NonNull View etPromoCode, @NonNull TextView lblCodFee,
      @NonNull TextView lblDiscountValue, @NonNull View lblOrderValue,
      @NonNull TextView lblShippingAmnt, @NonNull TextView lblTaxValue,
      @NonNull TextView lblTotalCart, @NonNull ConstraintLayout llPromoCode,
      @NonNull TextView tvCartMsg, @NonNull TextView tvCodFee, @NonNull TextView tvDiscountValue,
      @NonNull View tvOrderValue, @NonNull TextView tvShipping, @NonNull TextView tvTaxValue,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnApplyPromo = btnApplyPromo;
    this.btnCheckout = btnCheckout;
    this.etPromoCode = etPromoCode;
    this.lblCodFee = lblCodFee;
    this.lblDiscountValue = lblDiscountValue;
    this.lblOrderValue = lblOrderValue;
    this.lblShippingAmnt = lblShippingAmnt;
    this.lblTaxValue = lblTaxValue;
    this.lblTotalCart = lblTotalCart;
    this.llPromoCode = llPromoCode;
    this.tvCartMsg = tvCartMsg;
    this.tvCodFee = tvCodFee;
    this.tvDiscountValue = tvDiscountValue;
    this.tvOrderValue = tvOrderValue;
    this.tvShipping = tvShipping;
    this.tvTaxValue = tvTaxValue;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted into layout params; the
    // caller must provide them when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the LinearLayout root that bind casts. The
    // explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartShimmerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first absent id ends the search. If etPromoCode were
    // missing, bottom, btnApplyPromo and btnCheckout would already be found, id would hold
    // R.id.etPromoCode, and the remaining fourteen lookups would be skipped.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches below the root, and its result is cast to the declared type on
      // assignment, so an id that names a different widget type fails with ClassCastException
      // instead of taking the break.
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnApplyPromo;
      TextView btnApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPromo == null) {
        break missingId;
      }

      id = R.id.btnCheckout;
      View btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      View etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.lblCodFee;
      TextView lblCodFee = ViewBindings.findChildViewById(rootView, id);
      if (lblCodFee == null) {
        break missingId;
      }

      id = R.id.lblDiscountValue;
      TextView lblDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscountValue == null) {
        break missingId;
      }

      id = R.id.lblOrderValue;
      View lblOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderValue == null) {
        break missingId;
      }

      id = R.id.lblShippingAmnt;
      TextView lblShippingAmnt = ViewBindings.findChildViewById(rootView, id);
      if (lblShippingAmnt == null) {
        break missingId;
      }

      id = R.id.lblTaxValue;
      TextView lblTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (lblTaxValue == null) {
        break missingId;
      }

      id = R.id.lblTotalCart;
      TextView lblTotalCart = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalCart == null) {
        break missingId;
      }

      id = R.id.llPromoCode;
      ConstraintLayout llPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.tvCartMsg;
      TextView tvCartMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCartMsg == null) {
        break missingId;
      }

      id = R.id.tvCodFee;
      TextView tvCodFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCodFee == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      View tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvShipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tvTaxValue;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new CartShimmerLayoutBinding((LinearLayout) rootView, bottom, btnApplyPromo,
          btnCheckout, etPromoCode, lblCodFee, lblDiscountValue, lblOrderValue, lblShippingAmnt,
          lblTaxValue, lblTotalCart, llPromoCode, tvCartMsg, tvCodFee, tvDiscountValue, tvOrderValue,
          tvShipping, tvTaxValue, txtTotal);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // view id that was not found; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
