/*
 * Binds the item_returns_list layout's LinearLayout root and seven children to final fields: one
 * ImageView, one CheckBox and five TextViews. Either inflate overload inflates the layout and
 * passes the root to bind. bind checks each child in a fixed order and either returns a complete
 * binding or throws naming the first id it could not find. It never returns a binding with a null
 * field.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemReturnsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final CheckBox returnSelectionCheckbox;

  @NonNull
  public final TextView tvOrderedProduct;

  @NonNull
  public final TextView tvPlacedOn;

  @NonNull
  public final TextView tvReturnsNo;

  @NonNull
  public final TextView tvShipTo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called only from bind, after all seven lookups succeeded; five TextView parameters in a row
   * mean their order must match the fields exactly, since a swap still compiles.
   */
  private ItemReturnsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct,
      @NonNull CheckBox returnSelectionCheckbox, @NonNull TextView tvOrderedProduct,
      @NonNull TextView tvPlacedOn, @NonNull TextView tvReturnsNo, @NonNull TextView tvShipTo,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.returnSelectionCheckbox = returnSelectionCheckbox;
    this.tvOrderedProduct = tvOrderedProduct;
    this.tvPlacedOn = tvPlacedOn;
    this.tvReturnsNo = tvReturnsNo;
    this.tvShipTo = tvShipTo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it; with
    // false, a null parent leaves the root without layout params from any container.
    View root = inflater.inflate(R.layout.item_returns_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.return_selection_checkbox;
      CheckBox returnSelectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (returnSelectionCheckbox == null) {
        break missingId;
      }

      id = R.id.tvOrderedProduct;
      TextView tvOrderedProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedProduct == null) {
        break missingId;
      }

      id = R.id.tvPlacedOn;
      TextView tvPlacedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacedOn == null) {
        break missingId;
      }

      id = R.id.tvReturnsNo;
      TextView tvReturnsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnsNo == null) {
        break missingId;
      }

      id = R.id.tvShipTo;
      TextView tvShipTo = ViewBindings.findChildViewById(rootView, id);
      if (tvShipTo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemReturnsListBinding((LinearLayout) rootView, ivProduct, returnSelectionCheckbox,
          tvOrderedProduct, tvPlacedOn, tvReturnsNo, tvShipTo, tvStatus);
    }
    // Only reached after a break, so id holds the missing view's id, which getResourceName expands
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
