/*
 * Wraps the activity_product_list layout in a ViewBinding that holds typed references to its
 * views. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each required child by ID, wraps the four bottom-sheet includes and the skeleton include in
 * their own binding classes, and passes all of them to the private constructor. Every field is
 * final and set once, so callers read views from the binding but cannot swap them. A missing view
 * stops binding with a NullPointerException naming its ID, so a caller never receives a partly
 * filled binding.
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
 * Instances exist only through inflate or bind, so a held binding always has every field filled.
 */
public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final TextView badgeCountCompare;

  @NonNull
  public final View bg;

  @NonNull
  public final View bottomSheetOverlay;

  /**
   * Nested bindings for included layouts, each bound from the include's root view found under this
   * layout; views inside a bottom sheet are reached through these objects, not through fields of
   * this class.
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
  public final TextView btnClearAll;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabCompare;

  @NonNull
  public final RelativeLayout fabToggle;

  @NonNull
  public final TextView indicatorFilter;

  @NonNull
  public final TextView indicatorSort;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final TextView ivSearchFiltersearch;

  @NonNull
  public final TextView ivSearchSortsearch;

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
   * Binding for the included skeleton layout, built the same way as the bottom-sheet bindings.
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
   * Not looked up by ID: bind casts the root view itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayoutProductsList;

  @NonNull
  public final LinearLayout skeletonLayout;

  @NonNull
  public final LinearLayout sortFilterLayout;

  @NonNull
  public final ConstraintLayout toggleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that objects come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ActivityProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView badgeCount, @NonNull TextView badgeCountCompare, @NonNull View bg,
      @NonNull View bottomSheetOverlay, @NonNull BottomSheetBuynowBinding bsBuynow,
      @NonNull BottomSheetConfigurableOptionsBinding bsConfig,
      @NonNull BottomSheetFilterOptionsBinding bsFilter,
      @NonNull BottomSheetSortOptionsBinding bsSort, @NonNull TextView btnClearAll,
      @NonNull ConstraintLayout detailLayout, @NonNull FloatingActionButton fab,
      @NonNull FloatingActionButton fabCompare, @NonNull RelativeLayout fabToggle,
      @NonNull TextView indicatorFilter, @NonNull TextView indicatorSort, @NonNull ImageView ivGrid,
      @NonNull ImageView ivList, @NonNull TextView ivSearchFiltersearch,
      @NonNull TextView ivSearchSortsearch, @NonNull TextView lblMoreProducts,
      @NonNull LinearLayout llEmptyProductlist, @NonNull ConstraintLayout llFilter,
      @NonNull ConstraintLayout llSort, @NonNull ConstraintLayout loadMore,
      @NonNull LottieAnimationView loading, @NonNull HomeShimmerLayoutBinding productsListSkeleton,
      @NonNull RecyclerView productsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull TextView resetFilterNoProducts, @NonNull RelativeLayout rlProductsList,
      @NonNull CoordinatorLayout rootLayoutProductsList, @NonNull LinearLayout skeletonLayout,
      @NonNull LinearLayout sortFilterLayout, @NonNull ConstraintLayout toggleView,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.badgeCountCompare = badgeCountCompare;
    this.bg = bg;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.bsBuynow = bsBuynow;
    this.bsConfig = bsConfig;
    this.bsFilter = bsFilter;
    this.bsSort = bsSort;
    this.btnClearAll = btnClearAll;
    this.detailLayout = detailLayout;
    this.fab = fab;
    this.fabCompare = fabCompare;
    this.fabToggle = fabToggle;
    this.indicatorFilter = indicatorFilter;
    this.indicatorSort = indicatorSort;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.ivSearchFiltersearch = ivSearchFiltersearch;
    this.ivSearchSortsearch = ivSearchSortsearch;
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
    this.sortFilterLayout = sortFilterLayout;
    this.toggleView = toggleView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view given to bind, already cast to CoordinatorLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so the inflater returns the layout's
    // own root rather than the parent, and bind receives that root in both cases; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a layout inflated elsewhere, provided the expected IDs
   * appear below it; each lookup searches beneath rootView.
   */
  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception naming its ID.
    int id;
    // When the block exits early, id still holds the ID that was being checked, so the exception
    // below names the first absent view in this fixed order. For example, if badge_count is found
    // but badge_count_compare is not, the second check breaks and the message names
    // badge_count_compare.
    missingId: {
      id = R.id.badge_count;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.badge_count_compare;
      TextView badgeCountCompare = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountCompare == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_overlay;
      View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.bs_buynow;
      View bsBuynow = ViewBindings.findChildViewById(rootView, id);
      if (bsBuynow == null) {
        break missingId;
      }
      // The include's own bind runs at once and can throw its own missing-view exception, which
      // names an ID inside the bottom sheet rather than bs_buynow.
      BottomSheetBuynowBinding bsBuynowBinding = BottomSheetBuynowBinding.bind(bsBuynow);

      id = R.id.bs_config;
      View bsConfig = ViewBindings.findChildViewById(rootView, id);
      if (bsConfig == null) {
        break missingId;
      }
      // Same pattern as the buy-now sheet: only the include's root is checked here, and its
      // children are checked by the nested bind.
      BottomSheetConfigurableOptionsBinding bsConfigBinding = BottomSheetConfigurableOptionsBinding.bind(bsConfig);

      id = R.id.bs_filter;
      View bsFilter = ViewBindings.findChildViewById(rootView, id);
      if (bsFilter == null) {
        break missingId;
      }
      BottomSheetFilterOptionsBinding bsFilterBinding = BottomSheetFilterOptionsBinding.bind(bsFilter);

      id = R.id.bs_sort;
      View bsSort = ViewBindings.findChildViewById(rootView, id);
      if (bsSort == null) {
        break missingId;
      }
      BottomSheetSortOptionsBinding bsSortBinding = BottomSheetSortOptionsBinding.bind(bsSort);

      id = R.id.btn_clear_all;
      TextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_compare;
      FloatingActionButton fabCompare = ViewBindings.findChildViewById(rootView, id);
      if (fabCompare == null) {
        break missingId;
      }

      id = R.id.fab_toggle;
      RelativeLayout fabToggle = ViewBindings.findChildViewById(rootView, id);
      if (fabToggle == null) {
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

      id = R.id.iv_search_filtersearch;
      TextView ivSearchFiltersearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFiltersearch == null) {
        break missingId;
      }

      id = R.id.iv_search_sortsearch;
      TextView ivSearchSortsearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchSortsearch == null) {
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
      // The skeleton include is bound the same way, so a missing view inside it fails in
      // HomeShimmerLayoutBinding.bind.
      HomeShimmerLayoutBinding productsListSkeletonBinding = HomeShimmerLayoutBinding.bind(productsListSkeleton);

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

      // No lookup is needed because the coordinator is the root itself. A root of another type
      // fails this cast with ClassCastException, not with the missing-view message.
      CoordinatorLayout rootLayoutProductsList = (CoordinatorLayout) rootView;

      id = R.id.skeleton_layout;
      LinearLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.sort_filter_layout;
      LinearLayout sortFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterLayout == null) {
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

      // Reached only after every lookup and nested bind has succeeded; the root cast repeats the
      // one made for rootLayoutProductsList.
      return new ActivityProductListBinding((CoordinatorLayout) rootView, badgeCount,
          badgeCountCompare, bg, bottomSheetOverlay, bsBuynowBinding, bsConfigBinding, bsFilterBinding,
          bsSortBinding, btnClearAll, detailLayout, fab, fabCompare, fabToggle, indicatorFilter,
          indicatorSort, ivGrid, ivList, ivSearchFiltersearch, ivSearchSortsearch, lblMoreProducts,
          llEmptyProductlist, llFilter, llSort, loadMore, loading, productsListSkeletonBinding,
          productsRecyclerView, progressBar, resetFilterNoProducts, rlProductsList,
          rootLayoutProductsList, skeletonLayout, sortFilterLayout, toggleView, toolbar, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. Only
    // the first missing ID is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
