/*
 * Binds the item_tab_specifications layout, a LinearLayout root holding two TextViews, lblSpecKey
 * and lblSpecValue. Either inflate overload builds the tree and hands it to bind, which finds both
 * children, fails with the resource name of the first missing one, and otherwise returns a holder
 * with final fields.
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

public final class ItemTabSpecificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblSpecKey;

  @NonNull
  public final TextView lblSpecValue;

  private ItemTabSpecificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblSpecKey, @NonNull TextView lblSpecValue) {
    this.rootView = rootView;
    this.lblSpecKey = lblSpecKey;
    this.lblSpecValue = lblSpecValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabSpecificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabSpecificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root here; the root is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_specifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabSpecificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The key label is looked up first, so when both views are absent the exception names
      // lblSpecKey.
      id = R.id.lblSpecKey;
      TextView lblSpecKey = ViewBindings.findChildViewById(rootView, id);
      if (lblSpecKey == null) {
        break missingId;
      }

      id = R.id.lblSpecValue;
      TextView lblSpecValue = ViewBindings.findChildViewById(rootView, id);
      if (lblSpecValue == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, not merely contain one, or this cast throws
      // ClassCastException.
      return new ItemTabSpecificationsBinding((LinearLayout) rootView, lblSpecKey, lblSpecValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
