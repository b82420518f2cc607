/*
 * Wraps the full_banner layout: a ConstraintLayout holding a top-banner container, a TabLayout, a
 * ViewPager2 and a skeleton placeholder. The inflate overloads inflate the layout and pass it to
 * bind. bind finds each view by id. It converts the view under top_banner_skeleton into a
 * BannerShimmerLayoutOgBinding before continuing, and builds the holder only when all four lookups
 * succeed.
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

public final class FullBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBanner;

  @NonNull
  public final TabLayout tbTopBannerFb;

  /**
   * A nested binding rather than a view. The skeleton's children are reached through it, and its
   * root is obtained from that binding.
   */
  @NonNull
  public final BannerShimmerLayoutOgBinding topBannerSkeleton;

  @NonNull
  public final ViewPager2 vpBannerTop;

  private FullBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBanner, @NonNull TabLayout tbTopBannerFb,
      @NonNull BannerShimmerLayoutOgBinding topBannerSkeleton,
      @NonNull ViewPager2 vpBannerTop) {
    this.rootView = rootView;
    this.clTopBanner = clTopBanner;
    this.tbTopBannerFb = tbTopBannerFb;
    this.topBannerSkeleton = topBannerSkeleton;
    this.vpBannerTop = vpBannerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // the parent even when it is added elsewhere later.
    View root = inflater.inflate(R.layout.full_banner, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go cl_top_banner, tb_top_banner_fb, top_banner_skeleton, vp_banner_top. For example,
    // if the tab layout and pager are both missing, the exception names tb_top_banner_fb.
    missingId: {
      id = R.id.cl_top_banner;
      ConstraintLayout clTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (clTopBanner == null) {
        break missingId;
      }

      id = R.id.tb_top_banner_fb;
      TabLayout tbTopBannerFb = ViewBindings.findChildViewById(rootView, id);
      if (tbTopBannerFb == null) {
        break missingId;
      }

      id = R.id.top_banner_skeleton;
      View topBannerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (topBannerSkeleton == null) {
        break missingId;
      }
      // Bound before vp_banner_top is checked, so anything this nested bind throws comes before a
      // missing-pager report.
      BannerShimmerLayoutOgBinding binding_topBannerSkeleton = BannerShimmerLayoutOgBinding.bind(topBannerSkeleton);

      id = R.id.vp_banner_top;
      ViewPager2 vpBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (vpBannerTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FullBannerBinding((ConstraintLayout) rootView, clTopBanner, tbTopBannerFb,
          binding_topBannerSkeleton, vpBannerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
