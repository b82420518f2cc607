/*
 * Binds the city-list bottom sheet: a title text, a RecyclerView for the cities, a done label and
 * a drag view under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * finds each child by id and builds the binding, or throws NullPointerException naming the first
 * missing id.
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

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class BottomSheetCityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomsheetCityList;

  @NonNull
  public final TextView chooseYourShippingCityText;

  /**
   * The binding holds only the view; setting an adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView cityListRecyclerView;

  @NonNull
  public final TextView done;

  /**
   * Declared as a plain View, so any view type with the drag_view id satisfies the lookup. Other
   * layouts reuse that id name, but searches are confined to this rootView, so they cannot pick up
   * those views.
   */
  @NonNull
  public final View dragView;

  private BottomSheetCityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomsheetCityList,
      @NonNull TextView chooseYourShippingCityText, @NonNull RecyclerView cityListRecyclerView,
      @NonNull TextView done, @NonNull View dragView) {
    this.rootView = rootView;
    this.bottomsheetCityList = bottomsheetCityList;
    this.chooseYourShippingCityText = chooseYourShippingCityText;
    this.cityListRecyclerView = cityListRecyclerView;
    this.done = done;
    this.dragView = dragView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, which is what bind
    // expects to cast.
    View root = inflater.inflate(R.layout.bottom_sheet_city_list, parent, false);
    // When true, parent must be non-null, because it receives the new view here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCityListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is both the private rootView and this public field, and it must be a
      // ConstraintLayout or the cast throws.
      ConstraintLayout bottomsheetCityList = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that a break leaves the failing id behind. The order
      // (title, list, done, drag view) decides which id is reported when several are missing.
      id = R.id.choose_your_shipping_city_text;
      TextView chooseYourShippingCityText = ViewBindings.findChildViewById(rootView, id);
      if (chooseYourShippingCityText == null) {
        break missingId;
      }

      id = R.id.cityListRecyclerView;
      RecyclerView cityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityListRecyclerView == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // Every local here is non-null, because each null would have left the block earlier.
      return new BottomSheetCityListBinding((ConstraintLayout) rootView, bottomsheetCityList,
          chooseYourShippingCityText, cityListRecyclerView, done, dragView);
    }
    // Translates the id to its resource name, for example one ending in id/done, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
