/*
 * Maps split_banner's six views to typed fields. inflate hands the inflated root to bind. bind
 * looks up each pager and each dot strip by id among the root's descendants and builds the binding
 * only when all six are found. Otherwise it throws, naming the first id that is absent.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solsato.mystore.R;

/**
 * Binds split_banner: three ViewPager2 banner strips, each with a TabLayout of dots.
 */
public final class SplitBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 downSplitBannerViewPagerItem;

  @NonNull
  public final TabLayout downSplitTabDotsItem;

  @NonNull
  public final ViewPager2 splitBannerViewPagerItem;

  @NonNull
  public final TabLayout splitTabDotsItem;

  @NonNull
  public final TabLayout topSplitTabDotsItem;

  @NonNull
  public final ViewPager2 vpTopSplitBanner;

  private SplitBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 downSplitBannerViewPagerItem, @NonNull TabLayout downSplitTabDotsItem,
      @NonNull ViewPager2 splitBannerViewPagerItem, @NonNull TabLayout splitTabDotsItem,
      @NonNull TabLayout topSplitTabDotsItem, @NonNull ViewPager2 vpTopSplitBanner) {
    this.rootView = rootView;
    this.downSplitBannerViewPagerItem = downSplitBannerViewPagerItem;
    this.downSplitTabDotsItem = downSplitTabDotsItem;
    this.splitBannerViewPagerItem = splitBannerViewPagerItem;
    this.splitTabDotsItem = splitTabDotsItem;
    this.topSplitTabDotsItem = topSplitTabDotsItem;
    this.vpTopSplitBanner = vpTopSplitBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, so
    // whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built. Attach is false so that the
    // inflated root is returned, and it is added afterwards when attachToParent is set.
    View root = inflater.inflate(R.layout.split_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitBannerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and id holds the current one. If splitTabDotsItem and
    // vp_topSplit_banner are both absent, the message names splitTabDotsItem, since it comes
    // first.
    missingId: {
      id = R.id.downSplitBannerViewPagerItem;
      ViewPager2 downSplitBannerViewPagerItem = ViewBindings.findChildViewById(rootView, id);
      if (downSplitBannerViewPagerItem == null) {
        break missingId;
      }

      id = R.id.downSplitTabDotsItem;
      TabLayout downSplitTabDotsItem = ViewBindings.findChildViewById(rootView, id);
      if (downSplitTabDotsItem == null) {
        break missingId;
      }

      id = R.id.splitBannerViewPagerItem;
      ViewPager2 splitBannerViewPagerItem = ViewBindings.findChildViewById(rootView, id);
      if (splitBannerViewPagerItem == null) {
        break missingId;
      }

      id = R.id.splitTabDotsItem;
      TabLayout splitTabDotsItem = ViewBindings.findChildViewById(rootView, id);
      if (splitTabDotsItem == null) {
        break missingId;
      }

      id = R.id.topSplitTabDotsItem;
      TabLayout topSplitTabDotsItem = ViewBindings.findChildViewById(rootView, id);
      if (topSplitTabDotsItem == null) {
        break missingId;
      }

      // The resource id vp_topSplit_banner becomes the field vpTopSplitBanner. A search for the
      // field name will not find the id, and the reverse is also true.
      id = R.id.vp_topSplit_banner;
      ViewPager2 vpTopSplitBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpTopSplitBanner == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SplitBannerBinding((ConstraintLayout) rootView, downSplitBannerViewPagerItem,
          downSplitTabDotsItem, splitBannerViewPagerItem, splitTabDotsItem, topSplitTabDotsItem,
          vpTopSplitBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
