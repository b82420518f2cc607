/*
 * Wraps the bottom_sheet_sort_myrefunds layout, with its ConstraintLayout root, in an object
 * holding its close control, drag view and refunds sort list. inflate builds the tree and hands it
 * to bind. bind checks that all three children exist, and otherwise throws naming the missing id.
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

public final class BottomSheetSortMyrefundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetSortMyRefunds;

  @NonNull
  public final TextView closeSort;

  @NonNull
  public final View dragView;

  @NonNull
  public final RecyclerView sortRefundsListRecyclerView;

  private BottomSheetSortMyrefundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetSortMyRefunds, @NonNull TextView closeSort,
      @NonNull View dragView, @NonNull RecyclerView sortRefundsListRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetSortMyRefunds = bottomSheetSortMyRefunds;
    this.closeSort = closeSort;
    this.dragView = dragView;
    this.sortRefundsListRecyclerView = sortRefundsListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSortMyrefundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached, and the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortMyrefundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; when attachToParent is true, parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.bottom_sheet_sort_myrefunds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSortMyrefundsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // A root of any type other than ConstraintLayout fails here with ClassCastException, before
      // any lookup.
      ConstraintLayout bottomSheetSortMyRefunds = (ConstraintLayout) rootView;

      // close_sort is typed as a TextView here, while BottomSheetSortOptionsBinding types a view
      // with the same id as an ImageView; each binding follows its own layout.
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

      id = R.id.sortRefundsListRecyclerView;
      RecyclerView sortRefundsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortRefundsListRecyclerView == null) {
        break missingId;
      }

      return new BottomSheetSortMyrefundsBinding((ConstraintLayout) rootView,
          bottomSheetSortMyRefunds, closeSort, dragView, sortRefundsListRecyclerView);
    }
    // The message carries the full resource name of the failed id, such as one ending in
    // id/drag_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
