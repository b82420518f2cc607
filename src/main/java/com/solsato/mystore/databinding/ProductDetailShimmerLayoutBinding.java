/*
 * Wraps the layout R.layout.product_detail_shimmer_layout and exposes only its LinearLayout root.
 * No child ids are required, so bind works on any non-null LinearLayout.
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

public final class ProductDetailShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root is the only stored view; nothing inside the layout is looked up.
   */
  private ProductDetailShimmerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new root rather than parent. A true attachToParent then requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.product_detail_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailShimmerLayoutBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so null is caught here and reported as "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ProductDetailShimmerLayoutBinding((LinearLayout) rootView);
  }
}
