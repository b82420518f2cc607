/*
 * Wraps the fragment_support_list layout, a CoordinatorLayout holding five TextViews for dealer,
 * back, contact, customer care and quick-link entries. The inflate overloads turn the layout
 * resource into a view tree and hand it to bind. bind looks up each TextView in turn and builds
 * the holder only when all five exist. Callers then use the public final fields and getRoot.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * Instances come only from bind through the private constructor, so each field refers to a view
 * found in the same tree as rootView.
 */
public final class FragmentSupportListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvAuthorizedDealer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvCustomerCare;

  @NonNull
  public final TextView tvQuickLinks;

  private FragmentSupportListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView tvAuthorizedDealer, @NonNull TextView tvBack,
      @NonNull TextView tvContactUs, @NonNull TextView tvCustomerCare,
      @NonNull TextView tvQuickLinks) {
    this.rootView = rootView;
    this.tvAuthorizedDealer = tvAuthorizedDealer;
    this.tvBack = tvBack;
    this.tvContactUs = tvContactUs;
    this.tvCustomerCare = tvCustomerCare;
    this.tvQuickLinks = tvQuickLinks;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching manually keeps the root's layout params matched to that
    // parent in either case.
    View root = inflater.inflate(R.layout.fragment_support_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow the field order. For example, if tvContactUs and tvQuickLinks are both absent,
    // the loop breaks at tvContactUs, the third lookup, and the exception names only that id.
    missingId: {
      id = R.id.tvAuthorizedDealer;
      TextView tvAuthorizedDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizedDealer == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvCustomerCare;
      TextView tvCustomerCare = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCare == null) {
        break missingId;
      }

      id = R.id.tvQuickLinks;
      TextView tvQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLinks == null) {
        break missingId;
      }

      // This point is reached only after all five lookups return non-null. The root must be a
      // CoordinatorLayout or the cast throws ClassCastException.
      return new FragmentSupportListBinding((CoordinatorLayout) rootView, tvAuthorizedDealer,
          tvBack, tvContactUs, tvCustomerCare, tvQuickLinks);
    }
    // getResourceName turns the int id into its package:type/entry form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
