/*
 * Gives typed references to the three text views of the order-types layout, whose root is a
 * CoordinatorLayout. inflate creates the tree from R.layout.fragment_order_types unattached, adds
 * it to parent only when asked, and hands the root to bind. bind finds tvBack, tvOrdersList and
 * tvReturns by id in that order, and either builds the binding or throws with the resource name of
 * the first missing id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class FragmentOrderTypesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvOrdersList;

  @NonNull
  public final TextView tvReturns;

  private FragmentOrderTypesBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvOrdersList, @NonNull TextView tvReturns) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvOrdersList = tvOrdersList;
    this.tvReturns = tvReturns;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root rather than parent and
    // bind gets the right view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTypesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvOrdersList;
      TextView tvOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersList == null) {
        break missingId;
      }

      id = R.id.tvReturns;
      TextView tvReturns = ViewBindings.findChildViewById(rootView, id);
      if (tvReturns == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout means bind accepts only a view of that class as
      // root; any other root fails with ClassCastException.
      return new FragmentOrderTypesBinding((CoordinatorLayout) rootView, tvBack, tvOrdersList,
          tvReturns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
