/*
 * Binds one inflated home-screen layout to typed references. inflate builds the view tree from
 * R.layout.fragment_home_rewamp_backup and hands its root to bind. bind looks up every required
 * child by id, wraps each included sub-layout in its own binding class, and passes all of them to
 * the private constructor. The object holds only final references and no other state, so callers
 * read views from its public fields and get the top view through getRoot. bind stops at the first
 * id it cannot find and throws, so any instance it returns has every field set.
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
import androidx.constraintlayout.widget.Group;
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
 * Implements ViewBinding so getRoot exposes the top CoordinatorLayout. Every field is set once in
 * the constructor and never reassigned, so the references stay tied to the single view tree they
 * were found in.
 */
public final class FragmentHomeRewampBackupBinding implements ViewBinding {
  /**
   * Private because callers reach it through getRoot. It is the same object as colRootLayoutHome,
   * since bind fills both from the view passed in.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final ConstraintLayout clFooterBanner;

  @NonNull
  public final ConstraintLayout clHomeMeu;

  @NonNull
  public final ConstraintLayout clNewArrival;

  @NonNull
  public final ConstraintLayout clRecentlyViewed;

  @NonNull
  public final ConstraintLayout clRecommended;

  /**
   * Typed as LinearLayout even though most cl fields are ConstraintLayout. The type must match the
   * layout element, because bind assigns the lookup result to a local of this type and a mismatch
   * fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout clSplitBanner;

  @NonNull
  public final ConstraintLayout clTopBanner;

  @NonNull
  public final ConstraintLayout clTopselling;

  /**
   * Filled without a lookup: bind casts the root view itself into this field, so it and getRoot()
   * return the same instance.
   */
  @NonNull
  public final CoordinatorLayout colRootLayoutHome;

  /**
   * Held as RelativeLayout, and constraintLayout2 as LinearLayout. The field names do not reflect
   * the types, which follow the layout elements.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout cvHomeSearchSuggestions;

  @NonNull
  public final ViewPager downSplitBannerViewPagerItem;

  @NonNull
  public final TabLayout downSplitTabDotsItem;

  @NonNull
  public final TabLayout footerTabdots;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so this and
   * searchTriggerGroup are handles for showing or hiding several views together, not containers.
   */
  @NonNull
  public final Group gpRecentlyViewedGroup;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View homeBg;

  /**
   * A nested binding rather than a view. bind finds the included layout's root by id and wraps it
   * with MenuShimmerLayoutBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final MenuShimmerLayoutBinding homeMenusSkeleton;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView indicatorFilterSearch;

  @NonNull
  public final TextView indicatorSort;

  @NonNull
  public final ImageView ivHomeFiltersearch;

  @NonNull
  public final ImageView ivHomeSortsearch;

  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final LottieAnimationView parentLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetFilterNoProductsHome;

  @NonNull
  public final RelativeLayout rlHomeLoadMore;

  @NonNull
  public final RelativeLayout rlSearchRecyclerview;

  @NonNull
  public final NestedScrollView rootNestedScroll;

  @NonNull
  public final SwipeRefreshLayout rootSwipe;

  @NonNull
  public final RecyclerView rvHomeFragmentSearch;

  @NonNull
  public final RecyclerView rvHomeMatchKeyword;

  @NonNull
  public final RecyclerView rvHomeMenu;

  @NonNull
  public final RecyclerView rvNewArrival;

  @NonNull
  public final RecyclerView rvRecentlyViewed;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final RecyclerView rvTopselling;

  @NonNull
  public final Group searchTriggerGroup;

  /**
   * Same binding type as topBannerSkeletonn, but each wraps a different included root found under
   * its own id, so their child references are separate.
   */
  @NonNull
  public final BannerShimmerLayoutBinding skFooterBanner;

  /**
   * This and the next three fields share one binding type. Each wraps its own included root, so
   * changing views through one does not touch the others.
   */
  @NonNull
  public final HomeShimmerLayoutListBinding skHomeRecentlyViewed;

  @NonNull
  public final HomeShimmerLayoutListBinding skNewArrival;

  @NonNull
  public final HomeShimmerLayoutListBinding skRecommended;

  @NonNull
  public final HomeShimmerLayoutListBinding skTopselling;

  @NonNull
  public final LinearLayout sortFilterLayout;

  @NonNull
  public final ViewPager splitBannerViewPagerItem;

  @NonNull
  public final TabLayout splitTabDotsItem;

  @NonNull
  public final TabLayout tbTopBanner;

  @NonNull
  public final BannerShimmerLayoutBinding topBannerSkeletonn;

  @NonNull
  public final TabLayout topSplitTabDotsItem;

  @NonNull
  public final TextView tvMatchKeyword;

  @NonNull
  public final TextView tvNewArrival;

  @NonNull
  public final TextView tvNoMatch;

  @NonNull
  public final TextView tvNoProds;

  @NonNull
  public final TextView tvRecentlyViewed;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvTopselling;

  @NonNull
  public final ViewPager vpBannerBottom;

  @NonNull
  public final ViewPager vpBannerTop;

  @NonNull
  public final ViewPager vpTopSplitBanner;

  /**
   * Private so that instances come only from bind, which checks every argument first. Its
   * parameter order must match the argument order in bind's final call.
   */
  private FragmentHomeRewampBackupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clEmptyView, @NonNull ConstraintLayout clFooterBanner,
      @NonNull ConstraintLayout clHomeMeu, @NonNull ConstraintLayout clNewArrival,
      @NonNull ConstraintLayout clRecentlyViewed, @NonNull ConstraintLayout clRecommended,
      @NonNull LinearLayout clSplitBanner, @NonNull ConstraintLayout clTopBanner,
      @NonNull ConstraintLayout clTopselling, @NonNull CoordinatorLayout colRootLayoutHome,
      @NonNull RelativeLayout constraintLayout, @NonNull LinearLayout constraintLayout2,
      @NonNull ConstraintLayout cvHomeSearchSuggestions,
      @NonNull ViewPager downSplitBannerViewPagerItem, @NonNull TabLayout downSplitTabDotsItem,
      @NonNull TabLayout footerTabdots, @NonNull Group gpRecentlyViewedGroup, @NonNull View homeBg,
      @NonNull MenuShimmerLayoutBinding homeMenusSkeleton, @NonNull ImageView imageView3,
      @NonNull TextView indicatorFilterSearch, @NonNull TextView indicatorSort,
      @NonNull ImageView ivHomeFiltersearch, @NonNull ImageView ivHomeSortsearch,
      @NonNull ConstraintLayout llSort, @NonNull LottieAnimationView parentLoading,
      @NonNull ProgressBar progressBar, @NonNull TextView resetFilterNoProductsHome,
      @NonNull RelativeLayout rlHomeLoadMore, @NonNull RelativeLayout rlSearchRecyclerview,
      @NonNull NestedScrollView rootNestedScroll, @NonNull SwipeRefreshLayout rootSwipe,
      @NonNull RecyclerView rvHomeFragmentSearch, @NonNull RecyclerView rvHomeMatchKeyword,
      @NonNull RecyclerView rvHomeMenu, @NonNull RecyclerView rvNewArrival,
      @NonNull RecyclerView rvRecentlyViewed, @NonNull RecyclerView rvRecommended,
      @NonNull RecyclerView rvTopselling, @NonNull Group searchTriggerGroup,
      @NonNull BannerShimmerLayoutBinding skFooterBanner,
      @NonNull HomeShimmerLayoutListBinding skHomeRecentlyViewed,
      @NonNull HomeShimmerLayoutListBinding skNewArrival,
      @NonNull HomeShimmerLayoutListBinding skRecommended,
      @NonNull HomeShimmerLayoutListBinding skTopselling, @NonNull LinearLayout sortFilterLayout,
      @NonNull ViewPager splitBannerViewPagerItem, @NonNull TabLayout splitTabDotsItem,
      @NonNull TabLayout tbTopBanner, @NonNull BannerShimmerLayoutBinding topBannerSkeletonn,
      @NonNull TabLayout topSplitTabDotsItem, @NonNull TextView tvMatchKeyword,
      @NonNull TextView tvNewArrival, @NonNull TextView tvNoMatch, @NonNull TextView tvNoProds,
      @NonNull TextView tvRecentlyViewed, @NonNull TextView tvRecommended,
      @NonNull TextView tvTopselling, @NonNull ViewPager vpBannerBottom,
      @NonNull ViewPager vpBannerTop, @NonNull ViewPager vpTopSplitBanner) {
    // No checks are made here; the @NonNull annotations are only hints, and the non-null guarantee
    // comes from the lookups in bind.
    this.rootView = rootView;
    this.clEmptyView = clEmptyView;
    this.clFooterBanner = clFooterBanner;
    this.clHomeMeu = clHomeMeu;
    this.clNewArrival = clNewArrival;
    this.clRecentlyViewed = clRecentlyViewed;
    this.clRecommended = clRecommended;
    this.clSplitBanner = clSplitBanner;
    this.clTopBanner = clTopBanner;
    this.clTopselling = clTopselling;
    this.colRootLayoutHome = colRootLayoutHome;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.cvHomeSearchSuggestions = cvHomeSearchSuggestions;
    this.downSplitBannerViewPagerItem = downSplitBannerViewPagerItem;
    this.downSplitTabDotsItem = downSplitTabDotsItem;
    this.footerTabdots = footerTabdots;
    this.gpRecentlyViewedGroup = gpRecentlyViewedGroup;
    this.homeBg = homeBg;
    this.homeMenusSkeleton = homeMenusSkeleton;
    this.imageView3 = imageView3;
    this.indicatorFilterSearch = indicatorFilterSearch;
    this.indicatorSort = indicatorSort;
    this.ivHomeFiltersearch = ivHomeFiltersearch;
    this.ivHomeSortsearch = ivHomeSortsearch;
    this.llSort = llSort;
    this.parentLoading = parentLoading;
    this.progressBar = progressBar;
    this.resetFilterNoProductsHome = resetFilterNoProductsHome;
    this.rlHomeLoadMore = rlHomeLoadMore;
    this.rlSearchRecyclerview = rlSearchRecyclerview;
    this.rootNestedScroll = rootNestedScroll;
    this.rootSwipe = rootSwipe;
    this.rvHomeFragmentSearch = rvHomeFragmentSearch;
    this.rvHomeMatchKeyword = rvHomeMatchKeyword;
    this.rvHomeMenu = rvHomeMenu;
    this.rvNewArrival = rvNewArrival;
    this.rvRecentlyViewed = rvRecentlyViewed;
    this.rvRecommended = rvRecommended;
    this.rvTopselling = rvTopselling;
    this.searchTriggerGroup = searchTriggerGroup;
    this.skFooterBanner = skFooterBanner;
    this.skHomeRecentlyViewed = skHomeRecentlyViewed;
    this.skNewArrival = skNewArrival;
    this.skRecommended = skRecommended;
    this.skTopselling = skTopselling;
    this.sortFilterLayout = sortFilterLayout;
    this.splitBannerViewPagerItem = splitBannerViewPagerItem;
    this.splitTabDotsItem = splitTabDotsItem;
    this.tbTopBanner = tbTopBanner;
    this.topBannerSkeletonn = topBannerSkeletonn;
    this.topSplitTabDotsItem = topSplitTabDotsItem;
    this.tvMatchKeyword = tvMatchKeyword;
    this.tvNewArrival = tvNewArrival;
    this.tvNoMatch = tvNoMatch;
    this.tvNoProds = tvNoProds;
    this.tvRecentlyViewed = tvRecentlyViewed;
    this.tvRecommended = tvRecommended;
    this.tvTopselling = tvTopselling;
    this.vpBannerBottom = vpBannerBottom;
    this.vpBannerTop = vpBannerTop;
    this.vpTopSplitBanner = vpTopSplitBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, unchanged. With the inflate overloads this
    // is the view built from the layout, whether or not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentHomeRewampBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's own layout_ attributes get no parent to resolve
    // against, and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the method calls parent.addView itself.
   * With false, parent may be null and, when given, only supplies layout params.
   */
  @NonNull
  public static FragmentHomeRewampBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot so inflate returns the new layout root rather than parent. bind
    // needs that root, and attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_home_rewamp_backup, parent, false);
    if (attachToParent) {
      // The inflater has already set layout params generated from parent on root, so addView keeps
      // them and the result matches a direct attach.
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws. With attachToParent true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout holding all the ids below, not only
   * one made by inflate. A different root type makes the casts to CoordinatorLayout throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentHomeRewampBackupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message needs.
    int id;
    // The labeled block is a single failure exit: each failed lookup breaks to the throw below,
    // while success returns from inside. Lookups run in field order and the first missing one is
    // the only one reported; for example, if cl_empty_view and cl_footer_banner are both absent,
    // only cl_empty_view appears in the message.
    missingId: {
      id = R.id.cl_empty_view;
      // findChildViewById is generic, so the result is cast to ConstraintLayout on assignment. A
      // view of another type under this id throws ClassCastException here rather than giving null.
      ConstraintLayout clEmptyView = ViewBindings.findChildViewById(rootView, id);
      // null means no view with this id was found under rootView; the same check follows every
      // lookup.
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.id.cl_footer_banner;
      ConstraintLayout clFooterBanner = ViewBindings.findChildViewById(rootView, id);
      if (clFooterBanner == null) {
        break missingId;
      }

      id = R.id.cl_home_meu;
      ConstraintLayout clHomeMeu = ViewBindings.findChildViewById(rootView, id);
      if (clHomeMeu == null) {
        break missingId;
      }

      id = R.id.cl_new_arrival;
      ConstraintLayout clNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (clNewArrival == null) {
        break missingId;
      }

      id = R.id.cl_recently_viewed;
      ConstraintLayout clRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (clRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.cl_recommended;
      ConstraintLayout clRecommended = ViewBindings.findChildViewById(rootView, id);
      if (clRecommended == null) {
        break missingId;
      }

      id = R.id.cl_split_banner;
      LinearLayout clSplitBanner = ViewBindings.findChildViewById(rootView, id);
      if (clSplitBanner == null) {
        break missingId;
      }

      id = R.id.cl_top_banner;
      ConstraintLayout clTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (clTopBanner == null) {
        break missingId;
      }

      id = R.id.cl_topselling;
      ConstraintLayout clTopselling = ViewBindings.findChildViewById(rootView, id);
      if (clTopselling == null) {
        break missingId;
      }

      // Takes the root itself instead of looking up an id, so it needs no null check. id is not
      // reassigned here and keeps R.id.cl_topselling until the next lookup.
      CoordinatorLayout colRootLayoutHome = (CoordinatorLayout) rootView;

      id = R.id.constraintLayout;
      RelativeLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      LinearLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.cv_home_search_suggestions;
      ConstraintLayout cvHomeSearchSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (cvHomeSearchSuggestions == null) {
        break missingId;
      }

      id = R.id.downSplitBannerViewPagerItem;
      ViewPager downSplitBannerViewPagerItem = ViewBindings.findChildViewById(rootView, id);
      if (downSplitBannerViewPagerItem == null) {
        break missingId;
      }

      id = R.id.downSplitTabDotsItem;
      TabLayout downSplitTabDotsItem = ViewBindings.findChildViewById(rootView, id);
      if (downSplitTabDotsItem == null) {
        break missingId;
      }

      id = R.id.footerTabdots;
      TabLayout footerTabdots = ViewBindings.findChildViewById(rootView, id);
      if (footerTabdots == null) {
        break missingId;
      }

      id = R.id.gp_recently_viewed_group;
      // A Group is a real view in the tree, so it is looked up and null-checked like the others.
      Group gpRecentlyViewedGroup = ViewBindings.findChildViewById(rootView, id);
      if (gpRecentlyViewedGroup == null) {
        break missingId;
      }

      id = R.id.home_bg;
      // Assigned as plain View, so a view of any type with this id is accepted.
      View homeBg = ViewBindings.findChildViewById(rootView, id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.home_menus_skeleton;
      // Only the included root is checked here. Whatever MenuShimmerLayoutBinding.bind requires of
      // that root's children is left to it, and an exception it raises passes straight out of this
      // method, bypassing the throw at the end.
      View homeMenusSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (homeMenusSkeleton == null) {
        break missingId;
      }
      MenuShimmerLayoutBinding binding_homeMenusSkeleton = MenuShimmerLayoutBinding.bind(homeMenusSkeleton);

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

      id = R.id.iv_home_filtersearch;
      ImageView ivHomeFiltersearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFiltersearch == null) {
        break missingId;
      }

      id = R.id.iv_home_sortsearch;
      ImageView ivHomeSortsearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSortsearch == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.parent_loading;
      // Lookups find views whatever their visibility, so a view marked GONE in the layout still
      // has to be present for bind to succeed.
      LottieAnimationView parentLoading = ViewBindings.findChildViewById(rootView, id);
      if (parentLoading == null) {
        break missingId;
      }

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

      id = R.id.rl_home_load_more;
      RelativeLayout rlHomeLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeLoadMore == null) {
        break missingId;
      }

      id = R.id.rl_search_recyclerview;
      RelativeLayout rlSearchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchRecyclerview == null) {
        break missingId;
      }

      // The resource id keeps its mixed case, R.id.root_nested_Scroll; renaming it in the layout
      // means changing it here as well.
      id = R.id.root_nested_Scroll;
      NestedScrollView rootNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootNestedScroll == null) {
        break missingId;
      }

      id = R.id.root_swipe;
      SwipeRefreshLayout rootSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rootSwipe == null) {
        break missingId;
      }

      id = R.id.rv_home_fragment_search;
      RecyclerView rvHomeFragmentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeFragmentSearch == null) {
        break missingId;
      }

      id = R.id.rv_home_match_keyword;
      RecyclerView rvHomeMatchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeMatchKeyword == null) {
        break missingId;
      }

      id = R.id.rv_home_menu;
      RecyclerView rvHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeMenu == null) {
        break missingId;
      }

      id = R.id.rv_new_arrival;
      RecyclerView rvNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (rvNewArrival == null) {
        break missingId;
      }

      id = R.id.rv_recently_viewed;
      RecyclerView rvRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.rv_recommended;
      RecyclerView rvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommended == null) {
        break missingId;
      }

      id = R.id.rv_topselling;
      RecyclerView rvTopselling = ViewBindings.findChildViewById(rootView, id);
      if (rvTopselling == null) {
        break missingId;
      }

      id = R.id.search_trigger_group;
      Group searchTriggerGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchTriggerGroup == null) {
        break missingId;
      }

      id = R.id.sk_footer_banner;
      View skFooterBanner = ViewBindings.findChildViewById(rootView, id);
      if (skFooterBanner == null) {
        break missingId;
      }
      // The root is found by id first, then wrapped; the wrapper, not the raw View, is what the
      // constructor receives.
      BannerShimmerLayoutBinding binding_skFooterBanner = BannerShimmerLayoutBinding.bind(skFooterBanner);

      id = R.id.sk_home_recently_viewed;
      View skHomeRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (skHomeRecentlyViewed == null) {
        break missingId;
      }
      // Each of the four HomeShimmerLayoutListBinding objects is built from a separate root, so
      // none of them shares child references with another.
      HomeShimmerLayoutListBinding binding_skHomeRecentlyViewed = HomeShimmerLayoutListBinding.bind(skHomeRecentlyViewed);

      id = R.id.sk_new_arrival;
      View skNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (skNewArrival == null) {
        break missingId;
      }
      HomeShimmerLayoutListBinding binding_skNewArrival = HomeShimmerLayoutListBinding.bind(skNewArrival);

      id = R.id.sk_recommended;
      View skRecommended = ViewBindings.findChildViewById(rootView, id);
      if (skRecommended == null) {
        break missingId;
      }
      HomeShimmerLayoutListBinding binding_skRecommended = HomeShimmerLayoutListBinding.bind(skRecommended);

      id = R.id.sk_topselling;
      View skTopselling = ViewBindings.findChildViewById(rootView, id);
      if (skTopselling == null) {
        break missingId;
      }
      HomeShimmerLayoutListBinding binding_skTopselling = HomeShimmerLayoutListBinding.bind(skTopselling);

      id = R.id.sort_filter_layout;
      LinearLayout sortFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterLayout == null) {
        break missingId;
      }

      id = R.id.splitBannerViewPagerItem;
      ViewPager splitBannerViewPagerItem = ViewBindings.findChildViewById(rootView, id);
      if (splitBannerViewPagerItem == null) {
        break missingId;
      }

      id = R.id.splitTabDotsItem;
      TabLayout splitTabDotsItem = ViewBindings.findChildViewById(rootView, id);
      if (splitTabDotsItem == null) {
        break missingId;
      }

      id = R.id.tb_top_banner;
      // The four TabLayout lookups each find separate views. bind does not connect any TabLayout
      // to a ViewPager; that wiring is left to callers.
      TabLayout tbTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (tbTopBanner == null) {
        break missingId;
      }

      id = R.id.top_banner_skeletonn;
      View topBannerSkeletonn = ViewBindings.findChildViewById(rootView, id);
      if (topBannerSkeletonn == null) {
        break missingId;
      }
      // Same pattern as skFooterBanner: the included root is null-checked, then wrapped in its own
      // BannerShimmerLayoutBinding.
      BannerShimmerLayoutBinding binding_topBannerSkeletonn = BannerShimmerLayoutBinding.bind(topBannerSkeletonn);

      id = R.id.topSplitTabDotsItem;
      TabLayout topSplitTabDotsItem = ViewBindings.findChildViewById(rootView, id);
      if (topSplitTabDotsItem == null) {
        break missingId;
      }

      id = R.id.tv_match_keyword;
      TextView tvMatchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchKeyword == null) {
        break missingId;
      }

      id = R.id.tv_new_arrival;
      TextView tvNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrival == null) {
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

      id = R.id.tv_recently_viewed;
      TextView tvRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.tv_recommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tv_topselling;
      TextView tvTopselling = ViewBindings.findChildViewById(rootView, id);
      if (tvTopselling == null) {
        break missingId;
      }

      id = R.id.vp_banner_bottom;
      // The three ViewPager lookups end the sequence. Adding a required view means adding a lookup
      // inside the block, a field, a constructor parameter and an argument in the return below,
      // all in matching positions.
      ViewPager vpBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vpBannerBottom == null) {
        break missingId;
      }

      id = R.id.vp_banner_top;
      ViewPager vpBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (vpBannerTop == null) {
        break missingId;
      }

      id = R.id.vp_topSplit_banner;
      ViewPager vpTopSplitBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpTopSplitBanner == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice, once cast as the
      // private root and once via colRootLayoutHome. Many parameters share a type, so the order
      // must match the constructor exactly; swapping two RecyclerView arguments would compile and
      // silently bind the wrong lists.
      return new FragmentHomeRewampBackupBinding((CoordinatorLayout) rootView, clEmptyView,
          clFooterBanner, clHomeMeu, clNewArrival, clRecentlyViewed, clRecommended, clSplitBanner,
          clTopBanner, clTopselling, colRootLayoutHome, constraintLayout, constraintLayout2,
          cvHomeSearchSuggestions, downSplitBannerViewPagerItem, downSplitTabDotsItem,
          footerTabdots, gpRecentlyViewedGroup, homeBg, binding_homeMenusSkeleton, imageView3,
          indicatorFilterSearch, indicatorSort, ivHomeFiltersearch, ivHomeSortsearch, llSort,
          parentLoading, progressBar, resetFilterNoProductsHome, rlHomeLoadMore,
          rlSearchRecyclerview, rootNestedScroll, rootSwipe, rvHomeFragmentSearch,
          rvHomeMatchKeyword, rvHomeMenu, rvNewArrival, rvRecentlyViewed, rvRecommended,
          rvTopselling, searchTriggerGroup, binding_skFooterBanner, binding_skHomeRecentlyViewed,
          binding_skNewArrival, binding_skRecommended, binding_skTopselling, sortFilterLayout,
          splitBannerViewPagerItem, splitTabDotsItem, tbTopBanner, binding_topBannerSkeletonn,
          topSplitTabDotsItem, tvMatchKeyword, tvNewArrival, tvNoMatch, tvNoProds,
          tvRecentlyViewed, tvRecommended, tvTopselling, vpBannerBottom, vpBannerTop,
          vpTopSplitBanner);
    }
    // Turns the failed id into its full resource name in the form package:id/entry, for example
    // com.solsato.mystore:id/cl_empty_view when the first lookup fails. The label and this local
    // can share the name missingId because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
