/*
 * Resolves the activity_home layout into a RelativeLayout root, a BottomNavigationView, a
 * LottieAnimationView and a nested ContentMainBinding built from the container view. Inflation
 * goes through bind, which checks ids in the order bottom_nav_view, container, loading_home and
 * throws naming the first one absent.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solsato.mystore.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  /**
   * Holds the binding made from the container view rather than the view itself, so that view's
   * children are reached through this nested object.
   */
  @NonNull
  public final ContentMainBinding container;

  @NonNull
  public final LottieAnimationView loadingHome;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull ContentMainBinding container,
      @NonNull LottieAnimationView loadingHome) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.container = container;
    this.loadingHome = loadingHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The container's children are bound right after the container is found. An exception from
      // ContentMainBinding.bind leaves this method as is, so loading_home is never checked in that
      // case.
      ContentMainBinding binding_container = ContentMainBinding.bind(container);

      id = R.id.loading_home;
      LottieAnimationView loadingHome = ViewBindings.findChildViewById(rootView, id);
      if (loadingHome == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only here, after all three lookups succeeded; a
      // different root class throws ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, bottomNavView, binding_container,
          loadingHome);
    }
    // id still holds the failing lookup, e.g. R.id.container if that view is absent, giving a name
    // ending in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
