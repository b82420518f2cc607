/*
 * Holds typed references to one inflated item_invoice layout: the ConstraintLayout root, exposed a
 * second time as layoutRadio, and two TextViews found under it. inflate ends in bind, which checks
 * tv_title and then tv_value and throws on the first one missing, so a returned binding never
 * holds null.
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

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView. It is never looked up by id, so it cannot be the one reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout layoutRadio;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRadio, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.layoutRadio = layoutRadio;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout params, and attachToParent true
    // requires it to be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // Cast before the labelled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked.
    ConstraintLayout layoutRadio = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemInvoiceBinding((ConstraintLayout) rootView, layoutRadio, tvTitle, tvValue);
    }
    // id still holds whichever of tv_title or tv_value failed, so the message names that view and
    // not the other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
