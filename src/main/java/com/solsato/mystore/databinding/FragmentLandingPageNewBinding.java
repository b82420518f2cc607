/*
 * Holds typed references to the views of the fragment_landing_page_new layout so callers can reach
 * them without their own findViewById calls. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up each required child by id and wraps the four included
 * sub-layouts in their own binding classes. It then hands everything to the private constructor.
 * Each looked-up view is null-checked before construction, so bind either returns a binding with
 * every view present or throws.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solsato.mystore.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; the public
 * fields are fixed at construction and can only be set from bind.
 */
public final class FragmentLandingPageNewBinding implements ViewBinding {
  /**
   * Always a CoordinatorLayout, because bind casts the view it is given to that type; this is what
   * getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView badgeCount;

  /**
   * A binding for an included sub-layout rather than a raw View: bind finds the include's top view
   * by id and hands it to BannerShimmerLayoutOgBinding.bind, so callers reach its inner views
   * through this object.
   */
  @NonNull
  public final BannerShimmerLayoutOgBinding bannerSkeleton;

  @NonNull
  public final View bgLanding;

  /**
   * Like bannerSkeleton, bsBuynow and bsConfig wrap included layouts in their own binding classes
   * instead of exposing the found View.
   */
  @NonNull
  public final BottomSheetBuynowBinding bsBuynow;

  @NonNull
  public final BottomSheetConfigurableOptionsBinding bsConfig;

  @NonNull
  public final TextView btnClearAll;

  @NonNull
  public final ConstraintLayout clProducts;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout fabToggle;

  @NonNull
  public final ImageView imgBannerView;

  @NonNull
  public final TextView lblProducts;

  @NonNull
  public final Button loadMoreProducts;

  @NonNull
  public final LottieAnimationView loadingLanding;

  @NonNull
  public final ConstraintLayout loadingShimmerLayout;

  @NonNull
  public final RecyclerView lstProducts;

  @NonNull
  public final HomeShimmerLayoutBinding productsSkeleton;

  /**
   * Same object as rootView and getRoot(): bind fills it by casting the root, with no child
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayoutLandingFragment;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final Button toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Called only from bind, after every lookup has passed its null check; it just stores the
   * arguments.
   */
  private FragmentLandingPageNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView badgeCount, @NonNull BannerShimmerLayoutOgBinding bannerSkeleton,
      @NonNull View bgLanding, @NonNull BottomSheetBuynowBinding bsBuynow,
      @NonNull BottomSheetConfigurableOptionsBinding bsConfig, @NonNull TextView btnClearAll,
      @NonNull ConstraintLayout clProducts, @NonNull ConstraintLayout constraintLayout6,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout fabToggle,
      @NonNull ImageView imgBannerView, @NonNull TextView lblProducts,
      @NonNull Button loadMoreProducts, @NonNull LottieAnimationView loadingLanding,
      @NonNull ConstraintLayout loadingShimmerLayout, @NonNull RecyclerView lstProducts,
      @NonNull HomeShimmerLayoutBinding productsSkeleton,
      @NonNull CoordinatorLayout rootLayoutLandingFragment, @NonNull ProgressBar showProgress,
      @NonNull Button toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.bannerSkeleton = bannerSkeleton;
    this.bgLanding = bgLanding;
    this.bsBuynow = bsBuynow;
    this.bsConfig = bsConfig;
    this.btnClearAll = btnClearAll;
    this.clProducts = clProducts;
    this.constraintLayout6 = constraintLayout6;
    this.fab = fab;
    this.fabToggle = fabToggle;
    this.imgBannerView = imgBannerView;
    this.lblProducts = lblProducts;
    this.loadMoreProducts = loadMoreProducts;
    this.loadingLanding = loadingLanding;
    this.loadingShimmerLayout = loadingShimmerLayout;
    this.lstProducts = lstProducts;
    this.productsSkeleton = productsSkeleton;
    this.rootLayoutLandingFragment = rootLayoutLandingFragment;
    this.showProgress = showProgress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself. With no parent, the root's layout_* attributes have no parent LayoutParams to resolve
   * against.
   */
  @NonNull
  public static FragmentLandingPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentLandingPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater would
    // return parent instead of the layout root, and bind would search and cast the wrong view. A
    // given parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_landing_page_new, parent, false);
    if (attachToParent) {
      // Adding the root after inflation attaches it just as attachToRoot would, while root still
      // refers to the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also used directly on a tree inflated elsewhere. rootView must be a CoordinatorLayout, since
   * bind casts it before returning.
   */
  @NonNull
  public static FragmentLandingPageNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides what is reported: if banner_skeleton and webView are both absent, only
    // banner_skeleton is named, because the block is left at the first failure.
    missingId: {
      id = R.id.badge_count;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.banner_skeleton;
      View bannerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (bannerSkeleton == null) {
        break missingId;
      }
      // The include is bound only after its null check, so the nested bind is never handed null.
      BannerShimmerLayoutOgBinding bannerSkeletonBinding = BannerShimmerLayoutOgBinding.bind(bannerSkeleton);

      id = R.id.bg_landing;
      View bgLanding = ViewBindings.findChildViewById(rootView, id);
      if (bgLanding == null) {
        break missingId;
      }

      id = R.id.bs_buynow;
      View bsBuynow = ViewBindings.findChildViewById(rootView, id);
      if (bsBuynow == null) {
        break missingId;
      }
      BottomSheetBuynowBinding bsBuynowBinding = BottomSheetBuynowBinding.bind(bsBuynow);

      id = R.id.bs_config;
      View bsConfig = ViewBindings.findChildViewById(rootView, id);
      if (bsConfig == null) {
        break missingId;
      }
      BottomSheetConfigurableOptionsBinding bsConfigBinding = BottomSheetConfigurableOptionsBinding.bind(bsConfig);

      id = R.id.btn_clear_all;
      TextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.cl_products;
      ConstraintLayout clProducts = ViewBindings.findChildViewById(rootView, id);
      if (clProducts == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_toggle;
      RelativeLayout fabToggle = ViewBindings.findChildViewById(rootView, id);
      if (fabToggle == null) {
        break missingId;
      }

      id = R.id.imgBannerView;
      ImageView imgBannerView = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerView == null) {
        break missingId;
      }

      id = R.id.lblProducts;
      TextView lblProducts = ViewBindings.findChildViewById(rootView, id);
      if (lblProducts == null) {
        break missingId;
      }

      id = R.id.load_more_products;
      Button loadMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProducts == null) {
        break missingId;
      }

      id = R.id.loading_landing;
      LottieAnimationView loadingLanding = ViewBindings.findChildViewById(rootView, id);
      if (loadingLanding == null) {
        break missingId;
      }

      id = R.id.loading_shimmer_layout;
      ConstraintLayout loadingShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmerLayout == null) {
        break missingId;
      }

      id = R.id.lstProducts;
      RecyclerView lstProducts = ViewBindings.findChildViewById(rootView, id);
      if (lstProducts == null) {
        break missingId;
      }

      id = R.id.products_skeleton;
      View productsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (productsSkeleton == null) {
        break missingId;
      }
      HomeShimmerLayoutBinding productsSkeletonBinding = HomeShimmerLayoutBinding.bind(productsSkeleton);

      // No lookup and no change to id here: if rootView is not a CoordinatorLayout, this cast
      // throws ClassCastException rather than the missing-view exception, and the later lookups
      // never run.
      CoordinatorLayout rootLayoutLandingFragment = (CoordinatorLayout) rootView;

      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Button toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, as the root and as
      // rootLayoutLandingFragment.
      return new FragmentLandingPageNewBinding((CoordinatorLayout) rootView, badgeCount,
          bannerSkeletonBinding, bgLanding, bsBuynowBinding, bsConfigBinding, btnClearAll,
          clProducts, constraintLayout6, fab, fabToggle, imgBannerView, lblProducts,
          loadMoreProducts, loadingLanding, loadingShimmerLayout, lstProducts, productsSkeletonBinding,
          rootLayoutLandingFragment, showProgress, toolbar, webView);
    }
    // Runs only after a break, while id still holds the failed lookup. getResourceName returns the
    // full package:type/entry name. For example, if badge_count is found but banner_skeleton is
    // not, the message ends in id/banner_skeleton.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so no binding with a missing view can ever be constructed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
