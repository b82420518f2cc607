/*
 * Holds typed references to one inflated item_menu_list layout: an ImageView and a TextView found
 * under the root, plus the root ConstraintLayout, exposed as both rootView and categoryRow.
 * inflate ends in bind, which looks up img_circle_rounded and then lbl_product_name and throws
 * NullPointerException naming the first one missing. Only when both exist does it call the private
 * constructor, so the fields of a returned binding are never null.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An alias of rootView that is not found by id, so it never triggers the missing-view error.
   */
  @NonNull
  public final ConstraintLayout categoryRow;

  @NonNull
  public final ImageView imgCircleRounded;

  @NonNull
  public final TextView lblProductName;

  private ItemMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryRow, @NonNull ImageView imgCircleRounded,
      @NonNull TextView lblProductName) {
    this.rootView = rootView;
    this.categoryRow = categoryRow;
    this.imgCircleRounded = imgCircleRounded;
    this.lblProductName = lblProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only supplies layout params and must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first step in the block, before id is assigned: a root of another type throws
      // ClassCastException before any child lookup, and id is never read on that path.
      ConstraintLayout categoryRow = (ConstraintLayout) rootView;

      id = R.id.img_circle_rounded;
      ImageView imgCircleRounded = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleRounded == null) {
        break missingId;
      }

      id = R.id.lbl_product_name;
      TextView lblProductName = ViewBindings.findChildViewById(rootView, id);
      if (lblProductName == null) {
        break missingId;
      }

      return new ItemMenuListBinding((ConstraintLayout) rootView, categoryRow, imgCircleRounded,
          lblProductName);
    }
    // Example: if img_circle_rounded is present but lbl_product_name is not, the second check
    // breaks with id set to R.id.lbl_product_name, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
