/*
 * Wraps the layout R.layout.order_payment_mode_list, whose root is a single ImageView. bind does
 * no id lookup and exposes that same view as both the root and imgPaymentMode.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsato.mystore.R;

public final class OrderPaymentModeListBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, since the layout's root is the image itself.
   */
  @NonNull
  public final ImageView imgPaymentMode;

  private OrderPaymentModeListBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgPaymentMode) {
    this.rootView = rootView;
    this.imgPaymentMode = imgPaymentMode;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaymentModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_payment_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaymentModeListBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null argument is rejected here with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ImageView.
    ImageView imgPaymentMode = (ImageView) rootView;

    return new OrderPaymentModeListBinding((ImageView) rootView, imgPaymentMode);
  }
}
