/*
 * Binds the views of the R.layout.fragment_landing_page screen under a CoordinatorLayout root. The
 * views include a WebView, a product RecyclerView with a load-more button, progress and Lottie
 * loading indicators, and two included skeleton layouts, each wrapped in its own binding type.
 * inflate builds the tree and passes it to bind. bind checks each child ID in turn, wraps the two
 * included views as soon as they are found, and throws a NullPointerException naming the first
 * missing ID. The root also appears as the public rootLayoutLandingFragment field, so it is the
 * same object returned by getRoot.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class FragmentLandingPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding around the included view with ID banner_skeleton. Its children are reached
   * through its own fields.
   */
  @NonNull
  public final BannerShimmerLayoutOgBinding bannerSkeleton;

  @NonNull
  public final View bgLanding;

  @NonNull
  public final ConstraintLayout constraintLayout6;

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

  /**
   * A nested binding around the included view with ID products_skeleton, built in bind as soon as
   * that view is found.
   */
  @NonNull
  public final HomeShimmerLayoutBinding productsSkeleton;

  /**
   * The root view itself, filled by a cast in bind, and identical to the object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayoutLandingFragment;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only place instances are made, always after every lookup has passed.
   */
  private FragmentLandingPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BannerShimmerLayoutOgBinding bannerSkeleton, @NonNull View bgLanding,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imgBannerView,
      @NonNull TextView lblProducts, @NonNull Button loadMoreProducts,
      @NonNull LottieAnimationView loadingLanding, @NonNull ConstraintLayout loadingShimmerLayout,
      @NonNull RecyclerView lstProducts, @NonNull HomeShimmerLayoutBinding productsSkeleton,
      @NonNull CoordinatorLayout rootLayoutLandingFragment, @NonNull ProgressBar showProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bannerSkeleton = bannerSkeleton;
    this.bgLanding = bgLanding;
    this.constraintLayout6 = constraintLayout6;
    this.imgBannerView = imgBannerView;
    this.lblProducts = lblProducts;
    this.loadMoreProducts = loadMoreProducts;
    this.loadingLanding = loadingLanding;
    this.loadingShimmerLayout = loadingShimmerLayout;
    this.lstProducts = lstProducts;
    this.productsSkeleton = productsSkeleton;
    this.rootLayoutLandingFragment = rootLayoutLandingFragment;
    this.showProgress = showProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. parent only shapes the layout params, and if attachToParent is
    // true it must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CoordinatorLayout root. If it is not, the cast that fills
   * rootLayoutLandingFragment throws a ClassCastException, which comes after the first eight
   * lookups and the nested binds have run.
   */
  @NonNull
  public static FragmentLandingPageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks out with id still naming the view being sought. Only
    // the final return leaves the block any other way.
    missingId: {
      id = R.id.banner_skeleton;
      View bannerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (bannerSkeleton == null) {
        break missingId;
      }
      // Wrapped immediately, so a failure inside the nested bind surfaces before bg_landing and
      // the later IDs are checked.
      BannerShimmerLayoutOgBinding bindingBannerSkeleton = BannerShimmerLayoutOgBinding.bind(bannerSkeleton);

      id = R.id.bg_landing;
      View bgLanding = ViewBindings.findChildViewById(rootView, id);
      if (bgLanding == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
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
      // The second included layout is wrapped here, just as banner_skeleton was above.
      HomeShimmerLayoutBinding bindingProductsSkeleton = HomeShimmerLayoutBinding.bind(productsSkeleton);

      // Taken by cast, not by lookup, because the root is the view being searched rather than one
      // of its children.
      CoordinatorLayout rootLayoutLandingFragment = (CoordinatorLayout) rootView;

      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is passed both as the root and, already cast, as rootLayoutLandingFragment.
      // Argument order must match the constructor, since the two ConstraintLayouts share a type
      // and a swap would still compile.
      return new FragmentLandingPageBinding((CoordinatorLayout) rootView, bindingBannerSkeleton,
          bgLanding, constraintLayout6, imgBannerView, lblProducts, loadMoreProducts, loadingLanding,
          loadingShimmerLayout, lstProducts, bindingProductsSkeleton, rootLayoutLandingFragment,
          showProgress, webView);
    }
    // Reached only through a break. getResourceName gives the full resource name, so, for example,
    // a missing webView produces a message ending in ":id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
