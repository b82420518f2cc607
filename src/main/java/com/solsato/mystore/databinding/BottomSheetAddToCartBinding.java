/*
 * Binds the add-to-cart bottom sheet layout to typed fields for the product image, name and price,
 * a title, close and confirm controls, and a drag handle. The inflate overloads inflate the layout
 * and call bind on its root. bind resolves nine child ids in a fixed order and builds the binding
 * only after all are found. The root view is exposed both by getRoot and by the
 * bottomSheetBankRoot field.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class BottomSheetAddToCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind stores the root itself here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout bottomSheetBankRoot;

  @NonNull
  public final ImageView bsProductImage;

  @NonNull
  public final TextView bsProductName;

  @NonNull
  public final TextView bsProductPrice;

  /**
   * A TextView, not a Button, so code handling it gets only TextView methods despite the btn
   * prefix.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clDescriptionRoot;

  @NonNull
  public final ImageView close;

  /**
   * Declared as a plain View, so any widget type under drag_view binds without a cast error.
   */
  @NonNull
  public final View dragView;

  @NonNull
  public final TextView tvBsTitle;

  private BottomSheetAddToCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetBankRoot, @NonNull ImageView bsProductImage,
      @NonNull TextView bsProductName, @NonNull TextView bsProductPrice,
      @NonNull TextView btnCancel, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout clDescriptionRoot, @NonNull ImageView close,
      @NonNull View dragView, @NonNull TextView tvBsTitle) {
    this.rootView = rootView;
    this.bottomSheetBankRoot = bottomSheetBankRoot;
    this.bsProductImage = bsProductImage;
    this.bsProductName = bsProductName;
    this.bsProductPrice = bsProductPrice;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clDescriptionRoot = clDescriptionRoot;
    this.close = close;
    this.dragView = dragView;
    this.tvBsTitle = tvBsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without letting the inflater attach, then adds the
   * root only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static BottomSheetAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddToCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with a
      // cast error without checking any child id.
      ConstraintLayout bottomSheetBankRoot = (ConstraintLayout) rootView;

      id = R.id.bs_productImage;
      ImageView bsProductImage = ViewBindings.findChildViewById(rootView, id);
      if (bsProductImage == null) {
        break missingId;
      }

      id = R.id.bs_productName;
      TextView bsProductName = ViewBindings.findChildViewById(rootView, id);
      if (bsProductName == null) {
        break missingId;
      }

      id = R.id.bs_productPrice;
      TextView bsProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (bsProductPrice == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_description_root;
      ConstraintLayout clDescriptionRoot = ViewBindings.findChildViewById(rootView, id);
      if (clDescriptionRoot == null) {
        break missingId;
      }

      // The field named close is an ImageView here; a non-image view under this id fails bind with
      // a cast error.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.tv_bs_title;
      TextView tvBsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBsTitle == null) {
        break missingId;
      }

      // The root goes in both as rootView and as bottomSheetBankRoot.
      return new BottomSheetAddToCartBinding((ConstraintLayout) rootView, bottomSheetBankRoot,
          bsProductImage, bsProductName, bsProductPrice, btnCancel, btnConfirm, clDescriptionRoot,
          close, dragView, tvBsTitle);
    }
    // Only the first absent id in lookup order is named: if bs_productImage and close are both
    // missing, the message names bs_productImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
