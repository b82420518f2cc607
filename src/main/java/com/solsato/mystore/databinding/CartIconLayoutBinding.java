/*
 * Holds typed references into the cart_icon_layout view tree: a FrameLayout root and the
 * bagNotificationCount TextView. Inflation passes through bind, which finds that one child by id
 * and throws a NullPointerException carrying its resource name when it is absent, so a returned
 * instance has both fields set.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class CartIconLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bagNotificationCount;

  private CartIconLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bagNotificationCount) {
    this.rootView = rootView;
    this.bagNotificationCount = bagNotificationCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes are not turned into layout params,
    // so whoever adds this view to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartIconLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bagNotificationCount;
      TextView bagNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (bagNotificationCount == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new CartIconLayoutBinding((FrameLayout) rootView, bagNotificationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
