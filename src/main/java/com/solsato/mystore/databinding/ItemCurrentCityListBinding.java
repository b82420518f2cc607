/*
 * Gives typed access to the city name text and root ConstraintLayout of one item_current_city_list
 * layout. Both inflate overloads pass the inflated tree to bind, which only searches for
 * city_name_splash and reuses the root as viewContainer.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemCurrentCityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityNameSplash;

  /**
   * The same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemCurrentCityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityNameSplash, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.cityNameSplash = cityNameSplash;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_current_city_list, parent, false);
    // Attaches by hand after inflating detached, so a true flag needs a non-null parent or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_name_splash;
      TextView cityNameSplash = ViewBindings.findChildViewById(rootView, id);
      if (cityNameSplash == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ItemCurrentCityListBinding((ConstraintLayout) rootView, cityNameSplash,
          viewContainer);
    }
    // Only city_name_splash is checked, so the message always ends in id/city_name_splash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
