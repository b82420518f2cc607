/*
 * Wraps the inflated root of banner_shimmer_layout. inflate passes that root to bind, which checks
 * it and keeps it as the only field. getRoot hands it to whatever view holds the banner.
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
 * Binds banner_shimmer_layout, the banner skeleton, which exposes no child views, so only the
 * LinearLayout root is kept.
 */
public final class BannerShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BannerShimmerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerShimmerLayoutBinding bind(@NonNull View rootView) {
    // A Java caller can still pass null despite the annotation. That case is reported here as a
    // NullPointerException with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout's root is not a LinearLayout.
    return new BannerShimmerLayoutBinding((LinearLayout) rootView);
  }
}
