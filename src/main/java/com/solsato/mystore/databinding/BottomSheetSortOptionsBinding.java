/*
 * Wraps the bottom_sheet_sort_options layout, with its ConstraintLayout root, in an object holding
 * its close icon, drag view, button, sort list and a text view. inflate creates the tree and calls
 * bind, which casts the root, checks the five children by id, and either builds the instance or
 * throws naming the missing one. BottomSheetProductListBinding builds one of these from its
 * bs_sort include.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class BottomSheetSortOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout bottomSheetSortOptions;

  @NonNull
  public final ImageView closeSort;

  @NonNull
  public final View dragView;

  @NonNull
  public final Button signupBtn;

  @NonNull
  public final RecyclerView sortListRecyclerView;

  @NonNull
  public final TextView textView5;

  private BottomSheetSortOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetSortOptions, @NonNull ImageView closeSort,
      @NonNull View dragView, @NonNull Button signupBtn,
      @NonNull RecyclerView sortListRecyclerView, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.bottomSheetSortOptions = bottomSheetSortOptions;
    this.closeSort = closeSort;
    this.dragView = dragView;
    this.signupBtn = signupBtn;
    this.sortListRecyclerView = sortListRecyclerView;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller adds getRoot where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return this layout's root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_sort_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called for an include, rootView is the included root found by the outer binding, so an
   * exception here names an id from this layout, not the include's id.
   */
  @NonNull
  public static BottomSheetSortOptionsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Only the cast can fail on this step, and it fails with ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout bottomSheetSortOptions = (ConstraintLayout) rootView;

      id = R.id.close_sort;
      ImageView closeSort = ViewBindings.findChildViewById(rootView, id);
      if (closeSort == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // Found and checked like every other child, so the layout must contain signup_btn, or bind
      // fails.
      id = R.id.signup_btn;
      Button signupBtn = ViewBindings.findChildViewById(rootView, id);
      if (signupBtn == null) {
        break missingId;
      }

      id = R.id.sortListRecyclerView;
      RecyclerView sortListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortListRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views, in the order the constructor
      // expects.
      return new BottomSheetSortOptionsBinding((ConstraintLayout) rootView, bottomSheetSortOptions,
          closeSort, dragView, signupBtn, sortListRecyclerView, textView5);
    }
    // The thrown message holds the full resource name, for example one ending in id/textView5 when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
