/*
 * Wraps the view tree of the bottom_sheet_product_list layout in an object whose public final
 * fields point straight at its child views, so callers find each view once rather than by id at
 * every use. Both inflate overloads build the tree from the layout resource and pass its root to
 * bind. bind looks up each required child by id and binds every included layout through that
 * layout's own binding class. It then builds the instance, or throws on the first id it cannot
 * find. The root is a CoordinatorLayout, reachable through getRoot and also through
 * rootLayoutProductsList, and no field changes after construction.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solsato.mystore.R;

/**
 * Every field is set once in the private constructor, so an instance can only come from inflate or
 * bind, both of which check all views first.
 */
public final class BottomSheetProductListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final View bg;

  /**
   * A nested binding for an included layout: it holds that layout's root and its own child views,
   * built by the included layout's bind over its subtree.
   */
  @NonNull
  public final BottomSheetBuynowBinding bsBuynow;

  @NonNull
  public final BottomSheetConfigurableOptionsBinding bsConfig;

  @NonNull
  public final BottomSheetFilterOptionsBinding bsFilter;

  @NonNull
  public final BottomSheetSortOptionsBinding bsSort;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView indicatorFilter;

  @NonNull
  public final TextView indicatorSort;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView lblMoreProducts;

  @NonNull
  public final LinearLayout llEmptyProductlist;

  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final ConstraintLayout loadMore;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * Also a nested binding, built from the view found under products_list_skeleton, so its fields
   * reach into the included shimmer layout.
   */
  @NonNull
  public final HomeShimmerLayoutBinding productsListSkeleton;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetFilterNoProducts;

  @NonNull
  public final RelativeLayout rlProductsList;

  /**
   * Not found by id: bind casts rootView itself into this field, so it is the same
   * CoordinatorLayout as the private rootView.
   */
  @NonNull
  public final CoordinatorLayout rootLayoutProductsList;

  @NonNull
  public final LinearLayout skeletonLayout;

  @NonNull
  public final ConstraintLayout toggleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind can call it, after every argument has been checked for null; each
   * argument is stored as given.
   */
  private BottomSheetProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView badgeCount, @NonNull View bg, @NonNull BottomSheetBuynowBinding bsBuynow,
      @NonNull BottomSheetConfigurableOptionsBinding bsConfig,
      @NonNull BottomSheetFilterOptionsBinding bsFilter,
      @NonNull BottomSheetSortOptionsBinding bsSort, @NonNull FloatingActionButton fab,
      @NonNull TextView indicatorFilter, @NonNull TextView indicatorSort,
      @NonNull ImageView ivFilter, @NonNull ImageView ivGrid, @NonNull ImageView ivList,
      @NonNull ImageView ivSort, @NonNull TextView lblMoreProducts,
      @NonNull LinearLayout llEmptyProductlist, @NonNull ConstraintLayout llFilter,
      @NonNull ConstraintLayout llSort, @NonNull ConstraintLayout loadMore,
      @NonNull LottieAnimationView loading, @NonNull HomeShimmerLayoutBinding productsListSkeleton,
      @NonNull RecyclerView productsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull TextView resetFilterNoProducts, @NonNull RelativeLayout rlProductsList,
      @NonNull CoordinatorLayout rootLayoutProductsList, @NonNull LinearLayout skeletonLayout,
      @NonNull ConstraintLayout toggleView, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.bg = bg;
    this.bsBuynow = bsBuynow;
    this.bsConfig = bsConfig;
    this.bsFilter = bsFilter;
    this.bsSort = bsSort;
    this.fab = fab;
    this.indicatorFilter = indicatorFilter;
    this.indicatorSort = indicatorSort;
    this.ivFilter = ivFilter;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.ivSort = ivSort;
    this.lblMoreProducts = lblMoreProducts;
    this.llEmptyProductlist = llEmptyProductlist;
    this.llFilter = llFilter;
    this.llSort = llSort;
    this.loadMore = loadMore;
    this.loading = loading;
    this.productsListSkeleton = productsListSkeleton;
    this.productsRecyclerView = productsRecyclerView;
    this.progressBar = progressBar;
    this.resetFilterNoProducts = resetFilterNoProducts;
    this.rlProductsList = rlProductsList;
    this.rootLayoutProductsList = rootLayoutProductsList;
    this.skeletonLayout = skeletonLayout;
    this.toggleView = toggleView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes LayoutInflater return the layout's own root rather than the parent. The
    // parent, when given, only supplies layout params, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.bottom_sheet_product_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a view is missing the exception comes after parent
    // already holds the root.
    return bind(root);
  }

  /**
   * Looks up each required child in field order, storing its id in id before each lookup, so a
   * null result breaks out of the block with that id still set. If every lookup succeeds, the
   * constructor runs. rootView must be this layout's CoordinatorLayout root, or the casts further
   * down throw ClassCastException.
   */
  @NonNull
  public static BottomSheetProductListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.badge_count;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when no view carries the id.
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bs_buynow;
      // An included layout is found as a plain View under the id set on the include. If the inner
      // bind on the next lines finds a view missing, it throws with the inner id, not this one.
      View bsBuynow = ViewBindings.findChildViewById(rootView, id);
      if (bsBuynow == null) {
        break missingId;
      }
      BottomSheetBuynowBinding bindingBsBuynow = BottomSheetBuynowBinding.bind(bsBuynow);

      id = R.id.bs_config;
      View bsConfig = ViewBindings.findChildViewById(rootView, id);
      if (bsConfig == null) {
        break missingId;
      }
      BottomSheetConfigurableOptionsBinding bindingBsConfig = BottomSheetConfigurableOptionsBinding.bind(bsConfig);

      id = R.id.bs_filter;
      View bsFilter = ViewBindings.findChildViewById(rootView, id);
      if (bsFilter == null) {
        break missingId;
      }
      BottomSheetFilterOptionsBinding bindingBsFilter = BottomSheetFilterOptionsBinding.bind(bsFilter);

      id = R.id.bs_sort;
      View bsSort = ViewBindings.findChildViewById(rootView, id);
      if (bsSort == null) {
        break missingId;
      }
      BottomSheetSortOptionsBinding bindingBsSort = BottomSheetSortOptionsBinding.bind(bsSort);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.indicator_filter;
      TextView indicatorFilter = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFilter == null) {
        break missingId;
      }

      id = R.id.indicator_sort;
      TextView indicatorSort = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSort == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_grid;
      ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.lblMoreProducts;
      TextView lblMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (lblMoreProducts == null) {
        break missingId;
      }

      id = R.id.ll_empty_Productlist;
      LinearLayout llEmptyProductlist = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyProductlist == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      ConstraintLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.load_more;
      ConstraintLayout loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.products_list_skeleton;
      View productsListSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (productsListSkeleton == null) {
        break missingId;
      }
      // The skeleton is bound like the other includes, so a missing view inside it fails in
      // HomeShimmerLayoutBinding.bind with that layout's id.
      HomeShimmerLayoutBinding bindingProductsListSkeleton = HomeShimmerLayoutBinding.bind(productsListSkeleton);

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_filter_no_products;
      TextView resetFilterNoProducts = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterNoProducts == null) {
        break missingId;
      }

      id = R.id.rl_products_list;
      RelativeLayout rlProductsList = ViewBindings.findChildViewById(rootView, id);
      if (rlProductsList == null) {
        break missingId;
      }

      // No lookup here, so this step cannot take the missing-id path, and id still holds the
      // rl_products_list id from the step before.
      CoordinatorLayout rootLayoutProductsList = (CoordinatorLayout) rootView;

      id = R.id.skeleton_layout;
      LinearLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.toggle_view;
      ConstraintLayout toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast again relies on the root being a CoordinatorLayout; the argument order must match
      // the constructor's parameter order exactly.
      return new BottomSheetProductListBinding((CoordinatorLayout) rootView, badgeCount, bg,
          bindingBsBuynow, bindingBsConfig, bindingBsFilter, bindingBsSort, fab, indicatorFilter,
          indicatorSort, ivFilter, ivGrid, ivList, ivSort, lblMoreProducts, llEmptyProductlist,
          llFilter, llSort, loadMore, loading, bindingProductsListSkeleton, productsRecyclerView,
          progressBar, resetFilterNoProducts, rlProductsList, rootLayoutProductsList, skeletonLayout,
          toggleView, toolbar, tvTitle);
    }
    // getResourceName turns the integer id into its full name: for example, a missing tv_title
    // gives a string ending in id/tv_title, which names the view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and inflate never return a binding with null fields, even though
    // the fields are declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
