/*
 * Holds typed references to the views of the home screen layout, so callers read fields instead of
 * looking views up by ID again and again. Callers get an instance from one of the inflate
 * overloads, which build the tree from R.layout.fragment_home_rewamp and hand it to bind, or by
 * calling bind on a tree they already have. bind is the only caller of the private constructor. It
 * checks that every required child ID is present, wraps the three included sub-layouts in their
 * own binding types, and throws a NullPointerException naming the first missing ID. Once built,
 * every field is final and points into the same tree that getRoot returns.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solsato.mystore.R;

public final class FragmentHomeRewampBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind fills this and the public colRootLayoutHome from
   * the same cast view, so the two always refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView badgeCount;

  /**
   * A nested binding wrapped around the included view with ID bs_buynow. Its children are reached
   * through this object's own fields, not by new lookups on the root.
   */
  @NonNull
  public final BottomSheetBuynowBinding bsBuynow;

  @NonNull
  public final BottomSheetConfigurableOptionsBinding bsConfig;

  @NonNull
  public final TextView btnClearAll;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ConstraintLayout clReviewInNotification;

  /**
   * This is the root view itself, not a child, so it is never null once bind has passed the cast.
   */
  @NonNull
  public final CoordinatorLayout colRootLayoutHome;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout fabToggle;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references, and
   * those views are listed in the layout, not here.
   */
  @NonNull
  public final Group gpRecentlyViewedGroup;

  /**
   * Typed as a plain View, so any widget type carrying the home_bg ID passes the lookup.
   */
  @NonNull
  public final View homeBg;

  @NonNull
  public final Button homeSearchView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final AppCompatImageView ivReviewNotificationClose;

  @NonNull
  public final ConstraintLayout llCity;

  @NonNull
  public final LottieAnimationView parentLoading;

  @NonNull
  public final NestedScrollView rootNestedScroll;

  @NonNull
  public final SwipeRefreshLayout rootSwipe;

  @NonNull
  public final RecyclerView rvMainContent;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final Group searchTriggerGroup;

  @NonNull
  public final Toolbar toolbarHome;

  /**
   * A nested binding for the included view with ID top_banner_skeleton, built in bind the same way
   * as bsBuynow and bsConfig.
   */
  @NonNull
  public final BannerShimmerLayoutBinding topBannerSkeleton;

  @NonNull
  public final TextView tvDeliverTo;

  @NonNull
  public final AppCompatTextView tvReviewNotification;

  @NonNull
  public final TextView welcomeString;

  @NonNull
  public final TextView welcomeSubString;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument
   * exists. The constructor only stores the references.
   */
  private FragmentHomeRewampBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView badgeCount, @NonNull BottomSheetBuynowBinding bsBuynow,
      @NonNull BottomSheetConfigurableOptionsBinding bsConfig, @NonNull TextView btnClearAll,
      @NonNull TextView cityName, @NonNull ConstraintLayout clReviewInNotification,
      @NonNull CoordinatorLayout colRootLayoutHome, @NonNull FloatingActionButton fab,
      @NonNull RelativeLayout fabToggle, @NonNull Group gpRecentlyViewedGroup,
      @NonNull View homeBg, @NonNull Button homeSearchView, @NonNull ImageView imageView4,
      @NonNull ImageView ivCloseSearch, @NonNull AppCompatImageView ivReviewNotificationClose,
      @NonNull ConstraintLayout llCity, @NonNull LottieAnimationView parentLoading,
      @NonNull NestedScrollView rootNestedScroll, @NonNull SwipeRefreshLayout rootSwipe,
      @NonNull RecyclerView rvMainContent, @NonNull CardView searchCardView,
      @NonNull Group searchTriggerGroup, @NonNull Toolbar toolbarHome,
      @NonNull BannerShimmerLayoutBinding topBannerSkeleton, @NonNull TextView tvDeliverTo,
      @NonNull AppCompatTextView tvReviewNotification, @NonNull TextView welcomeString,
      @NonNull TextView welcomeSubString) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.bsBuynow = bsBuynow;
    this.bsConfig = bsConfig;
    this.btnClearAll = btnClearAll;
    this.cityName = cityName;
    this.clReviewInNotification = clReviewInNotification;
    this.colRootLayoutHome = colRootLayoutHome;
    this.fab = fab;
    this.fabToggle = fabToggle;
    this.gpRecentlyViewedGroup = gpRecentlyViewedGroup;
    this.homeBg = homeBg;
    this.homeSearchView = homeSearchView;
    this.imageView4 = imageView4;
    this.ivCloseSearch = ivCloseSearch;
    this.ivReviewNotificationClose = ivReviewNotificationClose;
    this.llCity = llCity;
    this.parentLoading = parentLoading;
    this.rootNestedScroll = rootNestedScroll;
    this.rootSwipe = rootSwipe;
    this.rvMainContent = rvMainContent;
    this.searchCardView = searchCardView;
    this.searchTriggerGroup = searchTriggerGroup;
    this.toolbarHome = toolbarHome;
    this.topBannerSkeleton = topBannerSkeleton;
    this.tvDeliverTo = tvDeliverTo;
    this.tvReviewNotification = tvReviewNotification;
    this.welcomeString = welcomeString;
    this.welcomeSubString = welcomeSubString;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout params are therefore not
   * resolved against any container, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentHomeRewampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so that the root's layout params are built for that
   * container. Attaching is then done by hand below.
   */
  @NonNull
  public static FragmentHomeRewampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_rewamp, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException, so callers that
    // ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the new view has still already been added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root of this layout. If the first six lookups succeed
   * on some other root type, the cast that fills colRootLayoutHome throws a ClassCastException.
   */
  @NonNull
  public static FragmentHomeRewampBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID it was looking for,
    // and the code after the block turns that ID into a name. The block ends in a return, so
    // normal completion never reaches the throw.
    missingId: {
      id = R.id.badge_count;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.bs_buynow;
      View bsBuynow = ViewBindings.findChildViewById(rootView, id);
      if (bsBuynow == null) {
        break missingId;
      }
      // The included view is wrapped right away, before the later lookups, so any exception from
      // the nested bind surfaces before the remaining IDs are checked.
      BottomSheetBuynowBinding bindingBsBuynow = BottomSheetBuynowBinding.bind(bsBuynow);

      id = R.id.bs_config;
      View bsConfig = ViewBindings.findChildViewById(rootView, id);
      if (bsConfig == null) {
        break missingId;
      }
      BottomSheetConfigurableOptionsBinding bindingBsConfig = BottomSheetConfigurableOptionsBinding.bind(bsConfig);

      id = R.id.btn_clear_all;
      TextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.cl_review_in_notification;
      ConstraintLayout clReviewInNotification = ViewBindings.findChildViewById(rootView, id);
      if (clReviewInNotification == null) {
        break missingId;
      }

      // Taken by cast instead of by lookup because the root is the view being searched, not one of
      // its children.
      CoordinatorLayout colRootLayoutHome = (CoordinatorLayout) rootView;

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

      id = R.id.gp_recently_viewed_group;
      Group gpRecentlyViewedGroup = ViewBindings.findChildViewById(rootView, id);
      if (gpRecentlyViewedGroup == null) {
        break missingId;
      }

      id = R.id.home_bg;
      View homeBg = ViewBindings.findChildViewById(rootView, id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.home_search_view;
      Button homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.iv_review_notification_close;
      AppCompatImageView ivReviewNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewNotificationClose == null) {
        break missingId;
      }

      id = R.id.ll_city;
      ConstraintLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.parent_loading;
      LottieAnimationView parentLoading = ViewBindings.findChildViewById(rootView, id);
      if (parentLoading == null) {
        break missingId;
      }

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

      id = R.id.rv_main_content;
      RecyclerView rvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.search_trigger_group;
      Group searchTriggerGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchTriggerGroup == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.top_banner_skeleton;
      View topBannerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (topBannerSkeleton == null) {
        break missingId;
      }
      BannerShimmerLayoutBinding bindingTopBannerSkeleton = BannerShimmerLayoutBinding.bind(topBannerSkeleton);

      id = R.id.tv_deliver_to;
      TextView tvDeliverTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverTo == null) {
        break missingId;
      }

      id = R.id.tv_review_notification;
      AppCompatTextView tvReviewNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNotification == null) {
        break missingId;
      }

      id = R.id.welcome_string;
      TextView welcomeString = ViewBindings.findChildViewById(rootView, id);
      if (welcomeString == null) {
        break missingId;
      }

      id = R.id.welcome_sub_string;
      TextView welcomeSubString = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubString == null) {
        break missingId;
      }

      // rootView is passed again next to colRootLayoutHome, so both fields hold the same object.
      // The arguments must follow the constructor's parameter order exactly: many of them share a
      // type, such as the TextViews, and a swap would still compile.
      return new FragmentHomeRewampBinding((CoordinatorLayout) rootView, badgeCount, bindingBsBuynow,
          bindingBsConfig, btnClearAll, cityName, clReviewInNotification, colRootLayoutHome, fab,
          fabToggle, gpRecentlyViewedGroup, homeBg, homeSearchView, imageView4, ivCloseSearch,
          ivReviewNotificationClose, llCity, parentLoading, rootNestedScroll, rootSwipe,
          rvMainContent, searchCardView, searchTriggerGroup, toolbarHome, bindingTopBannerSkeleton,
          tvDeliverTo, tvReviewNotification, welcomeString, welcomeSubString);
    }
    // Reached only through a break. getResourceName turns the int ID into a full resource name;
    // for a missing badge_count, for example, the message ends in ":id/badge_count".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a resource exception, so callers that want to
    // catch a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
