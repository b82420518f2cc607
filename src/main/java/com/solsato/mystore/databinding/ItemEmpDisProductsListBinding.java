/*
 * Gives typed access to eight views of one item_emp_dis_products_list layout: a MaterialCardView,
 * an inner LinearLayout, two images and four texts including an error message. The inflate
 * overloads inflate the layout and end in bind, which searches the root for each view in a fixed
 * order and throws at the first missing one. Since every check must pass before the constructor
 * runs, a returned binding has all eight fields set and callers can use them without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solsato.mystore.R;

public final class ItemEmpDisProductsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cnsBrows;

  @NonNull
  public final TextView edsErrorMessage;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivTick;

  /**
   * Found by id under the root, unlike rootView, which bind takes as given.
   */
  @NonNull
  public final LinearLayout llEmpProd;

  @NonNull
  public final TextView tvAvailablePrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  private ItemEmpDisProductsListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cnsBrows, @NonNull TextView edsErrorMessage,
      @NonNull ImageView ivProduct, @NonNull ImageView ivTick, @NonNull LinearLayout llEmpProd,
      @NonNull TextView tvAvailablePrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.cnsBrows = cnsBrows;
    this.edsErrorMessage = edsErrorMessage;
    this.ivProduct = ivProduct;
    this.ivTick = ivTick;
    this.llEmpProd = llEmpProd;
    this.tvAvailablePrice = tvAvailablePrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmpDisProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmpDisProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the layout's own root, which bind casts; the
    // parent, if any, is attached to afterwards.
    View root = inflater.inflate(R.layout.item_emp_dis_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmpDisProductsListBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups follow in field order; each miss leaves id at the failing id and jumps past
    // the constructor call.
    missingId: {
      id = R.id.cns_brows;
      MaterialCardView cnsBrows = ViewBindings.findChildViewById(rootView, id);
      if (cnsBrows == null) {
        break missingId;
      }

      id = R.id.eds_error_message;
      TextView edsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (edsErrorMessage == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.llEmpProd;
      LinearLayout llEmpProd = ViewBindings.findChildViewById(rootView, id);
      if (llEmpProd == null) {
        break missingId;
      }

      id = R.id.tvAvailablePrice;
      TextView tvAvailablePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEmpDisProductsListBinding((LinearLayout) rootView, cnsBrows, edsErrorMessage,
          ivProduct, ivTick, llEmpProd, tvAvailablePrice, tvPrice, tvProductName);
    }
    // Example: with iv_tick and tvPrice both missing, the fourth lookup fails first, so the
    // message ends in id/iv_tick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
