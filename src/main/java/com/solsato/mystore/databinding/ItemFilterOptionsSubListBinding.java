/*
 * Binds the item_filter_options_sub_list layout: a LinearLayout root with a FrameLayout child and
 * a TextView child. Callers get views through inflate or bind. Both children are required, and a
 * missing one makes bind throw a NullPointerException with that id's resource name.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemFilterOptionsSubListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a FrameLayout in the layout; the generic lookup in bind casts it on assignment, so
   * another view type throws ClassCastException.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView name;

  private ItemFilterOptionsSubListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull TextView name) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterOptionsSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterOptionsSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's own root; attachToParent true then
    // adds it to parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.item_filter_options_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterOptionsSubListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // main_container is looked up first, so if both children are missing, the exception names
    // main_container, not name.
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Both lookups succeeded by this point; the remaining failure is a root that is not a
      // LinearLayout, which throws ClassCastException.
      return new ItemFilterOptionsSubListBinding((LinearLayout) rootView, mainContainer, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
