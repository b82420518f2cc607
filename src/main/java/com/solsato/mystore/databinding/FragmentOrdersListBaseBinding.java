/*
 * Gives typed references to the views of the orders-list base layout, including a nested binding
 * for an included rating bottom sheet. inflate builds R.layout.fragment_orders_list_base
 * unattached, optionally adds it to parent, then calls bind. bind looks up the bs_rating view
 * first, binds its contents through BottomSheetRatingBinding.bind, and then finds the header,
 * loading animation, background, tab layout, back button, title and ViewPager2 by id. A missing id
 * stops the lookups and throws with that id's resource name; otherwise the private constructor
 * stores all of them.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.solsato.mystore.R;

public final class FragmentOrdersListBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding rather than a view, so the sheet's own views are reached through its fields.
   * It is created inside bind before the remaining lookups.
   */
  @NonNull
  public final BottomSheetRatingBinding bsRating;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final View orderListBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Button tvBackOrder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentOrdersListBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetRatingBinding bsRating, @NonNull ConstraintLayout llHeader,
      @NonNull LottieAnimationView loading, @NonNull View orderListBg, @NonNull TabLayout tabLayout,
      @NonNull Button tvBackOrder, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bsRating = bsRating;
    this.llHeader = llHeader;
    this.loading = loading;
    this.orderListBg = orderListBg;
    this.tabLayout = tabLayout;
    this.tvBackOrder = tvBackOrder;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflater returns the layout root itself; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_orders_list_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersListBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bs_rating;
      // Found as a plain View because its children are resolved by the nested binding rather than
      // here.
      View bsRating = ViewBindings.findChildViewById(rootView, id);
      if (bsRating == null) {
        break missingId;
      }
      // Runs as soon as the included root is found, so any failure from this nested bind surfaces
      // before ll_header and the later ids are checked.
      BottomSheetRatingBinding binding_bsRating = BottomSheetRatingBinding.bind(bsRating);

      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBack_order;
      Button tvBackOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBackOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The CoordinatorLayout cast requires that type at the root. The nested binding, not the raw
      // bs_rating view, is what gets stored.
      return new FragmentOrdersListBaseBinding((CoordinatorLayout) rootView, binding_bsRating,
          llHeader, loading, orderListBg, tabLayout, tvBackOrder, tvTitle, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
