/*
 * Holds typed references to the views of one inflated item_internal_orders_list layout: an
 * ImageView, an AppCompatRatingBar and four TextViews found under the root, plus rootProduct,
 * which is the root LinearLayout itself. The inflate methods end in bind. bind looks up each
 * required child in order and throws on the first one missing; otherwise it builds the instance
 * through the private constructor, so no field of a returned binding is null.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemInternalOrdersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * The same object as rootView. bind takes it from the root by a cast, not by a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout rootProduct;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderedProduct;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTotal;

  private ItemInternalOrdersListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct,
      @NonNull AppCompatRatingBar ratingBar, @NonNull LinearLayout rootProduct,
      @NonNull TextView tvAmount, @NonNull TextView tvOrderedProduct, @NonNull TextView tvRating,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.ratingBar = ratingBar;
    this.rootProduct = rootProduct;
    this.tvAmount = tvAmount;
    this.tvOrderedProduct = tvOrderedProduct;
    this.tvRating = tvRating;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternalOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's own root, and parent only supplies layout
    // params. With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_internal_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalOrdersListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // A cast placed between lookups: if the root is not a LinearLayout, this throws
      // ClassCastException after ivProduct and ratingBar were found and before any later id is
      // checked.
      LinearLayout rootProduct = (LinearLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderedProduct;
      TextView tvOrderedProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedProduct == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView and rootProduct receive the same object, so both fields refer to one view.
      return new ItemInternalOrdersListBinding((LinearLayout) rootView, ivProduct, ratingBar,
          rootProduct, tvAmount, tvOrderedProduct, tvRating, tvTotal);
    }
    // Example: a layout without tvRating passes the four lookups before it, breaks with id equal
    // to R.id.tvRating, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
