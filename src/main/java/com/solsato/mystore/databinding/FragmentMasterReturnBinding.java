/*
 * Gives typed access to the views of the fragment_master_return layout. inflate builds the tree
 * and passes its root to bind, which finds seven required children by id and reuses the root
 * itself as rootFav. It then hands them all to the private constructor. If a child is missing,
 * bind throws with that view's resource name instead of returning.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class FragmentMasterReturnBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final LinearLayout llEmptyFavorites;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView returnRecyclerView;

  /**
   * Same object as rootView and getRoot(): bind takes it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout rootFav;

  @NonNull
  public final Button startShopping;

  @NonNull
  public final TextView tvBack;

  /**
   * Called only from bind once all seven lookups passed their null checks.
   */
  private FragmentMasterReturnBinding(@NonNull CoordinatorLayout rootView, @NonNull View bg,
      @NonNull LinearLayout llEmptyFavorites, @NonNull LinearLayout llHeader,
      @NonNull LottieAnimationView loading, @NonNull RecyclerView returnRecyclerView,
      @NonNull CoordinatorLayout rootFav, @NonNull Button startShopping, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.bg = bg;
    this.llEmptyFavorites = llEmptyFavorites;
    this.llHeader = llHeader;
    this.loading = loading;
    this.returnRecyclerView = returnRecyclerView;
    this.rootFav = rootFav;
    this.startShopping = startShopping;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentMasterReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs;
    // attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.fragment_master_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterReturnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters when several views are absent: with both loading and tvBack missing, only
    // loading is reported, since it is checked first.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ll_empty_favorites;
      LinearLayout llEmptyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyFavorites == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.return_recycler_view;
      RecyclerView returnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (returnRecyclerView == null) {
        break missingId;
      }

      // If rootView is not a CoordinatorLayout, this cast throws ClassCastException before
      // start_shopping and tvBack are even checked.
      CoordinatorLayout rootFav = (CoordinatorLayout) rootView;

      id = R.id.start_shopping;
      Button startShopping = ViewBindings.findChildViewById(rootView, id);
      if (startShopping == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new FragmentMasterReturnBinding((CoordinatorLayout) rootView, bg, llEmptyFavorites,
          llHeader, loading, returnRecyclerView, rootFav, startShopping, tvBack);
    }
    // id still holds the lookup that failed, so a missing tvBack gives a message ending in
    // id/tvBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
