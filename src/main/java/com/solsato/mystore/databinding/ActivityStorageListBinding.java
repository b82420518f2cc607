/*
 * Binds the activity_storage_list layout, whose LinearLayout root must contain a Button with id
 * storage. With only one view to find, bind checks it inline rather than through a labeled block,
 * and both inflate methods end in bind.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ActivityStorageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button storage;

  private ActivityStorageListBinding(@NonNull LinearLayout rootView, @NonNull Button storage) {
    this.rootView = rootView;
    this.storage = storage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_storage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageListBinding bind(@NonNull View rootView) {
    @NonNull Button storage;
    int id = R.id.storage;
    storage = ViewBindings.findChildViewById(rootView, id);
    if (storage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The exception text carries the resource name of the id, not the raw integer, so the
      // failure log shows which view the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
    // another type.
    return new ActivityStorageListBinding((LinearLayout) rootView, storage);
  }
}
