/*
 * Binds the authorized-dealers layout to typed final fields. inflate inflates
 * R.layout.activity_authorized_dealers and hands its root to bind, which finds the four required
 * children by id. bind returns them together with the RelativeLayout root. If any child is
 * missing, bind throws instead of returning a partial binding.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class ActivityAuthorizedDealersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTopDealer;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView recyclerViewDealers;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAuthorizedDealersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTopDealer, @NonNull LottieAnimationView loading,
      @NonNull RecyclerView recyclerViewDealers, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llTopDealer = llTopDealer;
    this.loading = loading;
    this.recyclerViewDealers = recyclerViewDealers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizedDealersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizedDealersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, not the parent; the parent only
    // supplies layout params, and attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_authorized_dealers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizedDealersBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order, and the first one that returns null breaks to the exception
    // below, so only that id is named.
    missingId: {
      id = R.id.ll_top_dealer;
      LinearLayout llTopDealer = ViewBindings.findChildViewById(rootView, id);
      if (llTopDealer == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerViewDealers;
      RecyclerView recyclerViewDealers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDealers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout, the type of this layout's root, and throws
      // ClassCastException otherwise.
      return new ActivityAuthorizedDealersBinding((RelativeLayout) rootView, llTopDealer, loading,
          recyclerViewDealers, toolbar);
    }
    // getResourceName turns the numeric id into a readable name such as
    // "com.solsato.mystore:id/toolbar" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
