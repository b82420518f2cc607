/*
 * Binds the item_filter_options_list layout: a LinearLayout root holding a title TextView and a
 * nested RecyclerView. inflate builds the tree and passes its root to bind. bind requires both
 * children and throws a NullPointerException naming the first id it fails to find.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemFilterOptionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under R.id.filer_title; the field and the id are used here exactly as
   * spelled.
   */
  @NonNull
  public final TextView filerTitle;

  /**
   * Only the RecyclerView reference is kept here; any adapter or layout manager for it has to be
   * set up by the caller.
   */
  @NonNull
  public final RecyclerView filtersSubRecyclerView;

  private ItemFilterOptionsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filerTitle, @NonNull RecyclerView filtersSubRecyclerView) {
    this.rootView = rootView;
    this.filerTitle = filerTitle;
    this.filtersSubRecyclerView = filtersSubRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterOptionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterOptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root; parent, when given, only
    // supplies layout params, and a true attachToParent requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.item_filter_options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterOptionsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // filer_title is checked before filtersSubRecyclerView, so when both are missing, only
    // filer_title is named in the exception.
    missingId: {
      id = R.id.filer_title;
      TextView filerTitle = ViewBindings.findChildViewById(rootView, id);
      if (filerTitle == null) {
        break missingId;
      }

      id = R.id.filtersSubRecyclerView;
      RecyclerView filtersSubRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersSubRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException
      // even though both children were found.
      return new ItemFilterOptionsListBinding((LinearLayout) rootView, filerTitle,
          filtersSubRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
