/*
 * Binds the item_address_list layout: a ConstraintLayout root holding a RadioButton, two
 * TextViews, an inner ConstraintLayout, an ImageView and a LinearLayout. Inflation goes through
 * bind, which looks up the six children by id in a fixed order and passes them with the cast root
 * to the private constructor. If any lookup returns null, bind stops there and throws a
 * NullPointerException carrying that view's resource name, so callers never receive a binding with
 * an unset field.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton addressItemContainer;

  @NonNull
  public final TextView addressTv;

  /**
   * A child found by the id container, a separate object from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView fullNameTv;

  @NonNull
  public final ImageView ivAddressBottomSheet;

  @NonNull
  public final LinearLayout layoutItemaddress;

  private ItemAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton addressItemContainer, @NonNull TextView addressTv,
      @NonNull ConstraintLayout container, @NonNull TextView fullNameTv,
      @NonNull ImageView ivAddressBottomSheet, @NonNull LinearLayout layoutItemaddress) {
    this.rootView = rootView;
    this.addressItemContainer = addressItemContainer;
    this.addressTv = addressTv;
    this.container = container;
    this.fullNameTv = fullNameTv;
    this.ivAddressBottomSheet = ivAddressBottomSheet;
    this.layoutItemaddress = layoutItemaddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, so the returned root
    // is always the inflated view itself, never the parent.
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared, so when several views are missing the
    // error names whichever comes first; e.g. missing addressTv and fullNameTv reports addressTv.
    missingId: {
      id = R.id.address_item_container;
      RadioButton addressItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressItemContainer == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.container;
      // The local type ConstraintLayout drives findChildViewById's generic return, so a view with
      // this id of another type throws ClassCastException rather than the missing-view exception.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fullNameTv;
      TextView fullNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTv == null) {
        break missingId;
      }

      id = R.id.ivAddress_bottom_sheet;
      ImageView ivAddressBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBottomSheet == null) {
        break missingId;
      }

      id = R.id.layout_itemaddress;
      LinearLayout layoutItemaddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemaddress == null) {
        break missingId;
      }

      return new ItemAddressListBinding((ConstraintLayout) rootView, addressItemContainer,
          addressTv, container, fullNameTv, ivAddressBottomSheet, layoutItemaddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
