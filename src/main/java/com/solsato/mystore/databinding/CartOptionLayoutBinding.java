/*
 * Binds the cart_option_layout tree, a LinearLayout root holding four TextView labels and three
 * divider Views, to final public fields. The inflate overloads create the views and hand the root
 * to bind, which resolves each child in a fixed order and stops at the first one it cannot find.
 * Callers then read the labels and dividers directly from the returned object, whose references
 * stay fixed for its lifetime.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class CartOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCancel;

  @NonNull
  public final TextView lblDelete;

  @NonNull
  public final TextView lblSupport;

  @NonNull
  public final TextView lblWishlist;

  @NonNull
  public final View viewDividerCallCenter;

  @NonNull
  public final View viewDividerEmail;

  @NonNull
  public final View viewDividerSupport;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the root's subtree.
   */
  private CartOptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCancel,
      @NonNull TextView lblDelete, @NonNull TextView lblSupport, @NonNull TextView lblWishlist,
      @NonNull View viewDividerCallCenter, @NonNull View viewDividerEmail,
      @NonNull View viewDividerSupport) {
    this.rootView = rootView;
    this.lblCancel = lblCancel;
    this.lblDelete = lblDelete;
    this.lblSupport = lblSupport;
    this.lblWishlist = lblWishlist;
    this.viewDividerCallCenter = viewDividerCallCenter;
    this.viewDividerEmail = viewDividerEmail;
    this.viewDividerSupport = viewDividerSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view afterwards keeps the return value as the
    // inflated root; with true the inflater would return parent instead, and bind could not cast
    // that to LinearLayout.
    View root = inflater.inflate(R.layout.cart_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartOptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup break out while id still holds the resource it
    // was searching for. For example, if lblSupport is absent, the first two lookups succeed, id
    // is left at R.id.lblSupport, and the exception names that resource.
    missingId: {
      id = R.id.lblCancel;
      TextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lblDelete;
      TextView lblDelete = ViewBindings.findChildViewById(rootView, id);
      if (lblDelete == null) {
        break missingId;
      }

      id = R.id.lblSupport;
      TextView lblSupport = ViewBindings.findChildViewById(rootView, id);
      if (lblSupport == null) {
        break missingId;
      }

      id = R.id.lblWishlist;
      TextView lblWishlist = ViewBindings.findChildViewById(rootView, id);
      if (lblWishlist == null) {
        break missingId;
      }

      id = R.id.viewDividerCallCenter;
      View viewDividerCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerCallCenter == null) {
        break missingId;
      }

      id = R.id.viewDividerEmail;
      View viewDividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerEmail == null) {
        break missingId;
      }

      id = R.id.viewDividerSupport;
      View viewDividerSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSupport == null) {
        break missingId;
      }

      return new CartOptionLayoutBinding((LinearLayout) rootView, lblCancel, lblDelete, lblSupport,
          lblWishlist, viewDividerCallCenter, viewDividerEmail, viewDividerSupport);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
