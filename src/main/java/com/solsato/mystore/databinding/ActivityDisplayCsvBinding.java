/*
 * Binds the CSV display layout, whose ConstraintLayout root is the only view the class keeps.
 * inflate inflates R.layout.activity_display_csv without attaching it, optionally adds it to a
 * parent, and calls bind. bind only checks the root for null and casts it.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solsato.mystore.R;

public final class ActivityDisplayCsvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDisplayCsvBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayCsvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayCsvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind receives the layout's own root; attaching, when requested,
    // follows.
    View root = inflater.inflate(R.layout.activity_display_csv, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayCsvBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only guard; a null root throws a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityDisplayCsvBinding((ConstraintLayout) rootView);
  }
}
