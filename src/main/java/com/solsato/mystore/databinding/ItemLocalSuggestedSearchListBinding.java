/*
 * Holds typed references to one inflated item_local_suggested_search_list layout: the single
 * TextView tvSearchSuggestion and the root ConstraintLayout, which appears both as rootView and as
 * viewContainer. inflate ends in bind, which requires only tv_search_suggestion. If that view is
 * absent, bind throws NullPointerException naming it; otherwise the private constructor stores the
 * references.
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

public final class ItemLocalSuggestedSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchSuggestion;

  /**
   * The same instance as rootView, taken in bind by a cast instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemLocalSuggestedSearchListBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLocalSuggestedSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalSuggestedSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's own; with attachToParent true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_local_suggested_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalSuggestedSearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_search_suggestion;
      TextView tvSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSuggestion == null) {
        break missingId;
      }

      // The cast comes only after the lookup succeeds, so a layout missing tv_search_suggestion
      // reports that id even when its root is of another type.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ItemLocalSuggestedSearchListBinding((ConstraintLayout) rootView,
          tvSearchSuggestion, viewContainer);
    }
    // Only one lookup exists, so at this point id always equals R.id.tv_search_suggestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
