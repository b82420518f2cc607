/*
 * Wraps the home_shimmer_layout_list view tree, whose LinearLayout root is the only view it
 * exposes, so bind needs no child lookups and checks only the root itself. HomepageProductsBinding
 * calls this bind to wrap its sk_products child.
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

public final class HomeShimmerLayoutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeShimmerLayoutListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeShimmerLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeShimmerLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_shimmer_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeShimmerLayoutListBinding bind(@NonNull View rootView) {
    // An explicit null guard despite the annotation: with no child ids to find, this check and the
    // LinearLayout cast below are the ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeShimmerLayoutListBinding((LinearLayout) rootView);
  }
}
