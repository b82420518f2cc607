/*
 * Holds typed references to the views of the fragment_search layout, rooted in a
 * CoordinatorLayout. Two included sections are held as nested binding objects rather than as plain
 * views. inflate builds the layout and passes its root to bind, and bind can also be called on a
 * view already inflated from that layout. bind walks the required ids one by one and builds a
 * nested binding as soon as its included view is found. It constructs the instance only when every
 * lookup has succeeded, so all fields of a returned binding are non-null.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solsato.mystore.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * This root is exposed through getRoot. bind casts the root view to CoordinatorLayout, so the
   * layout's top element must be one, or bind throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView badgeCount;

  /**
   * This field holds a binding object, not a view. It is built by
   * BottomSheetFilterOptionsBinding.bind from the view found under R.id.bs_filter, and callers
   * reach the sheet's views through it.
   */
  @NonNull
  public final BottomSheetFilterOptionsBinding bsFilter;

  /**
   * Like bsFilter, this is a nested binding, built by BottomSheetSortOptionsBinding.bind from the
   * view found under R.id.bs_sort.
   */
  @NonNull
  public final BottomSheetSortOptionsBinding bsSort;

  @NonNull
  public final TextView btnClearAll;

  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final ConstraintLayout clSearchRecyclerview;

  @NonNull
  public final ConstraintLayout clSearchResultTitle;

  @NonNull
  public final NestedScrollView cvSearchSearchSuggestions;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout fabToggle;

  /**
   * The type is the androidx.appcompat SearchView, so the layout must declare that class or a
   * subclass of it. The framework android.widget.SearchView would fail the cast in bind.
   */
  @NonNull
  public final SearchView homeSearchView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView indicatorFilterSearch;

  @NonNull
  public final TextView indicatorSort;

  @NonNull
  public final Button ivCloseSearch;

  @NonNull
  public final TextView ivSearchFiltersearch;

  @NonNull
  public final TextView ivSearchSortsearch;

  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final LottieAnimationView parentLoadingSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetFilterNoProductsSearch;

  @NonNull
  public final RelativeLayout rlSearchLoadMore;

  @NonNull
  public final RecyclerView rvSearchFragmentSearch;

  @NonNull
  public final RecyclerView rvSearchLocalList;

  @NonNull
  public final RecyclerView rvSearchMatchKeyword;

  /**
   * Typed only as View, so any view class may carry this id.
   */
  @NonNull
  public final View searchBg;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final TextView searchedTitle;

  @NonNull
  public final LinearLayout sortFilterLayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout element has to
   * match that class for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final TextView totalResult;

  @NonNull
  public final TextView tvLocalListTitle;

  @NonNull
  public final TextView tvMatchKeyword;

  @NonNull
  public final TextView tvNoMatch;

  @NonNull
  public final TextView tvNoProds;

  @NonNull
  public final TextView tvSearch;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument. It stores each reference as given and does no lookups of its own.
   */
  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView badgeCount,
      @NonNull BottomSheetFilterOptionsBinding bsFilter,
      @NonNull BottomSheetSortOptionsBinding bsSort, @NonNull TextView btnClearAll,
      @NonNull ConstraintLayout clEmptyView, @NonNull ConstraintLayout clSearchRecyclerview,
      @NonNull ConstraintLayout clSearchResultTitle,
      @NonNull NestedScrollView cvSearchSearchSuggestions, @NonNull FloatingActionButton fab,
      @NonNull RelativeLayout fabToggle, @NonNull SearchView homeSearchView,
      @NonNull ImageView imageView3, @NonNull TextView indicatorFilterSearch,
      @NonNull TextView indicatorSort, @NonNull Button ivCloseSearch,
      @NonNull TextView ivSearchFiltersearch, @NonNull TextView ivSearchSortsearch,
      @NonNull ConstraintLayout llSort, @NonNull LottieAnimationView parentLoadingSearch,
      @NonNull ProgressBar progressBar, @NonNull TextView resetFilterNoProductsSearch,
      @NonNull RelativeLayout rlSearchLoadMore, @NonNull RecyclerView rvSearchFragmentSearch,
      @NonNull RecyclerView rvSearchLocalList, @NonNull RecyclerView rvSearchMatchKeyword,
      @NonNull View searchBg, @NonNull CardView searchCardView, @NonNull TextView searchedTitle,
      @NonNull LinearLayout sortFilterLayout, @NonNull Toolbar toolbarHome,
      @NonNull TextView totalResult, @NonNull TextView tvLocalListTitle,
      @NonNull TextView tvMatchKeyword, @NonNull TextView tvNoMatch, @NonNull TextView tvNoProds,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.bsFilter = bsFilter;
    this.bsSort = bsSort;
    this.btnClearAll = btnClearAll;
    this.clEmptyView = clEmptyView;
    this.clSearchRecyclerview = clSearchRecyclerview;
    this.clSearchResultTitle = clSearchResultTitle;
    this.cvSearchSearchSuggestions = cvSearchSearchSuggestions;
    this.fab = fab;
    this.fabToggle = fabToggle;
    this.homeSearchView = homeSearchView;
    this.imageView3 = imageView3;
    this.indicatorFilterSearch = indicatorFilterSearch;
    this.indicatorSort = indicatorSort;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearchFiltersearch = ivSearchFiltersearch;
    this.ivSearchSortsearch = ivSearchSortsearch;
    this.llSort = llSort;
    this.parentLoadingSearch = parentLoadingSearch;
    this.progressBar = progressBar;
    this.resetFilterNoProductsSearch = resetFilterNoProductsSearch;
    this.rlSearchLoadMore = rlSearchLoadMore;
    this.rvSearchFragmentSearch = rvSearchFragmentSearch;
    this.rvSearchLocalList = rvSearchLocalList;
    this.rvSearchMatchKeyword = rvSearchMatchKeyword;
    this.searchBg = searchBg;
    this.searchCardView = searchCardView;
    this.searchedTitle = searchedTitle;
    this.sortFilterLayout = sortFilterLayout;
    this.toolbarHome = toolbarHome;
    this.totalResult = totalResult;
    this.tvLocalListTitle = tvLocalListTitle;
    this.tvMatchKeyword = tvMatchKeyword;
    this.tvNoMatch = tvNoMatch;
    this.tvNoProds = tvNoProds;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply the root element's layout parameters, and the
    // result is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only for layout parameters. The explicit
    // addView below attaches the view, and it throws NullPointerException when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // A break out of this labeled block skips the return at its end and falls through to the throw
    // below. So bind either returns a complete binding or exits with id set to the id of the first
    // view it did not find.
    missingId: {
      id = R.id.badge_count;
      // findChildViewById searches rootView's children and their descendants. Assigning the result
      // to a typed local casts it, so a view with this id but an incompatible class throws
      // ClassCastException here instead of taking the break.
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.bs_filter;
      // bs_filter is fetched as a plain View because it is only the root handed to the nested
      // binding. Its class is not checked here.
      View bsFilter = ViewBindings.findChildViewById(rootView, id);
      if (bsFilter == null) {
        break missingId;
      }
      // The nested binding is built immediately after the null check. Whatever
      // BottomSheetFilterOptionsBinding.bind throws propagates out of this method unchanged and is
      // not turned into this method's message, and the remaining lookups below are not reached.
      BottomSheetFilterOptionsBinding bindingBsFilter = BottomSheetFilterOptionsBinding.bind(bsFilter);

      id = R.id.bs_sort;
      View bsSort = ViewBindings.findChildViewById(rootView, id);
      if (bsSort == null) {
        break missingId;
      }
      // The same pattern applies as for bs_filter: any exception from the nested bind leaves this
      // method before the lookups that follow.
      BottomSheetSortOptionsBinding bindingBsSort = BottomSheetSortOptionsBinding.bind(bsSort);

      id = R.id.btn_clear_all;
      TextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.cl_empty_view;
      ConstraintLayout clEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.id.cl_search_recyclerview;
      ConstraintLayout clSearchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (clSearchRecyclerview == null) {
        break missingId;
      }

      id = R.id.cl_search_result_title;
      ConstraintLayout clSearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (clSearchResultTitle == null) {
        break missingId;
      }

      id = R.id.cv_search_search_suggestions;
      NestedScrollView cvSearchSearchSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchSearchSuggestions == null) {
        break missingId;
      }

      id = R.id.fab;
      // The class here is the Material FloatingActionButton, so the view with id fab must be that
      // class or a subclass of it.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_toggle;
      RelativeLayout fabToggle = ViewBindings.findChildViewById(rootView, id);
      if (fabToggle == null) {
        break missingId;
      }

      id = R.id.home_search_view;
      SearchView homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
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

      id = R.id.iv_close_search;
      // This lookup is typed as Button, so the view under iv_close_search must be a Button or a
      // subclass. An ImageView under this id would fail the cast.
      Button ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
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

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.parent_loading_search;
      LottieAnimationView parentLoadingSearch = ViewBindings.findChildViewById(rootView, id);
      if (parentLoadingSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_filter_no_products_search;
      TextView resetFilterNoProductsSearch = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterNoProductsSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_load_more;
      RelativeLayout rlSearchLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchLoadMore == null) {
        break missingId;
      }

      id = R.id.rv_search_fragment_search;
      RecyclerView rvSearchFragmentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchFragmentSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_local_list;
      RecyclerView rvSearchLocalList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchLocalList == null) {
        break missingId;
      }

      id = R.id.rv_search_match_keyword;
      RecyclerView rvSearchMatchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMatchKeyword == null) {
        break missingId;
      }

      id = R.id.search_bg;
      // A plain View local means only presence is checked for search_bg.
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searched_title;
      TextView searchedTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchedTitle == null) {
        break missingId;
      }

      id = R.id.sort_filter_layout;
      LinearLayout sortFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      // The cast requires the androidx.appcompat Toolbar class, matching the import and the field
      // type.
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.total_result;
      TextView totalResult = ViewBindings.findChildViewById(rootView, id);
      if (totalResult == null) {
        break missingId;
      }

      id = R.id.tv_local_list_title;
      TextView tvLocalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalListTitle == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as the runs of TextViews, ConstraintLayouts and
      // RecyclerViews, so swapping two of them compiles but binds views to the wrong fields. The
      // two nested bindings go in as binding objects, not as the views that were found.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, badgeCount, bindingBsFilter,
          bindingBsSort, btnClearAll, clEmptyView, clSearchRecyclerview, clSearchResultTitle,
          cvSearchSearchSuggestions, fab, fabToggle, homeSearchView, imageView3,
          indicatorFilterSearch, indicatorSort, ivCloseSearch, ivSearchFiltersearch,
          ivSearchSortsearch, llSort, parentLoadingSearch, progressBar, resetFilterNoProductsSearch,
          rlSearchLoadMore, rvSearchFragmentSearch, rvSearchLocalList, rvSearchMatchKeyword,
          searchBg, searchCardView, searchedTitle, sortFilterLayout, toolbarHome, totalResult,
          tvLocalListTitle, tvMatchKeyword, tvNoMatch, tvNoProds, tvSearch);
    }
    // id still holds the failing lookup's id here. For example, if the layout lacks tv_no_match,
    // every earlier lookup succeeds, id is R.id.tv_no_match, and the exception text ends with that
    // name in package:id/tv_no_match form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
