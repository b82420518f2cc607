/*
 * Holds typed references to one inflated item_menu_list_browse_top layout: the root
 * ConstraintLayout, also exposed as categoryRow, and the img_product and lbl_product_name views
 * found under it. inflate ends in bind, which checks the two ids in order and throws
 * NullPointerException naming the first absent one. Only when both lookups succeed does the
 * private constructor run, so no field of a returned binding is null.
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

public final class ItemMenuListBrowseTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An alias of rootView, taken by cast in bind and never searched for by id.
   */
  @NonNull
  public final ConstraintLayout categoryRow;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView lblProductName;

  private ItemMenuListBrowseTopBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMenuListBrowseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListBrowseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's root; when attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_menu_list_browse_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListBrowseTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast ahead of the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout categoryRow = (ConstraintLayout) rootView;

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

      return new ItemMenuListBrowseTopBinding((ConstraintLayout) rootView, categoryRow, imgProduct,
          lblProductName);
    }
    // Example: a layout with neither child breaks at the first check, so id is R.id.img_product
    // and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
