/*
 * Binds the root and five child views of the item_outer_recycler layout, one ImageView and four
 * TextViews, to typed final fields. inflate builds the tree from the layout and passes it to bind.
 * bind constructs the binding only after every child is found, and otherwise throws naming the
 * first missing id.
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

public final class ItemOuterRecyclerBinding implements ViewBinding {
  /**
   * Set to the root passed to bind after a cast, so getRoot returns that same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView returnId;

  @NonNull
  public final TextView returnIdValue;

  @NonNull
  public final TextView tvPlacedOnDate;

  private ItemOuterRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageReturn, @NonNull TextView productName, @NonNull TextView returnId,
      @NonNull TextView returnIdValue, @NonNull TextView tvPlacedOnDate) {
    this.rootView = rootView;
    this.imageReturn = imageReturn;
    this.productName = productName;
    this.returnId = returnId;
    this.returnIdValue = returnIdValue;
    this.tvPlacedOnDate = tvPlacedOnDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOuterRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOuterRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only guides the layout params here. Adding the view to it is the
    // separate step below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_outer_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOuterRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break out of this block leaves it naming the view
    // that was missing.
    missingId: {
      id = R.id.image_return;
      ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.return_id;
      TextView returnId = ViewBindings.findChildViewById(rootView, id);
      if (returnId == null) {
        break missingId;
      }

      id = R.id.return_id_value;
      TextView returnIdValue = ViewBindings.findChildViewById(rootView, id);
      if (returnIdValue == null) {
        break missingId;
      }

      id = R.id.tv_placed_on_date;
      TextView tvPlacedOnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacedOnDate == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemOuterRecyclerBinding((ConstraintLayout) rootView, imageReturn, productName,
          returnId, returnIdValue, tvPlacedOnDate);
    }
    // For example, if return_id_value is missing, then image_return, product_name and return_id
    // were found, id holds R.id.return_id_value, and tv_placed_on_date is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
