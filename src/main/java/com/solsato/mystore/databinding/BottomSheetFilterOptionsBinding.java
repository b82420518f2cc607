/*
 * Holds references to the filter-options bottom sheet's views: the apply button, reset text,
 * filters RecyclerView, price title, a RangeSeekBar with its from and to price texts, a top
 * LinearLayout and a drag handle. The two inflate methods inflate the layout and hand it to bind;
 * callers with an existing view call bind directly. bind looks up nine children in a fixed order
 * and stops at the first one it cannot find, reporting that view's resource name in a
 * NullPointerException. The root ConstraintLayout is exposed both through getRoot and as
 * bottomSheetFilterOptions.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;
import com.solsato.mystore.utils.customviews.RangeSeekBar;

public final class BottomSheetFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyFilter;

  /**
   * This is the same object as rootView and getRoot, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout bottomSheetFilterOptions;

  @NonNull
  public final View dragView;

  @NonNull
  public final RecyclerView filtersListRecyclerView;

  @NonNull
  public final TextView fromPrice;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RangeSeekBar priceRange;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView resetFilters;

  @NonNull
  public final TextView toPrice;

  /**
   * The constructor is private, so every instance comes from bind with all eleven references
   * already checked for null.
   */
  private BottomSheetFilterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyFilter, @NonNull ConstraintLayout bottomSheetFilterOptions,
      @NonNull View dragView, @NonNull RecyclerView filtersListRecyclerView,
      @NonNull TextView fromPrice, @NonNull LinearLayout llTop, @NonNull RangeSeekBar priceRange,
      @NonNull TextView priceTitle, @NonNull TextView resetFilters, @NonNull TextView toPrice) {
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.bottomSheetFilterOptions = bottomSheetFilterOptions;
    this.dragView = dragView;
    this.filtersListRecyclerView = filtersListRecyclerView;
    this.fromPrice = fromPrice;
    this.llTop = llTop;
    this.priceRange = priceRange;
    this.priceTitle = priceTitle;
    this.resetFilters = resetFilters;
    this.toPrice = toPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attach is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_filter_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterOptionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // apply_filter is checked before the root cast. A layout missing it reports that id even
      // when the root is not a ConstraintLayout.
      id = R.id.apply_filter;
      Button applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, once apply_filter has been
      // found.
      ConstraintLayout bottomSheetFilterOptions = (ConstraintLayout) rootView;

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.filtersListRecyclerView;
      RecyclerView filtersListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersListRecyclerView == null) {
        break missingId;
      }

      id = R.id.from_price;
      TextView fromPrice = ViewBindings.findChildViewById(rootView, id);
      if (fromPrice == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.priceRange;
      // The generic lookup is cast on assignment, so a view with this id but a different class
      // throws ClassCastException instead of reaching the null check.
      RangeSeekBar priceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceRange == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.reset_filters;
      TextView resetFilters = ViewBindings.findChildViewById(rootView, id);
      if (resetFilters == null) {
        break missingId;
      }

      id = R.id.to_price;
      TextView toPrice = ViewBindings.findChildViewById(rootView, id);
      if (toPrice == null) {
        break missingId;
      }

      return new BottomSheetFilterOptionsBinding((ConstraintLayout) rootView, applyFilter,
          bottomSheetFilterOptions, dragView, filtersListRecyclerView, fromPrice, llTop, priceRange,
          priceTitle, resetFilters, toPrice);
    }
    // The message names only the first missing id in lookup order, which runs from apply_filter
    // through to_price. For example, if from_price and to_price are both absent, only from_price
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
