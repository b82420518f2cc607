/*
 * Turns the orders-list layout into a set of typed, final view references. Both inflate overloads
 * build the root view and pass it to bind. bind looks up every required child by id in a fixed
 * order and wraps the bs_rating child in a BottomSheetRatingBinding. The private constructor only
 * stores the results. A missing child stops construction with an exception, so no caller ever gets
 * a partly filled binding.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class FragmentOrdersListBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

/**
 * Holds a nested binding made from the bs_rating child, not that child view itself.
 */
@NonNull
public final BottomSheetRatingBinding bsRating;

@NonNull
public final ImageView imageOrderList;

@NonNull
public final ConstraintLayout llEmptyFavorites;

@NonNull
public final LottieAnimationView loading;

@NonNull
public final View orderListBg;

@NonNull
public final RecyclerView orderListRecyclerView;

@NonNull
public final TextView textOrderList;

private FragmentOrdersListBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomSheetRatingBinding bsRating,
        @NonNull ImageView imageOrderList, @NonNull ConstraintLayout llEmptyFavorites,
        @NonNull LottieAnimationView loading, @NonNull View orderListBg,
        @NonNull RecyclerView orderListRecyclerView, @NonNull TextView textOrderList) {
  this.rootView = rootView;
  this.bsRating = bsRating;
  this.imageOrderList = imageOrderList;
  this.llEmptyFavorites = llEmptyFavorites;
  this.loading = loading;
  this.orderListBg = orderListBg;
  this.orderListRecyclerView = orderListRecyclerView;
  this.textOrderList = textOrderList;
}

@Override
@NonNull
public CoordinatorLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
  // Uses no parent and no attaching, so the inflated root gets no layout params from a container.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is forced to false so the inflater returns the layout's own root rather than parent; a
  // non-null parent still supplies layout params.
  View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
  if (attachToParent) {
    // Reached only when attachToParent is true, which needs a non-null parent or this call throws
    // NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentOrdersListBinding bind(@NonNull View rootView) {
  int id;
  // Each failed lookup breaks out of this block with id still set to the id it was searching for.
  // A full success returns from inside the block and never reaches the throw.
  missingId: {
    id = R.id.bs_rating;
    View bsRating = ViewBindings.findChildViewById(rootView, id);
    if (bsRating == null) {
      break missingId;
    }
    BottomSheetRatingBinding bsRatingBinding = BottomSheetRatingBinding.bind(bsRating);

    id = R.id.image_order_list;
    ImageView imageOrderList = ViewBindings.findChildViewById(rootView, id);
    if (imageOrderList == null) {
      break missingId;
    }

    id = R.id.ll_empty_favorites;
    ConstraintLayout llEmptyFavorites = ViewBindings.findChildViewById(rootView, id);
    if (llEmptyFavorites == null) {
      break missingId;
    }

    id = R.id.loading;
    LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
    if (loading == null) {
      break missingId;
    }

    id = R.id.order_list_bg;
    View orderListBg = ViewBindings.findChildViewById(rootView, id);
    if (orderListBg == null) {
      break missingId;
    }

    id = R.id.orderListRecyclerView;
    RecyclerView orderListRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (orderListRecyclerView == null) {
      break missingId;
    }

    id = R.id.text_order_list;
    TextView textOrderList = ViewBindings.findChildViewById(rootView, id);
    if (textOrderList == null) {
      break missingId;
    }

    return new FragmentOrdersListBinding((CoordinatorLayout) rootView, bsRatingBinding,
        imageOrderList, llEmptyFavorites, loading, orderListBg, orderListRecyclerView,
        textOrderList);
  }
  // Example: with image_order_list absent, id stays R.id.image_order_list, and getResourceName
  // gives its package:type/entry name, so the message names that view. Only the first missing view
  // in lookup order is reported.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
