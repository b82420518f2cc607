/*
 * Binds the cart product row layout layout_cart_product_new, rooted in a FrameLayout, to typed
 * fields. Both inflate overloads lead to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind finds seventeen child views by id in a fixed order and builds the
 * object only when each one is present, so every public field points into the same inflated tree.
 * When a view is absent, the search stops at once and a NullPointerException names that id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solsato.mystore.R;

/**
 * Carries no state beyond final references to views of one inflated tree, assigned once in the
 * constructor.
 */
public final class LayoutCartProductNewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the very view handed to bind, so attaching or
   * detaching it carries all the bound child views along.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * None of the public fields can be null, since bind calls the constructor only after each lookup
   * found its view.
   */
  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final MaterialCardView cardView3;

  @NonNull
  public final TextView checkoutProduct;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgProductDecrement;

  @NonNull
  public final ImageView imgProductIncrement;

  @NonNull
  public final ImageView imgProductdelete;

  @NonNull
  public final TextView lblError;

  @NonNull
  public final TextView lblProduct;

  @NonNull
  public final TextView lblProductCount;

  @NonNull
  public final TextView lblProductPrice;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * Only bind calls this private constructor; it stores references without checking them and
   * depends on bind for the non-null guarantee.
   */
  private LayoutCartProductNewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView2, @NonNull MaterialCardView cardView3,
      @NonNull TextView checkoutProduct, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout container, @NonNull ImageView deleteIcon,
      @NonNull ImageView imgProduct, @NonNull ImageView imgProductDecrement,
      @NonNull ImageView imgProductIncrement, @NonNull ImageView imgProductdelete,
      @NonNull TextView lblError, @NonNull TextView lblProduct, @NonNull TextView lblProductCount,
      @NonNull TextView lblProductPrice, @NonNull TextView txtColor,
      @NonNull RelativeLayout viewBackground, @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.checkoutProduct = checkoutProduct;
    this.constraintLayout7 = constraintLayout7;
    this.container = container;
    this.deleteIcon = deleteIcon;
    this.imgProduct = imgProduct;
    this.imgProductDecrement = imgProductDecrement;
    this.imgProductIncrement = imgProductIncrement;
    this.imgProductdelete = imgProductdelete;
    this.lblError = lblError;
    this.lblProduct = lblProduct;
    this.lblProductCount = lblProductCount;
    this.lblProductPrice = lblProductPrice;
    this.txtColor = txtColor;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  /**
   * Returns FrameLayout, a narrower type than ViewBinding asks for, so callers get FrameLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams by the
   * inflater and the container's defaults apply when the row is added later.
   */
  @NonNull
  public static LayoutCartProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView runs on it; when
   * false, a null parent is allowed and only affects the root's layout params.
   */
  @NonNull
  public static LayoutCartProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets parent build the root's LayoutParams while the inflater still
    // returns the layout's own root; passing true would return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.layout_cart_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view passed in; rootView must be the FrameLayout root of this layout, or the cast
   * before construction throws ClassCastException.
   */
  @NonNull
  public static LayoutCartProductNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so the failure path reports the first view not found; with
      // container missing, cardView2 through constraintLayout7 succeed, id holds R.id.container,
      // and the message ends in that id's resource name.
      id = R.id.cardView2;
      // findChildViewById looks under rootView rather than at rootView itself, so views nested
      // deep inside the cards are still found.
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      MaterialCardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.checkout_product;
      TextView checkoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProduct == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgProductDecrement;
      ImageView imgProductDecrement = ViewBindings.findChildViewById(rootView, id);
      if (imgProductDecrement == null) {
        break missingId;
      }

      id = R.id.imgProductIncrement;
      ImageView imgProductIncrement = ViewBindings.findChildViewById(rootView, id);
      if (imgProductIncrement == null) {
        break missingId;
      }

      id = R.id.imgProductdelete;
      ImageView imgProductdelete = ViewBindings.findChildViewById(rootView, id);
      if (imgProductdelete == null) {
        break missingId;
      }

      id = R.id.lblError;
      TextView lblError = ViewBindings.findChildViewById(rootView, id);
      if (lblError == null) {
        break missingId;
      }

      id = R.id.lblProduct;
      TextView lblProduct = ViewBindings.findChildViewById(rootView, id);
      if (lblProduct == null) {
        break missingId;
      }

      id = R.id.lblProductCount;
      TextView lblProductCount = ViewBindings.findChildViewById(rootView, id);
      if (lblProductCount == null) {
        break missingId;
      }

      id = R.id.lblProductPrice;
      TextView lblProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblProductPrice == null) {
        break missingId;
      }

      id = R.id.txtColor;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The root cast is not validated earlier: a root that is not a FrameLayout fails only here,
      // after every lookup passed.
      return new LayoutCartProductNewBinding((FrameLayout) rootView, cardView2, cardView3,
          checkoutProduct, constraintLayout7, container, deleteIcon, imgProduct, imgProductDecrement,
          imgProductIncrement, imgProductdelete, lblError, lblProduct, lblProductCount,
          lblProductPrice, txtColor, viewBackground, viewForeground);
    }
    // getResourceName converts the numeric id to its package:type/name text, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout without one of these ids makes bind crash its
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
