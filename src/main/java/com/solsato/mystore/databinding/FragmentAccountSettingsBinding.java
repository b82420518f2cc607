/*
 * Binds the fragment_account_settings layout, whose root must be a CoordinatorLayout, to its four
 * required text views. inflate creates the tree and passes its root to bind. bind finds each id in
 * order and either throws with the first missing id's resource name or returns a binding holding
 * all four.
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

public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvAccountPassword;

  @NonNull
  public final TextView tvAddressList;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPersonalInfo;

  /**
   * Only bind calls this, after all four lookups succeed, so no field is ever null.
   */
  private FragmentAccountSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView tvAccountPassword, @NonNull TextView tvAddressList,
      @NonNull TextView tvBack, @NonNull TextView tvPersonalInfo) {
    this.rootView = rootView;
    this.tvAccountPassword = tvAccountPassword;
    this.tvAddressList = tvAddressList;
    this.tvBack = tvBack;
    this.tvPersonalInfo = tvPersonalInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added afterwards if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With tvBack and tvPersonalInfo both missing, the error names tvBack, the earlier lookup.
      id = R.id.tvAccountPassword;
      TextView tvAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPassword == null) {
        break missingId;
      }

      id = R.id.tvAddressList;
      TextView tvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressList == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvPersonalInfo;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      // The cast comes after every child is found, so a root that is not a CoordinatorLayout
      // throws ClassCastException only when no child is missing.
      return new FragmentAccountSettingsBinding((CoordinatorLayout) rootView, tvAccountPassword,
          tvAddressList, tvBack, tvPersonalInfo);
    }
    // id still holds the failed lookup's id, so a missing tvAddressList yields a message ending in
    // com.solsato.mystore:id/tvAddressList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
