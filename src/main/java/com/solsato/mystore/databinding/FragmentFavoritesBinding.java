/*
 * Gives typed access to the views of the fragment_favorites layout. Either inflate method builds
 * the view tree and passes its root to bind. bind looks up each required child by id and stores it
 * in a final field, or throws with the resource name of the first child it cannot find. The root
 * CoordinatorLayout is exposed twice: through getRoot and as the public rootFav field, which point
 * to the same object.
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

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final LinearLayout llEmptyFavorites;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final CoordinatorLayout rootFav;

  @NonNull
  public final Button startShopping;

  @NonNull
  public final Button tvBack;

  @NonNull
  public final TextView tvTitle;

  private FragmentFavoritesBinding(@NonNull CoordinatorLayout rootView, @NonNull View bg,
      @NonNull RecyclerView favoritesRecyclerView, @NonNull LinearLayout llEmptyFavorites,
      @NonNull LottieAnimationView loading, @NonNull CoordinatorLayout rootFav,
      @NonNull Button startShopping, @NonNull Button tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.llEmptyFavorites = llEmptyFavorites;
    this.loading = loading;
    this.rootFav = rootFav;
    this.startShopping = startShopping;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to generate layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the layout's own root comes back rather than the
    // parent, and bind searches the right tree. Attaching is then done by hand. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup writes id before searching, so after a break, id still names the view that was
    // not found.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches the descendants of rootView, and its generic return is cast to
      // the declared type. A view of the wrong type fails with ClassCastException here rather than
      // being reported as missing.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_empty_favorites;
      LinearLayout llEmptyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyFavorites == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // rootFav is not searched for; it is the root itself cast to CoordinatorLayout. This cast
      // runs before the remaining lookups, so a wrong root type fails here even if a later view is
      // missing.
      CoordinatorLayout rootFav = (CoordinatorLayout) rootView;

      id = R.id.start_shopping;
      Button startShopping = ViewBindings.findChildViewById(rootView, id);
      if (startShopping == null) {
        break missingId;
      }

      id = R.id.tvBack;
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((CoordinatorLayout) rootView, bg, favoritesRecyclerView,
          llEmptyFavorites, loading, rootFav, startShopping, tvBack, tvTitle);
    }
    // getResourceName returns the full "package:type/entry" form, so the message names the exact
    // id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
