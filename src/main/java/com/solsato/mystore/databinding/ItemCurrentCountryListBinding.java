/*
 * Gives typed access to the country name text and root ConstraintLayout of one
 * item_current_country_list layout. inflate builds the view tree and hands it to bind, which must
 * find country_name under the root and reuses the root itself as viewContainer.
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

public final class ItemCurrentCountryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  /**
   * Refers to the same view as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemCurrentCountryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryName, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes give no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; it is attached to separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_current_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ItemCurrentCountryListBinding((ConstraintLayout) rootView, countryName,
          viewContainer);
    }
    // Reached only when country_name is missing, giving a message that ends in id/country_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
