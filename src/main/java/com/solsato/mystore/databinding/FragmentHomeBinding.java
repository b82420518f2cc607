/*
 * Gives typed, final references to the views in the R.layout.fragment_home tree, so callers do not
 * search by id themselves. Control always reaches bind, either directly or through one of the
 * inflate overloads, which inflate the layout and pass its root on. bind looks up each required id
 * under the root in a fixed sequence. It wraps the four included sub-layouts in their own binding
 * classes and hands everything to the private constructor. If any lookup returns null, no binding
 * is built and a NullPointerException names the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.solsato.mystore.R;

/**
 * An instance cannot change after construction, because every field is final and set once by the
 * constructor. A binding therefore describes exactly one inflated view tree, and inflating again
 * yields a new binding over newly created views.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. It is the same object as
   * rootLayoutHomeFragment, because bind casts rootView itself to fill both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager bannerImagesViewPager;

  /**
   * Holds not a view but the binding of an included layout. BannerShimmerLayoutBinding.bind builds
   * it from the view found at R.id.banner_skeleton, and that binding's own fields reach into the
   * sub-tree.
   */
  @NonNull
  public final BannerShimmerLayoutBinding bannerSkeleton;

  /**
   * Typed as plain View, so bind accepts whatever view class carries R.id.bg, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout consRecyclerView;

  @NonNull
  public final ConstraintLayout cvSearchSuggestions;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ViewPager footerBannerViewPager;

  @NonNull
  public final TabLayout footerTabDots;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView indicatorFilterSearch;

  @NonNull
  public final TextView indicatorSort;

  @NonNull
  public final ImageView ivFiltersearch;

  @NonNull
  public final ImageView ivSortsearch;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llSkeleton;

  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView lstRecentlyViewed;

  @NonNull
  public final RecyclerView menuRecyclerView;

  /**
   * Like bannerSkeleton, holds the binding for the included layout found at R.id.menus_skeleton
   * rather than the view itself.
   */
  @NonNull
  public final MenuShimmerLayoutBinding menusSkeleton;

  /**
   * Binding of the included layout at R.id.products_skeletonn, built by
   * HomeShimmerLayoutBinding.bind; the field keeps the id's spelling.
   */
  @NonNull
  public final HomeShimmerLayoutBinding productsSkeletonn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetFilterNoProductsHome;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RelativeLayout rlSearchRecyclerview;

  /**
   * Refers to the root itself, not a child. bind fills it by casting rootView, so it equals
   * getRoot() and needs no id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayoutHomeFragment;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final RecyclerView rvMatchKeyword;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  /**
   * Binding of the included layout at R.id.sk_recently_viewed. Its type is
   * HomeShimmerLayoutListBinding, not the HomeShimmerLayoutBinding used for productsSkeletonn.
   */
  @NonNull
  public final HomeShimmerLayoutListBinding skRecentlyViewed;

  @NonNull
  public final LinearLayout sortFilterLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView titleRecentlyViewed;

  @NonNull
  public final TextView tvMatchKeyword;

  @NonNull
  public final TextView tvNoMatch;

  @NonNull
  public final TextView tvNoProds;

  /**
   * Private, so bind is the only path that creates a binding. It copies each argument into its
   * field without checks and relies on bind to have rejected any null lookup first.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager bannerImagesViewPager, @NonNull BannerShimmerLayoutBinding bannerSkeleton,
      @NonNull View bg, @NonNull ConstraintLayout consRecyclerView,
      @NonNull ConstraintLayout cvSearchSuggestions, @NonNull ConstraintLayout emptyView,
      @NonNull ViewPager footerBannerViewPager, @NonNull TabLayout footerTabDots,
      @NonNull RecyclerView homeRecyclerView, @NonNull ImageView imageView3,
      @NonNull TextView indicatorFilterSearch, @NonNull TextView indicatorSort,
      @NonNull ImageView ivFiltersearch, @NonNull ImageView ivSortsearch,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llSkeleton,
      @NonNull ConstraintLayout llSort, @NonNull LottieAnimationView loading,
      @NonNull RecyclerView lstRecentlyViewed, @NonNull RecyclerView menuRecyclerView,
      @NonNull MenuShimmerLayoutBinding menusSkeleton,
      @NonNull HomeShimmerLayoutBinding productsSkeletonn, @NonNull ProgressBar progressBar,
      @NonNull TextView resetFilterNoProductsHome, @NonNull RelativeLayout rlLoadMore,
      @NonNull RelativeLayout rlSearchRecyclerview,
      @NonNull CoordinatorLayout rootLayoutHomeFragment, @NonNull NestedScrollView rootScrollView,
      @NonNull RecyclerView rvMatchKeyword, @NonNull RecyclerView searchResultsRecyclerView,
      @NonNull HomeShimmerLayoutListBinding skRecentlyViewed,
      @NonNull LinearLayout sortFilterLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabDots, @NonNull TextView titleRecentlyViewed,
      @NonNull TextView tvMatchKeyword, @NonNull TextView tvNoMatch, @NonNull TextView tvNoProds) {
    this.rootView = rootView;
    this.bannerImagesViewPager = bannerImagesViewPager;
    this.bannerSkeleton = bannerSkeleton;
    this.bg = bg;
    this.consRecyclerView = consRecyclerView;
    this.cvSearchSuggestions = cvSearchSuggestions;
    this.emptyView = emptyView;
    this.footerBannerViewPager = footerBannerViewPager;
    this.footerTabDots = footerTabDots;
    this.homeRecyclerView = homeRecyclerView;
    this.imageView3 = imageView3;
    this.indicatorFilterSearch = indicatorFilterSearch;
    this.indicatorSort = indicatorSort;
    this.ivFiltersearch = ivFiltersearch;
    this.ivSortsearch = ivSortsearch;
    this.llHome = llHome;
    this.llSkeleton = llSkeleton;
    this.llSort = llSort;
    this.loading = loading;
    this.lstRecentlyViewed = lstRecentlyViewed;
    this.menuRecyclerView = menuRecyclerView;
    this.menusSkeleton = menusSkeleton;
    this.productsSkeletonn = productsSkeletonn;
    this.progressBar = progressBar;
    this.resetFilterNoProductsHome = resetFilterNoProductsHome;
    this.rlLoadMore = rlLoadMore;
    this.rlSearchRecyclerview = rlSearchRecyclerview;
    this.rootLayoutHomeFragment = rootLayoutHomeFragment;
    this.rootScrollView = rootScrollView;
    this.rvMatchKeyword = rvMatchKeyword;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
    this.skRecentlyViewed = skRecentlyViewed;
    this.sortFilterLayout = sortFilterLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabDots = tabDots;
    this.titleRecentlyViewed = titleRecentlyViewed;
    this.tvMatchKeyword = tvMatchKeyword;
    this.tvNoMatch = tvNoMatch;
    this.tvNoProds = tvNoProds;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. LayoutInflater then builds no parent LayoutParams
    // for the root, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. Passing parent still lets LayoutInflater build matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it. When it
    // is false, parent only supplies LayoutParams and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, but lookups search only under the inflated root, so
    // attaching does not change which views bind finds.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be turned into a resource name below.
    int id;
    // Breaking out of this block is the single failure exit: the first null lookup skips every
    // later lookup and the constructor call. The label shares its name with the String declared
    // after the block, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.bannerImagesViewPager;
      // id is assigned before each search, so the value read after a break always matches the
      // search that returned null. The generic result of findChildViewById is assigned to
      // ViewPager with an implicit cast, so a view of another class at this id fails with
      // ClassCastException rather than as null.
      ViewPager bannerImagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerImagesViewPager == null) {
        break missingId;
      }

      id = R.id.banner_skeleton;
      // Included layouts are first found as plain View and only then handed to their own bind. A
      // missing include is reported by this method's exception, while any check of views inside
      // the include is left to the nested bind.
      View bannerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (bannerSkeleton == null) {
        break missingId;
      }
      // The raw included view is not stored; only the nested binding is passed to the constructor.
      BannerShimmerLayoutBinding bindingBannerSkeleton = BannerShimmerLayoutBinding.bind(bannerSkeleton);

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cons_recycler_view;
      ConstraintLayout consRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (consRecyclerView == null) {
        break missingId;
      }

      id = R.id.cv_search_suggestions;
      ConstraintLayout cvSearchSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchSuggestions == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.footerBannerViewPager;
      ViewPager footerBannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (footerBannerViewPager == null) {
        break missingId;
      }

      id = R.id.footerTabDots;
      TabLayout footerTabDots = ViewBindings.findChildViewById(rootView, id);
      if (footerTabDots == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.indicator_filter_search;
      TextView indicatorFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFilterSearch == null) {
        break missingId;
      }

      id = R.id.indicator_sort;
      TextView indicatorSort = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSort == null) {
        break missingId;
      }

      id = R.id.iv_filtersearch;
      ImageView ivFiltersearch = ViewBindings.findChildViewById(rootView, id);
      if (ivFiltersearch == null) {
        break missingId;
      }

      id = R.id.iv_sortsearch;
      ImageView ivSortsearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSortsearch == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_skeleton;
      LinearLayout llSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (llSkeleton == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lstRecentlyViewed;
      RecyclerView lstRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (lstRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.menus_skeleton;
      View menusSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (menusSkeleton == null) {
        break missingId;
      }
      MenuShimmerLayoutBinding bindingMenusSkeleton = MenuShimmerLayoutBinding.bind(menusSkeleton);

      id = R.id.products_skeletonn;
      View productsSkeletonn = ViewBindings.findChildViewById(rootView, id);
      if (productsSkeletonn == null) {
        break missingId;
      }
      HomeShimmerLayoutBinding bindingProductsSkeletonn = HomeShimmerLayoutBinding.bind(productsSkeletonn);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_filter_no_products_home;
      TextView resetFilterNoProductsHome = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterNoProductsHome == null) {
        break missingId;
      }

      id = R.id.rl_load_more;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.rl_search_recyclerview;
      RelativeLayout rlSearchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchRecyclerview == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so bind requires rootView to be a
      // CoordinatorLayout. Any other root type throws ClassCastException at this point, before the
      // remaining lookups run.
      CoordinatorLayout rootLayoutHomeFragment = (CoordinatorLayout) rootView;

      id = R.id.rootScrollView;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.rv_match_keyword;
      RecyclerView rvMatchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchKeyword == null) {
        break missingId;
      }

      id = R.id.searchResultsRecyclerView;
      RecyclerView searchResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sk_recently_viewed;
      View skRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (skRecentlyViewed == null) {
        break missingId;
      }
      HomeShimmerLayoutListBinding bindingSkRecentlyViewed = HomeShimmerLayoutListBinding.bind(skRecentlyViewed);

      id = R.id.sort_filter_layout;
      LinearLayout sortFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.titleRecentlyViewed;
      TextView titleRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (titleRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.tv_match_keyword;
      TextView tvMatchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchKeyword == null) {
        break missingId;
      }

      id = R.id.tv_no_match;
      TextView tvNoMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatch == null) {
        break missingId;
      }

      id = R.id.tv_no_prods;
      TextView tvNoProds = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProds == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again for the
      // private rootView field, so both root fields hold the same object. Argument order must
      // match the constructor's parameter list exactly: neighbours share types, for example the
      // TextViews indicatorFilterSearch and indicatorSort, so a swap would still compile.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, bannerImagesViewPager,
          bindingBannerSkeleton, bg, consRecyclerView, cvSearchSuggestions, emptyView,
          footerBannerViewPager, footerTabDots, homeRecyclerView, imageView3, indicatorFilterSearch,
          indicatorSort, ivFiltersearch, ivSortsearch, llHome, llSkeleton, llSort, loading,
          lstRecentlyViewed, menuRecyclerView, bindingMenusSkeleton, bindingProductsSkeletonn,
          progressBar, resetFilterNoProductsHome, rlLoadMore, rlSearchRecyclerview,
          rootLayoutHomeFragment, rootScrollView, rvMatchKeyword, searchResultsRecyclerView,
          bindingSkRecentlyViewed, sortFilterLayout, swipeRefreshLayout, tabDots,
          titleRecentlyViewed, tvMatchKeyword, tvNoMatch, tvNoProds);
    }
    // getResourceName returns the qualified resource name, e.g. "com.solsato.mystore:id/tv_no_prods"
    // when that view is absent. That name makes the exception point to the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads
    // receive either a complete binding or an exception. For example, a layout lacking only
    // R.id.tv_no_prods passes every earlier lookup and fails at the last step, with id still
    // holding R.id.tv_no_prods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
