/*
 * Binds menu_shimmer_layout, a layout with no children referenced by id, so the binding only wraps
 * its LinearLayout root. Both inflate overloads pass the inflated view to bind, which checks it
 * for null and casts it.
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

public final class MenuShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the root, because the layout exposes no other views by id.
   */
  private MenuShimmerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuShimmerLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the LinearLayout cast below are the only checks
    // bind makes. The cast throws ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuShimmerLayoutBinding((LinearLayout) rootView);
  }
}
