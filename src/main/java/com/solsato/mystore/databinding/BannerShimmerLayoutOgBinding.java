/*
 * Wraps banner_shimmer_layout_og's root. inflate feeds it to bind, which rejects null and casts
 * it, so getRoot returns the same LinearLayout for the caller to place.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsato.mystore.R;

/**
 * Binds banner_shimmer_layout_og, which exposes no child views, so only the LinearLayout root is
 * kept.
 */
public final class BannerShimmerLayoutOgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BannerShimmerLayoutOgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerShimmerLayoutOgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerShimmerLayoutOgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps layout params from the parent yet
    // returns the root; attaching then happens only on request.
    View root = inflater.inflate(R.layout.banner_shimmer_layout_og, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This fails with NullPointerException on null, or with ClassCastException when the root is not
   * a LinearLayout.
   */
  @NonNull
  public static BannerShimmerLayoutOgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BannerShimmerLayoutOgBinding((LinearLayout) rootView);
  }
}
