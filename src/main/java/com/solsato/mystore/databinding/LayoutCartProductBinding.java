/*
 * Binds the layout_cart_product layout, whose root is a FrameLayout, to an object exposing
 * twenty-six views found beneath it: layouts, image and text views, a RecyclerView, a
 * ConstraintLayout Barrier and two plain Views. Either inflate overload creates the tree and
 * passes its root to bind; bind looks the children up one by one in field order, stops at the
 * first absent id and reports it by resource name, and otherwise builds the instance in one
 * constructor call. The fields are final afterwards, so an instance stays tied to the views of one
 * inflated tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class LayoutCartProductBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; the cast at the end of bind guarantees it is
   * a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Barrier only guides positioning inside a ConstraintLayout, yet bind requires it like any
   * other view, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView checkoutProduct;

  @NonNull
  public final ConstraintLayout container;

  /**
   * deleteIcon and imgProductdelete are separate ids and separate fields; the layout must contain
   * both for bind to succeed.
   */
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgProductDecrement;

  @NonNull
  public final ImageView imgProductIncrement;

  @NonNull
  public final ImageView imgProductdelete;

  @NonNull
  public final TextView lblColor;

  @NonNull
  public final TextView lblDiscountPrice;

  @NonNull
  public final TextView lblError;

  @NonNull
  public final TextView lblProduct;

  @NonNull
  public final TextView lblProductCount;

  @NonNull
  public final TextView lblProductPrice;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView lblSize;

  @NonNull
  public final TextView lblmanufacture;

  @NonNull
  public final RecyclerView lstProductCount;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final RelativeLayout viewBackground;

  /**
   * Typed as plain View, so any view class with this id satisfies bind; the same holds for
   * viewDivider2.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * The argument order must match the call at the end of bind exactly; many parameters share the
   * type TextView or ImageView, so a swapped pair would still compile and bind views to the wrong
   * fields.
   */
  private LayoutCartProductBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier3,
      @NonNull CardView cardView2, @NonNull TextView checkoutProduct,
      @NonNull ConstraintLayout container, @NonNull ImageView deleteIcon,
      @NonNull ImageView imgOption, @NonNull ImageView imgProduct,
      @NonNull ImageView imgProductDecrement, @NonNull ImageView imgProductIncrement,
      @NonNull ImageView imgProductdelete, @NonNull TextView lblColor,
      @NonNull TextView lblDiscountPrice, @NonNull TextView lblError, @NonNull TextView lblProduct,
      @NonNull TextView lblProductCount, @NonNull TextView lblProductPrice,
      @NonNull TextView lblQuantity, @NonNull TextView lblSize, @NonNull TextView lblmanufacture,
      @NonNull RecyclerView lstProductCount, @NonNull TextView txtColor, @NonNull TextView txtSize,
      @NonNull RelativeLayout viewBackground, @NonNull View viewDivider,
      @NonNull View viewDivider2, @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.cardView2 = cardView2;
    this.checkoutProduct = checkoutProduct;
    this.container = container;
    this.deleteIcon = deleteIcon;
    this.imgOption = imgOption;
    this.imgProduct = imgProduct;
    this.imgProductDecrement = imgProductDecrement;
    this.imgProductIncrement = imgProductIncrement;
    this.imgProductdelete = imgProductdelete;
    this.lblColor = lblColor;
    this.lblDiscountPrice = lblDiscountPrice;
    this.lblError = lblError;
    this.lblProduct = lblProduct;
    this.lblProductCount = lblProductCount;
    this.lblProductPrice = lblProductPrice;
    this.lblQuantity = lblQuantity;
    this.lblSize = lblSize;
    this.lblmanufacture = lblmanufacture;
    this.lstProductCount = lstProductCount;
    this.txtColor = txtColor;
    this.txtSize = txtSize;
    this.viewBackground = viewBackground;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
    this.viewForeground = viewForeground;
  }

  /**
   * Returns the FrameLayout that inflate produced or that was passed to bind; every other field
   * lies below this view, so this is the one to add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller adds the returned root to a container
   * itself when it should be shown.
   */
  @NonNull
  public static LayoutCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root rather than parent,
    // which is the view bind needs as its argument.
    View root = inflater.inflate(R.layout.layout_cart_product, parent, false);
    // A non-null parent is required here; the parent may be null only when this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order; for example, if both lblError and txtSize are absent, lblError
    // is checked first as the thirteenth lookup, the break fires there and the message names
    // lblError only.
    missingId: {
      id = R.id.barrier3;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and its generic result is cast to Barrier at this assignment, so a view of another
      // class with this id throws ClassCastException.
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.checkout_product;
      TextView checkoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProduct == null) {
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

      id = R.id.imgOption;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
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

      id = R.id.lblColor;
      TextView lblColor = ViewBindings.findChildViewById(rootView, id);
      if (lblColor == null) {
        break missingId;
      }

      id = R.id.lblDiscountPrice;
      TextView lblDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscountPrice == null) {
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

      id = R.id.lblQuantity;
      TextView lblQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblQuantity == null) {
        break missingId;
      }

      id = R.id.lblSize;
      TextView lblSize = ViewBindings.findChildViewById(rootView, id);
      if (lblSize == null) {
        break missingId;
      }

      id = R.id.lblmanufacture;
      TextView lblmanufacture = ViewBindings.findChildViewById(rootView, id);
      if (lblmanufacture == null) {
        break missingId;
      }

      id = R.id.lstProductCount;
      RecyclerView lstProductCount = ViewBindings.findChildViewById(rootView, id);
      if (lstProductCount == null) {
        break missingId;
      }

      id = R.id.txtColor;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // A View result needs no narrowing, so this lookup can fail only by absence, never by a
      // class mismatch.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the FrameLayout cast still throws
      // ClassCastException if the layout's root is another class, which no lookup above checks.
      return new LayoutCartProductBinding((FrameLayout) rootView, barrier3, cardView2,
          checkoutProduct, container, deleteIcon, imgOption, imgProduct, imgProductDecrement,
          imgProductIncrement, imgProductdelete, lblColor, lblDiscountPrice, lblError, lblProduct,
          lblProductCount, lblProductPrice, lblQuantity, lblSize, lblmanufacture, lstProductCount,
          txtColor, txtSize, viewBackground, viewDivider, viewDivider2, viewForeground);
    }
    // Only a break leads here, and each break follows an assignment to id, so id names the first
    // view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so for the case traced above it
    // ends in id/lblError.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
