/*
 * Binds the item_footer_links layout, whose ConstraintLayout root is exposed both as the root and
 * as viewContainer, with one TextView child. inflate builds the tree and calls bind. bind needs
 * only that single child lookup, and it throws a NullPointerException naming link_names when the
 * child is absent.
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

public final class ItemFooterLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView linkNames;

  /**
   * The same object as rootView, so setting listeners or padding through either reference affects
   * one view.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemFooterLinksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView linkNames,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.linkNames = linkNames;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_footer_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterLinksBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain null check replaces the labeled block;
    // findChildViewById skips the root itself, which is why viewContainer is taken from the root
    // instead of being looked up by id.
    TextView linkNames = ViewBindings.findChildViewById(rootView, R.id.link_names);
    if (linkNames == null) {
      String missingId = rootView.getResources().getResourceName(R.id.link_names);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout doubles as the container view.
    ConstraintLayout viewContainer = (ConstraintLayout) rootView;

    // rootView and viewContainer are cast from the same view, so both fields hold one
    // ConstraintLayout, and a root of any other type throws ClassCastException before this
    // constructor runs.
    return new ItemFooterLinksBinding((ConstraintLayout) rootView, linkNames, viewContainer);
  }
}
