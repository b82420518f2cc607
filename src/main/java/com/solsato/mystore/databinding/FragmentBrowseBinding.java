/*
 * Builds a typed, immutable holder for every required view of fragment_browse, including four
 * nested bottom-sheet bindings. Either inflate overload creates the view tree and passes its root
 * to bind. bind resolves each id in a fixed sequence, wraps each bottom-sheet view in its own
 * binding class as soon as it is found, and calls the private constructor only when nothing is
 * missing. The root view is stored twice, as the private rootView returned by getRoot and as the
 * public rootLayoutBrowseFragment, so both refer to the same object. Any absent id makes bind
 * throw with that id's resource name.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentBrowseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootLayoutBrowseFragment, because bind passes
   * the cast root for both parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bgBrowse;

  @NonNull
  public final TextView browseSearchView;

  /**
   * Wraps the view found under R.id.bs_buynow through BottomSheetBuynowBinding.bind, so code
   * reaches that sheet's children through this object.
   */
  @NonNull
  public final BottomSheetBuynowBinding bsBuynow;

  /**
   * Binding built from the view under R.id.bs_config by
   * BottomSheetConfigurableOptionsBinding.bind.
   */
  @NonNull
  public final BottomSheetConfigurableOptionsBinding bsConfig;

  /**
   * Binding built from the view under R.id.bs_filter by BottomSheetFilterOptionsBinding.bind.
   */
  @NonNull
  public final BottomSheetFilterOptionsBinding bsFilter;

  /**
   * Binding built from the view under R.id.bs_sort by BottomSheetSortOptionsBinding.bind.
   */
  @NonNull
  public final BottomSheetSortOptionsBinding bsSort;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final Button closeIconBrowse;

  @NonNull
  public final ConstraintLayout cvSearchSuggestionsBrowse;

  @NonNull
  public final ConstraintLayout emptyViewBrowse;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView indicatorFilterBrowse;

  @NonNull
  public final TextView indicatorSort;

  @NonNull
  public final TextView ivFilterBrowse;

  @NonNull
  public final TextView ivSortBrowse;

  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final LottieAnimationView loadingBrowse;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView resetFilterNoProductsBrowse;

  @NonNull
  public final RelativeLayout rlSearchRecyclerviewbrowse;

  /**
   * Not looked up by id. It is the inflated root itself, cast to CoordinatorLayout in bind, so it
   * always equals the object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayoutBrowseFragment;

  @NonNull
  public final RecyclerView rvMatchKeywordBrowse;

  @NonNull
  public final CardView searchCardViewBrowse;

  @NonNull
  public final RecyclerView searchResultsRecyclerViewbrowse;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final LinearLayout sortFilterLayoutBrowse;

  @NonNull
  public final Toolbar toolbarBrowes;

  @NonNull
  public final TextView tvMatchKeywordBrowse;

  @NonNull
  public final TextView tvNoMatchBrowse;

  @NonNull
  public final TextView tvNoProds;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so bind is the only source of instances. Argument order must match the call at the
   * end of bind exactly, since several neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentBrowseBinding(@NonNull CoordinatorLayout rootView, @NonNull View bgBrowse,
      @NonNull TextView browseSearchView, @NonNull BottomSheetBuynowBinding bsBuynow,
      @NonNull BottomSheetConfigurableOptionsBinding bsConfig,
      @NonNull BottomSheetFilterOptionsBinding bsFilter,
      @NonNull BottomSheetSortOptionsBinding bsSort,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull Button closeIconBrowse,
      @NonNull ConstraintLayout cvSearchSuggestionsBrowse,
      @NonNull ConstraintLayout emptyViewBrowse, @NonNull RelativeLayout header,
      @NonNull ImageView imageView3, @NonNull TextView indicatorFilterBrowse,
      @NonNull TextView indicatorSort, @NonNull TextView ivFilterBrowse,
      @NonNull TextView ivSortBrowse, @NonNull ConstraintLayout llSort,
      @NonNull LottieAnimationView loadingBrowse, @NonNull RecyclerView menuRecyclerView,
      @NonNull TextView resetFilterNoProductsBrowse,
      @NonNull RelativeLayout rlSearchRecyclerviewbrowse,
      @NonNull CoordinatorLayout rootLayoutBrowseFragment,
      @NonNull RecyclerView rvMatchKeywordBrowse, @NonNull CardView searchCardViewBrowse,
      @NonNull RecyclerView searchResultsRecyclerViewbrowse,
      @NonNull ShimmerLayout shimmerLayout, @NonNull LinearLayout sortFilterLayoutBrowse,
      @NonNull Toolbar toolbarBrowes, @NonNull TextView tvMatchKeywordBrowse,
      @NonNull TextView tvNoMatchBrowse, @NonNull TextView tvNoProds,
      @NonNull TextView tvSearch, @NonNull TextView tvTop) {
    // Plain assignments of views bind has already checked, so no field is ever null after
    // construction.
    this.rootView = rootView;
    this.bgBrowse = bgBrowse;
    this.browseSearchView = browseSearchView;
    this.bsBuynow = bsBuynow;
    this.bsConfig = bsConfig;
    this.bsFilter = bsFilter;
    this.bsSort = bsSort;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.closeIconBrowse = closeIconBrowse;
    this.cvSearchSuggestionsBrowse = cvSearchSuggestionsBrowse;
    this.emptyViewBrowse = emptyViewBrowse;
    this.header = header;
    this.imageView3 = imageView3;
    this.indicatorFilterBrowse = indicatorFilterBrowse;
    this.indicatorSort = indicatorSort;
    this.ivFilterBrowse = ivFilterBrowse;
    this.ivSortBrowse = ivSortBrowse;
    this.llSort = llSort;
    this.loadingBrowse = loadingBrowse;
    this.menuRecyclerView = menuRecyclerView;
    this.resetFilterNoProductsBrowse = resetFilterNoProductsBrowse;
    this.rlSearchRecyclerviewbrowse = rlSearchRecyclerviewbrowse;
    this.rootLayoutBrowseFragment = rootLayoutBrowseFragment;
    this.rvMatchKeywordBrowse = rvMatchKeywordBrowse;
    this.searchCardViewBrowse = searchCardViewBrowse;
    this.searchResultsRecyclerViewbrowse = searchResultsRecyclerViewbrowse;
    this.shimmerLayout = shimmerLayout;
    this.sortFilterLayoutBrowse = sortFilterLayoutBrowse;
    this.toolbarBrowes = toolbarBrowes;
    this.tvMatchKeywordBrowse = tvMatchKeywordBrowse;
    this.tvNoMatchBrowse = tvNoMatchBrowse;
    this.tvNoProds = tvNoProds;
    this.tvSearch = tvSearch;
    this.tvTop = tvTop;
  }

  /**
   * Satisfies ViewBinding by returning the stored root; the same object is also exposed as
   * rootLayoutBrowseFragment.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. Attaching is done by the explicit
    // addView below, which throws a NullPointerException when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree is validated by bind before the caller sees it.
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the code after the block can read which id failed.
    int id;
    // Each lookup assigns id first and breaks on null, so the reported id is the first missing one
    // in this sequence. For example, if both R.id.bs_sort and R.id.tv_top are absent, only
    // R.id.bs_sort is named.
    missingId: {
      id = R.id.bg_browse;
      View bgBrowse = ViewBindings.findChildViewById(rootView, id);
      if (bgBrowse == null) {
        break missingId;
      }

      id = R.id.browse_search_view;
      TextView browseSearchView = ViewBindings.findChildViewById(rootView, id);
      if (browseSearchView == null) {
        break missingId;
      }

      id = R.id.bs_buynow;
      // The four bottom sheets are first found as plain views, then each is handed to its own
      // binding class.
      View bsBuynow = ViewBindings.findChildViewById(rootView, id);
      if (bsBuynow == null) {
        break missingId;
      }
      // Built right away, before any later lookup, so this nested bind runs even if a view further
      // down turns out to be missing.
      BottomSheetBuynowBinding binding_bsBuynow = BottomSheetBuynowBinding.bind(bsBuynow);

      id = R.id.bs_config;
      View bsConfig = ViewBindings.findChildViewById(rootView, id);
      if (bsConfig == null) {
        break missingId;
      }
      // Same pattern: the found view is converted to its binding class immediately.
      BottomSheetConfigurableOptionsBinding binding_bsConfig = BottomSheetConfigurableOptionsBinding.bind(bsConfig);

      id = R.id.bs_filter;
      View bsFilter = ViewBindings.findChildViewById(rootView, id);
      if (bsFilter == null) {
        break missingId;
      }
      // Same pattern for the filter sheet.
      BottomSheetFilterOptionsBinding binding_bsFilter = BottomSheetFilterOptionsBinding.bind(bsFilter);

      id = R.id.bs_sort;
      View bsSort = ViewBindings.findChildViewById(rootView, id);
      if (bsSort == null) {
        break missingId;
      }
      // Same pattern for the sort sheet, the last nested binding built in this method.
      BottomSheetSortOptionsBinding binding_bsSort = BottomSheetSortOptionsBinding.bind(bsSort);

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.close_icon_browse;
      Button closeIconBrowse = ViewBindings.findChildViewById(rootView, id);
      if (closeIconBrowse == null) {
        break missingId;
      }

      id = R.id.cv_search_suggestions_browse;
      ConstraintLayout cvSearchSuggestionsBrowse = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchSuggestionsBrowse == null) {
        break missingId;
      }

      id = R.id.empty_view_browse;
      ConstraintLayout emptyViewBrowse = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewBrowse == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView3;
      // The variable name simply follows the resource id, as every other local here does.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.indicator_filter_browse;
      TextView indicatorFilterBrowse = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFilterBrowse == null) {
        break missingId;
      }

      id = R.id.indicator_sort;
      TextView indicatorSort = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSort == null) {
        break missingId;
      }

      id = R.id.iv_filter_browse;
      TextView ivFilterBrowse = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBrowse == null) {
        break missingId;
      }

      id = R.id.iv_sort_browse;
      TextView ivSortBrowse = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBrowse == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.loading_browse;
      LottieAnimationView loadingBrowse = ViewBindings.findChildViewById(rootView, id);
      if (loadingBrowse == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset_filter_no_products_browse;
      TextView resetFilterNoProductsBrowse = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterNoProductsBrowse == null) {
        break missingId;
      }

      id = R.id.rl_search_recyclerviewbrowse;
      RelativeLayout rlSearchRecyclerviewbrowse = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchRecyclerviewbrowse == null) {
        break missingId;
      }

      // No lookup and no id update happen here. If the root is not a CoordinatorLayout, this cast
      // throws ClassCastException before the remaining lookups, and the missingId path is never
      // reached.
      CoordinatorLayout rootLayoutBrowseFragment = (CoordinatorLayout) rootView;

      // From here on, id again tracks the current lookup for the error message.
      id = R.id.rv_match_keyword_browse;
      RecyclerView rvMatchKeywordBrowse = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchKeywordBrowse == null) {
        break missingId;
      }

      id = R.id.searchCardViewBrowse;
      CardView searchCardViewBrowse = ViewBindings.findChildViewById(rootView, id);
      if (searchCardViewBrowse == null) {
        break missingId;
      }

      id = R.id.searchResultsRecyclerViewbrowse;
      RecyclerView searchResultsRecyclerViewbrowse = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecyclerViewbrowse == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // Typed as ShimmerLayout from the shimmerlayout library, so the view at this id must be that
      // class or a subclass.
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.sort_filter_layout_browse;
      LinearLayout sortFilterLayoutBrowse = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterLayoutBrowse == null) {
        break missingId;
      }

      id = R.id.toolbar_browes;
      // This is the AppCompat Toolbar, not the platform one, matching the import above.
      Toolbar toolbarBrowes = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBrowes == null) {
        break missingId;
      }

      id = R.id.tv_match_keyword_browse;
      TextView tvMatchKeywordBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchKeywordBrowse == null) {
        break missingId;
      }

      id = R.id.tv_no_match_browse;
      TextView tvNoMatchBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatchBrowse == null) {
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

      id = R.id.tv_top;
      // Last lookup: once it succeeds, no break can occur, so the return below is reached.
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rootLayoutBrowseFragment, and the four
      // bottom sheets as their binding objects rather than raw views.
      return new FragmentBrowseBinding((CoordinatorLayout) rootView, bgBrowse, browseSearchView,
          binding_bsBuynow, binding_bsConfig, binding_bsFilter, binding_bsSort,
          categoriesRecyclerView, closeIconBrowse, cvSearchSuggestionsBrowse, emptyViewBrowse,
          header, imageView3, indicatorFilterBrowse, indicatorSort, ivFilterBrowse, ivSortBrowse,
          llSort, loadingBrowse, menuRecyclerView, resetFilterNoProductsBrowse,
          rlSearchRecyclerviewbrowse, rootLayoutBrowseFragment, rvMatchKeywordBrowse,
          searchCardViewBrowse, searchResultsRecyclerViewbrowse, shimmerLayout,
          sortFilterLayoutBrowse, toolbarBrowes, tvMatchKeywordBrowse, tvNoMatchBrowse, tvNoProds,
          tvSearch, tvTop);
    }
    // getResourceName maps the numeric id to its "package:id/entry" form, so a missing top text
    // view gives a message ending in ":id/tv_top".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because a view that a non-null field requires was not found
    // in the inflated tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
