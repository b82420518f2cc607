/*
 * Binds shimmer_layout, rooted at a ConstraintLayout, to a holder with five of its children: a
 * LinearLayout named fifth and plain Views named second, third, fourth and sixth. inflate inflates
 * without attaching, may add the root to parent, and then calls bind. bind checks fifth, fourth,
 * second, sixth and third in that order and throws NullPointerException naming the first id
 * missing. Apart from fifth, the children are typed as plain View, so callers get only View
 * methods on them unless they cast.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fifth;

  /**
   * Typed as View, as are second, sixth and third, so bind accepts any view class found under
   * these ids.
   */
  @NonNull
  public final View fourth;

  @NonNull
  public final View second;

  @NonNull
  public final View sixth;

  @NonNull
  public final View third;

  private ShimmerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout fifth,
      @NonNull View fourth, @NonNull View second, @NonNull View sixth, @NonNull View third) {
    this.rootView = rootView;
    this.fifth = fifth;
    this.fourth = fourth;
    this.second = second;
    this.sixth = sixth;
    this.third = third;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the new root. If attachToParent is true the root
    // is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fifth;
      LinearLayout fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.sixth;
      View sixth = ViewBindings.findChildViewById(rootView, id);
      if (sixth == null) {
        break missingId;
      }

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when every child exists.
      return new ShimmerLayoutBinding((ConstraintLayout) rootView, fifth, fourth, second, sixth,
          third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
