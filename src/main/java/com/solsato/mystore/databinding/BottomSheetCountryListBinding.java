/*
 * Binds the country-list bottom sheet: a close label, a RecyclerView for the countries and a drag
 * view inside a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the three ids in order and returns the binding, or throws NullPointerException naming
 * the first id it cannot find.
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

public final class BottomSheetCountryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetCountryList;

  @NonNull
  public final TextView closeCountry;

  /**
   * Only the view reference is held; adapter setup happens outside this class.
   */
  @NonNull
  public final RecyclerView countryListRecyclerView;

  @NonNull
  public final View dragView;

  private BottomSheetCountryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetCountryList, @NonNull TextView closeCountry,
      @NonNull RecyclerView countryListRecyclerView, @NonNull View dragView) {
    this.rootView = rootView;
    this.bottomSheetCountryList = bottomSheetCountryList;
    this.closeCountry = closeCountry;
    this.countryListRecyclerView = countryListRecyclerView;
    this.dragView = dragView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the call returns the inflated root, which bind needs to cast, even if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_country_list, parent, false);
    // A true flag with a null parent throws here, while adding the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCountryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as this field and must be a ConstraintLayout, or the cast throws before
      // any lookup.
      ConstraintLayout bottomSheetCountryList = (ConstraintLayout) rootView;

      // Assigning id first lets a break carry it out of the block. With close_country and
      // drag_view both missing, close_country is reported because it is checked first.
      id = R.id.close_country;
      TextView closeCountry = ViewBindings.findChildViewById(rootView, id);
      if (closeCountry == null) {
        break missingId;
      }

      id = R.id.countryListRecyclerView;
      RecyclerView countryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryListRecyclerView == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // Reached only when all three lookups found views, so the binding's fields are never null.
      return new BottomSheetCountryListBinding((ConstraintLayout) rootView, bottomSheetCountryList,
          closeCountry, countryListRecyclerView, dragView);
    }
    // The numeric id becomes a resource name, such as one ending in id/drag_view, so the exception
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
