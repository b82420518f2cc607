/*
 * Wraps the view tree of the default_content layout in an object with one typed field per required
 * child view, so callers reach those views without searching by id themselves. Both inflate
 * methods build the tree and hand its root to bind. bind looks up every child in a fixed order and
 * either returns a fully populated binding or throws, naming the first id it could not find. The
 * root itself must be a ConstraintLayout, and it is returned both by getRoot and through
 * topLayout.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * Instances come only from bind, since the constructor is private; once built, every field refers
 * to a view and none is reassigned.
 */
public final class DefaultContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cityName;

  @NonNull
  public final Button homeSearchView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ConstraintLayout llCity;

  @NonNull
  public final CardView searchCardView;

  /**
   * Not looked up by id: bind takes it from the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvDeliverTo;

  @NonNull
  public final TextView welcomeString;

  @NonNull
  public final TextView welcomeSubString;

  private DefaultContentBinding(@NonNull ConstraintLayout rootView, @NonNull Button cityName,
      @NonNull Button homeSearchView, @NonNull ImageView imageView4,
      @NonNull ImageView ivCloseSearch, @NonNull ConstraintLayout llCity,
      @NonNull CardView searchCardView, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvDeliverTo, @NonNull TextView welcomeString,
      @NonNull TextView welcomeSubString) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.homeSearchView = homeSearchView;
    this.imageView4 = imageView4;
    this.ivCloseSearch = ivCloseSearch;
    this.llCity = llCity;
    this.searchCardView = searchCardView;
    this.topLayout = topLayout;
    this.tvDeliverTo = tvDeliverTo;
    this.welcomeString = welcomeString;
    this.welcomeSubString = welcomeSubString;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that a given parent still supplies layout parameters, then
   * adds the root itself afterwards; passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static DefaultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is added, so if a view is missing the exception is thrown with
    // the root already sitting in the parent.
    return bind(root);
  }

  @NonNull
  public static DefaultContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.city_name;
      // The lookup's result type is inferred from the variable, so a view with this id but of
      // another class throws ClassCastException here rather than returning null.
      Button cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.home_search_view;
      Button homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.ll_city;
      ConstraintLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      id = R.id.tv_deliver_to;
      TextView tvDeliverTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverTo == null) {
        break missingId;
      }

      id = R.id.welcome_string;
      TextView welcomeString = ViewBindings.findChildViewById(rootView, id);
      if (welcomeString == null) {
        break missingId;
      }

      id = R.id.welcome_sub_string;
      TextView welcomeSubString = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubString == null) {
        break missingId;
      }

      // The root was already cast successfully for topLayout, so this cast cannot fail here.
      return new DefaultContentBinding((ConstraintLayout) rootView, cityName, homeSearchView,
          imageView4, ivCloseSearch, llCity, searchCardView, topLayout, tvDeliverTo, welcomeString,
          welcomeSubString);
    }
    // Turns the numeric id into its full resource name; for example, a missing welcome_string
    // gives a message ending in com.solsato.mystore:id/welcome_string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
