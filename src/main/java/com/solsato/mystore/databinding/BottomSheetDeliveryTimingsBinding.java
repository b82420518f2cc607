/*
 * Holds direct references to the delivery-timings bottom sheet's views: a close text, the timings
 * RecyclerView and a drag handle. Callers reach it through one of the two inflate methods, which
 * inflate the layout, or through bind with a view they already have. Both paths end in bind, which
 * looks up each child by id and builds the holder only when every lookup succeeds. The root
 * ConstraintLayout is kept twice, as the private root returned by getRoot and as the public
 * bottomSheetdeliveryTimings field.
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

public final class BottomSheetDeliveryTimingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root cast rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetdeliveryTimings;

  @NonNull
  public final TextView closeTimings;

  @NonNull
  public final RecyclerView deliveryTimingsRecyclerView;

  @NonNull
  public final View dragView;

  /**
   * The constructor is private, so instances come only from bind, after each reference has passed
   * its null check.
   */
  private BottomSheetDeliveryTimingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetdeliveryTimings, @NonNull TextView closeTimings,
      @NonNull RecyclerView deliveryTimingsRecyclerView, @NonNull View dragView) {
    this.rootView = rootView;
    this.bottomSheetdeliveryTimings = bottomSheetdeliveryTimings;
    this.closeTimings = closeTimings;
    this.deliveryTimingsRecyclerView = deliveryTimingsRecyclerView;
    this.dragView = dragView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeliveryTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeliveryTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. The attach happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_delivery_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeliveryTimingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout bottomSheetdeliveryTimings = (ConstraintLayout) rootView;

      id = R.id.close_timings;
      TextView closeTimings = ViewBindings.findChildViewById(rootView, id);
      if (closeTimings == null) {
        break missingId;
      }

      id = R.id.deliveryTimingsRecyclerView;
      RecyclerView deliveryTimingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      return new BottomSheetDeliveryTimingsBinding((ConstraintLayout) rootView,
          bottomSheetdeliveryTimings, closeTimings, deliveryTimingsRecyclerView, dragView);
    }
    // id still holds the lookup that failed, so only the first missing view is named. For example,
    // if close_timings and drag_view are both absent, only close_timings is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
