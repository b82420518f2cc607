/*
 * Holds references to the payment-tenure bottom sheet's views: a close text, a drag handle and the
 * tenures RecyclerView. The inflate methods inflate the layout and pass it to bind, which looks up
 * the three children by id in turn. bind returns the holder only when all three exist; otherwise
 * it throws a NullPointerException naming the first missing id. The root ConstraintLayout is
 * returned by getRoot and also exposed as bottomSheetTenureOptions.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class BottomSheetPaymentTenureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken from the root cast in bind rather than a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetTenureOptions;

  @NonNull
  public final TextView closeSort;

  @NonNull
  public final View dragView;

  @NonNull
  public final RecyclerView paymentTenuresRecyclerView;

  /**
   * The constructor is private, so instances exist only after bind has checked each reference.
   */
  private BottomSheetPaymentTenureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetTenureOptions, @NonNull TextView closeSort,
      @NonNull View dragView, @NonNull RecyclerView paymentTenuresRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetTenureOptions = bottomSheetTenureOptions;
    this.closeSort = closeSort;
    this.dragView = dragView;
    this.paymentTenuresRecyclerView = paymentTenuresRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentTenureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentTenureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_tenure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentTenureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout bottomSheetTenureOptions = (ConstraintLayout) rootView;

      id = R.id.close_sort;
      TextView closeSort = ViewBindings.findChildViewById(rootView, id);
      if (closeSort == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.paymentTenuresRecyclerView;
      // The lookup result is cast to RecyclerView on assignment, so a view of another class with
      // this id throws ClassCastException.
      RecyclerView paymentTenuresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTenuresRecyclerView == null) {
        break missingId;
      }

      return new BottomSheetPaymentTenureBinding((ConstraintLayout) rootView,
          bottomSheetTenureOptions, closeSort, dragView, paymentTenuresRecyclerView);
    }
    // id holds the failed lookup. If close_sort and paymentTenuresRecyclerView are both absent,
    // only close_sort is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
