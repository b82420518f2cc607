/*
 * Resolves the activity_home_new layout into a RelativeLayout root and fifteen required members:
 * five ImageViews, a TextView, a SearchView, a Toolbar, a CardView, three layout containers, a
 * BottomNavigationView, a LottieAnimationView and a nested ContentMainBinding for the container
 * view. Both inflate overloads pass the inflated root to bind. bind looks up each id in
 * declaration order and either constructs the binding or throws with the resource name of the
 * first absent id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solsato.mystore.R;

/**
 * Instances exist only through bind, so every field is set and non-null once a caller holds one.
 */
public final class ActivityHomeNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final TextView cityName;

  /**
   * A nested binding, not a view: the container view's children are bound as a unit by
   * ContentMainBinding.bind.
   */
  @NonNull
  public final ContentMainBinding container;

  @NonNull
  public final RelativeLayout header;

  /**
   * Typed as the androidx.appcompat SearchView, so the layout must use that class or a subclass;
   * the platform android.widget.SearchView would fail the cast in bind.
   */
  @NonNull
  public final SearchView homeSearchView;

  @NonNull
  public final ImageView imgCityDropDown;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout llCart;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LottieAnimationView loadingHome;

  @NonNull
  public final CardView searchCardView;

  /**
   * Likewise the androidx.appcompat Toolbar, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbarHome;

  /**
   * Parameter order must match the call in bind; the five ImageView parameters, or the two
   * RelativeLayout ones, could be swapped without a compile error.
   */
  private ActivityHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull TextView cityName,
      @NonNull ContentMainBinding container, @NonNull RelativeLayout header,
      @NonNull SearchView homeSearchView, @NonNull ImageView imgCityDropDown,
      @NonNull ImageView ivCart, @NonNull ImageView ivCloseSearch, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout llCart, @NonNull LinearLayout llCity,
      @NonNull LottieAnimationView loadingHome, @NonNull CardView searchCardView,
      @NonNull Toolbar toolbarHome) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.cityName = cityName;
    this.container = container;
    this.header = header;
    this.homeSearchView = homeSearchView;
    this.imgCityDropDown = imgCityDropDown;
    this.ivCart = ivCart;
    this.ivCloseSearch = ivCloseSearch;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.llCart = llCart;
    this.llCity = llCity;
    this.loadingHome = loadingHome;
    this.searchCardView = searchCardView;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, and attachment happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is bottom_nav_view, city_name, container, then the rest in field order; the first
   * missing id ends the search.
   */
  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. If it throws, header and every later
      // id go unchecked, and its own exception, not the missing-id message, reaches the caller.
      ContentMainBinding binding_container = ContentMainBinding.bind(container);

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_search_view;
      // The generic lookup casts to the local's type here, so a view of another SearchView class
      // throws ClassCastException rather than breaking out.
      SearchView homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.imgCityDropDown;
      ImageView imgCityDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgCityDropDown == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_cart;
      RelativeLayout llCart = ViewBindings.findChildViewById(rootView, id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.loading_home;
      LottieAnimationView loadingHome = ViewBindings.findChildViewById(rootView, id);
      if (loadingHome == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      // Reached only when all fifteen members resolved; rootView must be a RelativeLayout or the
      // cast throws.
      return new ActivityHomeNewBinding((RelativeLayout) rootView, bottomNavView, cityName,
          binding_container, header, homeSearchView, imgCityDropDown, ivCart, ivCloseSearch, ivLogo,
          ivSearch, llCart, llCity, loadingHome, searchCardView, toolbarHome);
    }
    // For a missing toolbar_home the message ends in id/toolbar_home, as getResourceName returns
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
