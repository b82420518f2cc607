/*
 * Binds the item_order_reason_cancel layout to typed final fields: its root serves as rootLayout,
 * and it holds one TextView and one RadioButton. inflate builds the tree and calls bind. bind
 * checks both children and throws naming the first one that is absent.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemOrderReasonCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final RadioButton sortSelect;

  private ItemOrderReasonCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView sortName,
      @NonNull RadioButton sortSelect) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.sortName = sortName;
    this.sortSelect = sortSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderReasonCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderReasonCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true with a null parent, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.item_order_reason_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderReasonCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This runs before id is first assigned, which is possible because the cast can never break
      // out of the block. A root that is not a ConstraintLayout fails here with ClassCastException
      // instead of reaching the id-based error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sort_select;
      RadioButton sortSelect = ViewBindings.findChildViewById(rootView, id);
      if (sortSelect == null) {
        break missingId;
      }

      return new ItemOrderReasonCancelBinding((ConstraintLayout) rootView, rootLayout, sortName,
          sortSelect);
    }
    // If sort_select is missing, id still holds R.id.sort_select from the last assignment, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
