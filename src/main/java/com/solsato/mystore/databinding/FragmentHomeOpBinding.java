/*
 * Binds the views of the fragment_home_op layout to typed final fields, so callers reach each view
 * without looking it up by ID. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up every required child under that root, wraps two included sub-layouts in their own
 * binding objects, and hands everything to the private constructor. If any lookup returns null,
 * binding stops and a NullPointerException names the missing resource. The root must be a
 * CoordinatorLayout because bind casts it. No field is reassigned after construction, so a binding
 * keeps the views found when it was made.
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
 * Holds one reference per required view of the home layout, plus nested bindings for two included
 * shimmer layouts. Instances come only from bind, directly or through inflate, so a caller holding
 * one knows every lookup succeeded.
 */
public final class FragmentHomeOpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager bannerImagesViewPagerr;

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
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivFiltersearch;

  @NonNull
  public final ImageView ivSortsearch;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llSkeleton;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView lstRecentlyVieweda;

  @NonNull
  public final RecyclerView menuRecyclerView;

  /**
   * A binding object rather than a view. bind finds the view with ID menus_skeleton and then binds
   * that subtree with MenuShimmerLayoutBinding, so its children are reached through this object.
   */
  @NonNull
  public final MenuShimmerLayoutBinding menusSkeleton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RelativeLayout rlSearchRecyclerview;

  /**
   * Not found by a child lookup. bind casts the root view itself, so this field and getRoot return
   * the same CoordinatorLayout.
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
   * Like menusSkeleton, this wraps the view found under sk_recently_viewedd in its own binding, so
   * that sub-layout's children are reached through this object.
   */
  @NonNull
  public final HomeShimmerLayoutListBinding skRecentlyViewedd;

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

  private FragmentHomeOpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager bannerImagesViewPagerr, @NonNull View bg,
      @NonNull ConstraintLayout consRecyclerView, @NonNull ConstraintLayout cvSearchSuggestions,
      @NonNull ConstraintLayout emptyView, @NonNull ViewPager footerBannerViewPager,
      @NonNull TabLayout footerTabDots, @NonNull ImageView imageView3,
      @NonNull ImageView ivFiltersearch, @NonNull ImageView ivSortsearch,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llSkeleton,
      @NonNull LottieAnimationView loading, @NonNull RecyclerView lstRecentlyVieweda,
      @NonNull RecyclerView menuRecyclerView, @NonNull MenuShimmerLayoutBinding menusSkeleton,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlLoadMore,
      @NonNull RelativeLayout rlSearchRecyclerview,
      @NonNull CoordinatorLayout rootLayoutHomeFragment, @NonNull NestedScrollView rootScrollView,
      @NonNull RecyclerView rvMatchKeyword, @NonNull RecyclerView searchResultsRecyclerView,
      @NonNull HomeShimmerLayoutListBinding skRecentlyViewedd,
      @NonNull LinearLayout sortFilterLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabDots, @NonNull TextView titleRecentlyViewed,
      @NonNull TextView tvMatchKeyword, @NonNull TextView tvNoMatch) {
    this.rootView = rootView;
    this.bannerImagesViewPagerr = bannerImagesViewPagerr;
    this.bg = bg;
    this.consRecyclerView = consRecyclerView;
    this.cvSearchSuggestions = cvSearchSuggestions;
    this.emptyView = emptyView;
    this.footerBannerViewPager = footerBannerViewPager;
    this.footerTabDots = footerTabDots;
    this.imageView3 = imageView3;
    this.ivFiltersearch = ivFiltersearch;
    this.ivSortsearch = ivSortsearch;
    this.llHome = llHome;
    this.llSkeleton = llSkeleton;
    this.loading = loading;
    this.lstRecentlyVieweda = lstRecentlyVieweda;
    this.menuRecyclerView = menuRecyclerView;
    this.menusSkeleton = menusSkeleton;
    this.progressBar = progressBar;
    this.rlLoadMore = rlLoadMore;
    this.rlSearchRecyclerview = rlSearchRecyclerview;
    this.rootLayoutHomeFragment = rootLayoutHomeFragment;
    this.rootScrollView = rootScrollView;
    this.rvMatchKeyword = rvMatchKeyword;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
    this.skRecentlyViewedd = skRecentlyViewedd;
    this.sortFilterLayout = sortFilterLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabDots = tabDots;
    this.titleRecentlyViewed = titleRecentlyViewed;
    this.tvMatchKeyword = tvMatchKeyword;
    this.tvNoMatch = tvNoMatch;
  }

  /**
   * Returns the view that inflate produced or bind received. A caller such as a fragment usually
   * hands this back as its content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. With no parent, the inflater has no
    // container from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attaching is requested. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind needs the layout's
    // own root. Passing parent still lets the inflater build layout params that fit that
    // container.
    View root = inflater.inflate(R.layout.fragment_home_op, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path. Because id is assigned before each lookup, it still holds the ID that failed
    // when control leaves the block. For example, if tabDots is absent, id equals R.id.tabDots at
    // the break.
    missingId: {
      id = R.id.bannerImagesViewPagerr;
      // findChildViewById searches the descendants of rootView for the ID and returns null if none
      // matches. The result is assigned to the declared view type without a cast check of its own.
      ViewPager bannerImagesViewPagerr = ViewBindings.findChildViewById(rootView, id);
      if (bannerImagesViewPagerr == null) {
        break missingId;
      }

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

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lstRecentlyVieweda;
      RecyclerView lstRecentlyVieweda = ViewBindings.findChildViewById(rootView, id);
      if (lstRecentlyVieweda == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.menus_skeleton;
      // Only the outer view of the included layout is checked here. Its inner views are checked by
      // the nested bind on the next numbered line.
      View menusSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (menusSkeleton == null) {
        break missingId;
      }
      // The nested bind runs its own lookups. A view missing inside the included layout surfaces
      // from there, not through the missingId path of this method.
      MenuShimmerLayoutBinding binding_menusSkeleton = MenuShimmerLayoutBinding.bind(menusSkeleton);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // No lookup and no null check happen here, because the root itself is the coordinator. If
      // the layout root were a different view type, this cast would throw ClassCastException
      // before any later lookup ran.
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

      id = R.id.sk_recently_viewedd;
      View skRecentlyViewedd = ViewBindings.findChildViewById(rootView, id);
      if (skRecentlyViewedd == null) {
        break missingId;
      }
      // Same pattern as the menus skeleton: the included view is checked for null above, then
      // wrapped in its own binding. Its inner lookups run in that class.
      HomeShimmerLayoutListBinding binding_skRecentlyViewedd = HomeShimmerLayoutListBinding.bind(skRecentlyViewedd);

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

      // Reached only when all lookups in the block succeeded in order. The root is cast again for
      // the rootView parameter, so both the private root field and rootLayoutHomeFragment get the
      // same object.
      return new FragmentHomeOpBinding((CoordinatorLayout) rootView, bannerImagesViewPagerr, bg,
          consRecyclerView, cvSearchSuggestions, emptyView, footerBannerViewPager, footerTabDots,
          imageView3, ivFiltersearch, ivSortsearch, llHome, llSkeleton, loading, lstRecentlyVieweda,
          menuRecyclerView, binding_menusSkeleton, progressBar, rlLoadMore, rlSearchRecyclerview,
          rootLayoutHomeFragment, rootScrollView, rvMatchKeyword, searchResultsRecyclerView,
          binding_skRecentlyViewedd, sortFilterLayout, swipeRefreshLayout, tabDots,
          titleRecentlyViewed, tvMatchKeyword, tvNoMatch);
    }
    // Turns the numeric ID of the first missing view into its full resource name, in the form
    // package:id/entry, for example a name ending in id/tv_no_match. This makes the message
    // readable without mapping the integer by hand.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of inflate or
    // bind are not forced to catch it. The layout and this class must keep matching IDs, or
    // binding fails at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
