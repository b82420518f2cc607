/*
 * Holds references to the payments-list bottom sheet's views: a drag handle, a view named line1
 * and the payments RecyclerView. The inflate methods inflate the layout and pass it to bind;
 * callers with an existing view call bind directly. bind checks the three children in order and
 * throws a NullPointerException naming the first one missing. The root ConstraintLayout is
 * returned by getRoot and also exposed as bottomSheetPaymentOptions.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class BottomSheetPaymentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetPaymentOptions;

  /**
   * Unlike a plain View, this handle is typed as ImageView, so the layout's drag_view must be an
   * ImageView or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView dragView;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView paymentsListRecyclerView;

  /**
   * The constructor is private, so only bind creates instances, after all lookups succeed.
   */
  private BottomSheetPaymentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetPaymentOptions, @NonNull ImageView dragView,
      @NonNull View line1, @NonNull RecyclerView paymentsListRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetPaymentOptions = bottomSheetPaymentOptions;
    this.dragView = dragView;
    this.line1 = line1;
    this.paymentsListRecyclerView = paymentsListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView below does the attach, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_payments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentsListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This cast throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout. The same object becomes both bottomSheetPaymentOptions and rootView.
      ConstraintLayout bottomSheetPaymentOptions = (ConstraintLayout) rootView;

      id = R.id.drag_view;
      ImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.paymentsListRecyclerView;
      RecyclerView paymentsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsListRecyclerView == null) {
        break missingId;
      }

      return new BottomSheetPaymentsListBinding((ConstraintLayout) rootView,
          bottomSheetPaymentOptions, dragView, line1, paymentsListRecyclerView);
    }
    // id holds the failed lookup, so the message names the first missing view in the order
    // drag_view, line1, paymentsListRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
