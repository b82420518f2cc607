/*
 * Holds typed references to the three views of the item_product_sort_browse layout: the root
 * ConstraintLayout, a sort label and a radio button. inflate creates the layout and then calls
 * bind, and bind finds the two children by ID and builds the instance. A missing child ends in an
 * exception that names its ID.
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

/**
 * layoutRadio and getRoot refer to the same root view; sortName and sortSelect are the only
 * children looked up by ID.
 */
public final class ItemProductSortBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRadio;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final RadioButton sortSelect;

  private ItemProductSortBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRadio, @NonNull TextView sortName,
      @NonNull RadioButton sortSelect) {
    this.rootView = rootView;
    this.layoutRadio = layoutRadio;
    this.sortName = sortName;
    this.sortSelect = sortSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSortBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSortBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_sort_browse, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since the attach step calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSortBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is first assigned, which the compiler allows because the break
      // paths below always set id before they exit.
      ConstraintLayout layoutRadio = (ConstraintLayout) rootView;

      id = R.id.sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      // If sort_name resolved but this ID does not, id now holds sort_select, so the exception
      // names this view.
      id = R.id.sort_select;
      RadioButton sortSelect = ViewBindings.findChildViewById(rootView, id);
      if (sortSelect == null) {
        break missingId;
      }

      return new ItemProductSortBrowseBinding((ConstraintLayout) rootView, layoutRadio, sortName,
          sortSelect);
    }
    // Builds the message from the full resource name of whichever ID was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
