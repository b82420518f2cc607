/*
 * Holds typed references to one inflated item_menu_list_browse layout: the root ConstraintLayout,
 * also exposed as categoryRow, and the img_product and lbl_product_name views found under it.
 * inflate ends in bind, which checks the two ids in that order and throws NullPointerException
 * naming the first absent one. Only a full set of lookups reaches the private constructor, so a
 * returned binding holds no null field.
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

public final class ItemMenuListBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout categoryRow;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView lblProductName;

  private ItemMenuListBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryRow, @NonNull ImageView imgProduct,
      @NonNull TextView lblProductName) {
    this.rootView = rootView;
    this.categoryRow = categoryRow;
    this.imgProduct = imgProduct;
    this.lblProductName = lblProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuListBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's root; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_menu_list_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout categoryRow = (ConstraintLayout) rootView;

      // The ids img_product and lbl_product_name also appear in the other browse bindings, but
      // each of those inflates its own layout, so every one of these layouts must define both ids.
      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lbl_product_name;
      TextView lblProductName = ViewBindings.findChildViewById(rootView, id);
      if (lblProductName == null) {
        break missingId;
      }

      return new ItemMenuListBrowseBinding((ConstraintLayout) rootView, categoryRow, imgProduct,
          lblProductName);
    }
    // Example: with img_product absent, the first check breaks while id is R.id.img_product, and
    // lbl_product_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
