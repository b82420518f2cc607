/*
 * Binds the item_payment_tenures layout and its three child views to typed final fields, with the
 * root also serving as layoutRadio. inflate builds the view tree and calls bind. bind checks each
 * child by id and throws naming the first one that is absent.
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

public final class ItemPaymentTenuresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRadio;

  @NonNull
  public final TextView tenureAmount;

  @NonNull
  public final TextView tenureName;

  /**
   * Typed ImageView, so if the view under this id is of another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tenureSelect;

  private ItemPaymentTenuresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRadio, @NonNull TextView tenureAmount,
      @NonNull TextView tenureName, @NonNull ImageView tenureSelect) {
    this.rootView = rootView;
    this.layoutRadio = layoutRadio;
    this.tenureAmount = tenureAmount;
    this.tenureName = tenureName;
    this.tenureSelect = tenureSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTenuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTenuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view layout params without adding it. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_payment_tenures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTenuresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Needs no null check and runs before id is first assigned. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutRadio = (ConstraintLayout) rootView;

      id = R.id.tenure_amount;
      TextView tenureAmount = ViewBindings.findChildViewById(rootView, id);
      if (tenureAmount == null) {
        break missingId;
      }

      id = R.id.tenure_name;
      TextView tenureName = ViewBindings.findChildViewById(rootView, id);
      if (tenureName == null) {
        break missingId;
      }

      id = R.id.tenure_select;
      ImageView tenureSelect = ViewBindings.findChildViewById(rootView, id);
      if (tenureSelect == null) {
        break missingId;
      }

      return new ItemPaymentTenuresBinding((ConstraintLayout) rootView, layoutRadio, tenureAmount,
          tenureName, tenureSelect);
    }
    // For example, a missing tenure_name leaves id as R.id.tenure_name, so tenure_select is never
    // looked up and the message names tenure_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
