/*
 * Wraps the shimmer_product_policy_layout layout and exposes only its LinearLayout root. bind
 * performs no child lookups, so it fails only on a null root, or through the cast on a root that
 * is not a LinearLayout.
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

public final class ShimmerProductPolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerProductPolicyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerProductPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerProductPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflater returns this layout's root. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.shimmer_product_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerProductPolicyLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check throws NullPointerException
    // with the message rootView before the cast could let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerProductPolicyLayoutBinding((LinearLayout) rootView);
  }
}
