/*
 * Gives typed access to the city name text, the radio button and the root ConstraintLayout of one
 * item_city_list row. The inflate overloads inflate that layout and pass the result to bind, which
 * finds city_name then select_city and throws if either is missing, so every field of a built
 * binding is non-null.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemCityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final RadioButton selectCity;

  /**
   * Same object as rootView; bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemCityListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityName,
      @NonNull RadioButton selectCity, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.selectCity = selectCity;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies LayoutParams, and the view
    // is added by hand when asked.
    View root = inflater.inflate(R.layout.item_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.select_city;
      RadioButton selectCity = ViewBindings.findChildViewById(rootView, id);
      if (selectCity == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is some other ViewGroup, before any binding is
      // built.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ItemCityListBinding((ConstraintLayout) rootView, cityName, selectCity,
          viewContainer);
    }
    // Example: a row lacking select_city fails with a message ending in id/select_city, since
    // city_name was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
