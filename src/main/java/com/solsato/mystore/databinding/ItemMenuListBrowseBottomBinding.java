/*
 * Holds typed references to one inflated item_menu_list_browse_bottom layout: the root
 * ConstraintLayout, exposed again as categoryRow, and two children found by id, imgProduct and
 * lblProductName. inflate ends in bind, which looks up img_product and then lbl_product_name and
 * throws NullPointerException naming the first one missing. It calls the private constructor only
 * when both are found, so the fields of a returned binding are never null.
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

public final class ItemMenuListBrowseBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView, obtained by casting the root, so it is never checked by id.
   */
  @NonNull
  public final ConstraintLayout categoryRow;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView lblProductName;

  private ItemMenuListBrowseBottomBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMenuListBrowseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListBrowseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root stays the layout's own; parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_list_browse_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListBrowseBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before id is first assigned: a root of another type throws ClassCastException at
      // once, and neither child is looked up.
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

      // rootView and categoryRow receive the same object, so the two fields always point to one
      // view.
      return new ItemMenuListBrowseBottomBinding((ConstraintLayout) rootView, categoryRow,
          imgProduct, lblProductName);
    }
    // Example: if lbl_product_name is missing but img_product exists, id holds
    // R.id.lbl_product_name here, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
