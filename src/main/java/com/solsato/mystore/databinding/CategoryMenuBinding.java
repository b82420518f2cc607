/*
 * Binds category_menu, whose ConstraintLayout root doubles as the clHomeMeu field, to a
 * RecyclerView, a TabLayout, two TextViews and a nested MenuShimmerLayoutBinding. bind finds the
 * shimmer include as an ordinary child by id and passes that view to MenuShimmerLayoutBinding.bind
 * before it carries on with the remaining lookups, so the whole object is complete only once both
 * levels have bound.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solsato.mystore.R;

public final class CategoryMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeMeu;

  /**
   * Holds a binding object rather than a View; the included view found under home_menus_skeleton
   * is reached through its getRoot.
   */
  @NonNull
  public final MenuShimmerLayoutBinding homeMenusSkeleton;

  @NonNull
  public final RecyclerView rvHomeMenu;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvMore;

  private CategoryMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeMeu, @NonNull MenuShimmerLayoutBinding homeMenusSkeleton,
      @NonNull RecyclerView rvHomeMenu, @NonNull TabLayout tabIndicator,
      @NonNull TextView tvMenuTitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clHomeMeu = clHomeMeu;
    this.homeMenusSkeleton = homeMenusSkeleton;
    this.rvHomeMenu = rvHomeMenu;
    this.tabIndicator = tabIndicator;
    this.tvMenuTitle = tvMenuTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the addView below so that bind receives the inflated ConstraintLayout
    // rather than parent.
    View root = inflater.inflate(R.layout.category_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // clHomeMeu is the root itself, cast rather than searched for, because findChildViewById
      // looks only below the root and would not match it.
      ConstraintLayout clHomeMeu = (ConstraintLayout) rootView;

      id = R.id.home_menus_skeleton;
      View homeMenusSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (homeMenusSkeleton == null) {
        break missingId;
      }
      // Any exception from MenuShimmerLayoutBinding.bind propagates out of this method before
      // rv_home_menu is looked up.
      MenuShimmerLayoutBinding binding_homeMenusSkeleton = MenuShimmerLayoutBinding.bind(homeMenusSkeleton);

      id = R.id.rv_home_menu;
      RecyclerView rvHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeMenu == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // clHomeMeu and the cast root are the same object, passed in twice.
      return new CategoryMenuBinding((ConstraintLayout) rootView, clHomeMeu, binding_homeMenusSkeleton,
          rvHomeMenu, tabIndicator, tvMenuTitle, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
