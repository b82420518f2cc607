/*
 * Binds the cart product row layout layout_cart_product_new_2, whose root is a FrameLayout, to
 * typed fields. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated tree to bind directly. bind looks up seventeen
 * child views by id in a fixed order and calls the constructor only when all of them are found, so
 * each public field of a finished binding refers to a view in that one tree. The first missing
 * view stops the lookup and is reported as a NullPointerException naming its id.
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
 * Holds only final view references, set once in the constructor; one instance belongs to exactly
 * one inflated tree.
 */
public final class LayoutCartProductNew2Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, so adding or
   * removing it moves the whole row with all the views below.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is non-null by construction, because bind only reaches the constructor after
   * every lookup returned a view.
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
   * Private, so bind is the only caller; the constructor checks nothing itself and relies on bind
   * having rejected null views.
   */
  private LayoutCartProductNew2Binding(@NonNull FrameLayout rootView,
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
   * Declares FrameLayout instead of plain View, narrowing the ViewBinding return type so callers
   * can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams, so
   * the container's default params apply when the row is later added.
   */
  @NonNull
  public static LayoutCartProductNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it; with attachToParent false, parent may be null and only shapes the root's layout
   * params.
   */
  @NonNull
  public static LayoutCartProductNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams built by parent but returns the
    // layout's own root; with true, the inflater would return parent instead, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.layout_cart_product_new_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view, so it also serves trees inflated elsewhere; rootView must be this layout's
   * FrameLayout root, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static LayoutCartProductNew2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the code after the block reports the first absent
      // view; if delete_icon were missing, the five lookups before it succeed, id holds
      // R.id.delete_icon, and the message ends with that id's resource name.
      id = R.id.cardView2;
      // findChildViewById searches below rootView, not rootView itself, so views nested at any
      // depth inside the cards are found.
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

      // The cast is not checked against the layout: a root of another type fails here, after all
      // seventeen lookups succeeded.
      return new LayoutCartProductNew2Binding((FrameLayout) rootView, cardView2, cardView3,
          checkoutProduct, constraintLayout7, container, deleteIcon, imgProduct, imgProductDecrement,
          imgProductIncrement, imgProductdelete, lblError, lblProduct, lblProductCount,
          lblProductPrice, txtColor, viewBackground, viewForeground);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so a layout lacking any of these ids crashes
    // the caller at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
