/*
 * Binds the item_suggested_search_list layout, whose root is a ConstraintLayout, to a TextView
 * field and to viewContainer. Either inflate overload inflates the layout and passes the root to
 * bind. bind needs only one lookup and reuses the root for the other field.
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

public final class ItemSuggestedSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchSuggestion;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemSuggestedSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchSuggestion, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.tvSearchSuggestion = tvSearchSuggestion;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestedSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestedSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToParent true requires a non-null parent, because the root
    // is added with addView after inflating with attach false.
    View root = inflater.inflate(R.layout.item_suggested_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestedSearchListBinding bind(@NonNull View rootView) {
    // The root layout doubles as the view container.
    int id;
    missingId: {
      // This is the only lookup, so it is the only id the exception below can name.
      id = R.id.tv_search_suggestion;
      TextView tvSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSuggestion == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot raise the missing-view error; a root that is
      // not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ItemSuggestedSearchListBinding((ConstraintLayout) rootView, tvSearchSuggestion,
          viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
