/*
 * Gives typed access to a title text and a nested RecyclerView inside one item_config_list layout.
 * The inflate overloads inflate that layout and end in bind, which looks up configRecyclerView
 * then config_title under the root and throws at the first one missing.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemConfigListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView configRecyclerView;

  @NonNull
  public final TextView configTitle;

  private ItemConfigListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView configRecyclerView, @NonNull TextView configTitle) {
    this.rootView = rootView;
    this.configRecyclerView = configRecyclerView;
    this.configTitle = configTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's layout_ attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching, so the returned view is the layout's own root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_config_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.configRecyclerView;
      RecyclerView configRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (configRecyclerView == null) {
        break missingId;
      }

      id = R.id.config_title;
      TextView configTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemConfigListBinding((ConstraintLayout) rootView, configRecyclerView,
          configTitle);
    }
    // Example: with both views absent, the search stops at configRecyclerView, so the message ends
    // in id/configRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
