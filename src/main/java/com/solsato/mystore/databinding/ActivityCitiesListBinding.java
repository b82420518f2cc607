/*
 * Wraps the cities-list layout so callers reach its views through typed fields instead of repeated
 * ID lookups. Both inflate overloads inflate R.layout.activity_cities_list without attaching it,
 * add it to a parent only on request, and then call bind. bind looks up eight required child views
 * in a fixed order and builds the object only when it finds all of them. The first view it cannot
 * find stops the chain, and bind throws a NullPointerException that names that view's resource.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class ActivityCitiesListBinding implements ViewBinding {
  /**
   * Private root view, returned by getRoot already typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout emptySearchView;

  @NonNull
  public final SearchView homeSearchView;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptySearchView;

  private ActivityCitiesListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityRecyclerView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout emptySearchView, @NonNull SearchView homeSearchView,
      @NonNull LottieAnimationView loading, @NonNull ImageView searchIcon,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmptySearchView) {
    this.rootView = rootView;
    this.cityRecyclerView = cityRecyclerView;
    this.closeIcon = closeIcon;
    this.emptySearchView = emptySearchView;
    this.homeSearchView = homeSearchView;
    this.loading = loading;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
    this.tvEmptySearchView = tvEmptySearchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that root is the layout's own top view, not the parent;
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_cities_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null despite @Nullable,
      // or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitiesListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the return at
    // its end runs only when all eight views are found.
    missingId: {
      id = R.id.cityRecyclerView;
      // Looks the ID up beneath rootView and returns null when it is absent; the result takes the
      // declared type, so a view of another class at this ID fails with ClassCastException rather
      // than the missing-view message.
      RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.empty_search_view;
      LinearLayout emptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchView == null) {
        break missingId;
      }

      id = R.id.home_search_view;
      SearchView homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_search_view;
      TextView tvEmptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySearchView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCitiesListBinding((FrameLayout) rootView, cityRecyclerView, closeIcon,
          emptySearchView, homeSearchView, loading, searchIcon, toolbar, tvEmptySearchView);
    }
    // Turns the numeric ID into its resource name; for example, if only the toolbar is missing,
    // the message ends with the name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
