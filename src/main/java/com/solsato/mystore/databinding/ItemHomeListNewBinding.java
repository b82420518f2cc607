/*
 * Finds and holds the child views of the item_home_list_new layout so that callers can use them
 * without their own lookups. The two inflate overloads create the layout and then pass its root to
 * bind. bind looks up each required child by id in a fixed order, and also binds one nested
 * HomeShimmerLayoutListBinding. Only when every lookup succeeds does it call the private
 * constructor, which stores all the references in final fields. A missing view stops binding with
 * an exception that names the id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solsato.mystore.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the same
 * view objects for its whole life.
 */
public final class ItemHomeListNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ViewPager downSplitBannerViewPagerItem;

  @NonNull
  public final TabLayout downSplitTabDotsItem;

  @NonNull
  public final ViewPager footerBannerviewPager;

  @NonNull
  public final TabLayout footerTabdots;

  @NonNull
  public final RecyclerView homeSubRecyclerView;

  /**
   * Holds a whole nested binding rather than a raw View, so callers reach that sub-layout's views
   * through its own fields.
   */
  @NonNull
  public final HomeShimmerLayoutListBinding skSubrecyclerViewed;

  @NonNull
  public final ViewPager splitBannerViewPagerItem;

  @NonNull
  public final TabLayout splitTabDotsItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TabLayout topSplitTabDotsItem;

  @NonNull
  public final ViewPager vpTopSplitBanner;

  /**
   * Private, so bind is the only way to build an instance; every argument has already passed a
   * null check there.
   */
  private ItemHomeListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecyclerView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ViewPager downSplitBannerViewPagerItem, @NonNull TabLayout downSplitTabDotsItem,
      @NonNull ViewPager footerBannerviewPager, @NonNull TabLayout footerTabdots,
      @NonNull RecyclerView homeSubRecyclerView, @NonNull HomeShimmerLayoutListBinding skSubrecyclerViewed,
      @NonNull ViewPager splitBannerViewPagerItem, @NonNull TabLayout splitTabDotsItem,
      @NonNull TextView title, @NonNull TabLayout topSplitTabDotsItem,
      @NonNull ViewPager vpTopSplitBanner) {
    this.rootView = rootView;
    this.clRecyclerView = clRecyclerView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout2 = constraintLayout2;
    this.downSplitBannerViewPagerItem = downSplitBannerViewPagerItem;
    this.downSplitTabDotsItem = downSplitTabDotsItem;
    this.footerBannerviewPager = footerBannerviewPager;
    this.footerTabdots = footerTabdots;
    this.homeSubRecyclerView = homeSubRecyclerView;
    this.skSubrecyclerViewed = skSubrecyclerViewed;
    this.splitBannerViewPagerItem = splitBannerViewPagerItem;
    this.splitTabDotsItem = splitTabDotsItem;
    this.title = title;
    this.topSplitTabDotsItem = topSplitTabDotsItem;
    this.vpTopSplitBanner = vpTopSplitBanner;
  }

  /**
   * Returns the same object that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, so the
    // root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the next step so that bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.item_home_list_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // The lookups run in this order, and id is reassigned before each one, so when several views
    // are missing only the first in this sequence is reported.
    missingId: {
      id = R.id.cl_recycler_view;
      // findChildViewById is generic, so the assignment to a typed local casts the result; a view
      // of another class under this id throws ClassCastException here instead of returning null.
      ConstraintLayout clRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clRecyclerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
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

      id = R.id.footerBannerviewPager;
      ViewPager footerBannerviewPager = ViewBindings.findChildViewById(rootView, id);
      if (footerBannerviewPager == null) {
        break missingId;
      }

      id = R.id.footerTabdots;
      TabLayout footerTabdots = ViewBindings.findChildViewById(rootView, id);
      if (footerTabdots == null) {
        break missingId;
      }

      id = R.id.homeSubRecyclerView;
      RecyclerView homeSubRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeSubRecyclerView == null) {
        break missingId;
      }

      id = R.id.sk_subrecycler_viewed;
      View skSubrecyclerViewed = ViewBindings.findChildViewById(rootView, id);
      if (skSubrecyclerViewed == null) {
        break missingId;
      }
      // The nested bind runs only after its root view is found, and it performs its own
      // required-view checks, so it can throw before the rest of this method is reached.
      HomeShimmerLayoutListBinding binding_skSubrecyclerViewed = HomeShimmerLayoutListBinding.bind(skSubrecyclerViewed);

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSplitTabDotsItem;
      TabLayout topSplitTabDotsItem = ViewBindings.findChildViewById(rootView, id);
      if (topSplitTabDotsItem == null) {
        break missingId;
      }

      id = R.id.vp_topSplit_banner;
      ViewPager vpTopSplitBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpTopSplitBanner == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all the lookups have succeeded.
      return new ItemHomeListNewBinding((ConstraintLayout) rootView, clRecyclerView, constraintLayout,
          constraintLayout12, constraintLayout2, downSplitBannerViewPagerItem, downSplitTabDotsItem,
          footerBannerviewPager, footerTabdots, homeSubRecyclerView, binding_skSubrecyclerViewed,
          splitBannerViewPagerItem, splitTabDotsItem, title, topSplitTabDotsItem, vpTopSplitBanner);
    }
    // For example, if cl_recycler_view is found but constraintLayout is not, id still holds
    // R.id.constraintLayout. getResourceName then returns it in the package:id/constraintLayout
    // form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
