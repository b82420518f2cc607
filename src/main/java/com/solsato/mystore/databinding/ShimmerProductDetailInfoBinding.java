/*
 * Binds shimmer_product_detail_info, rooted at a ConstraintLayout, to a holder with four children:
 * a LinearLayout named fifth and plain Views named third, fourth and sixth. It has the same shape
 * as ShimmerLayoutBinding except that it has no second view. bind checks fifth, fourth, sixth and
 * third in that order and throws NullPointerException naming the first one absent.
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

public final class ShimmerProductDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fifth;

  @NonNull
  public final View fourth;

  @NonNull
  public final View sixth;

  @NonNull
  public final View third;

  private ShimmerProductDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fifth, @NonNull View fourth, @NonNull View sixth, @NonNull View third) {
    this.rootView = rootView;
    this.fifth = fifth;
    this.fourth = fourth;
    this.sixth = sixth;
    this.third = third;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the new root. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.shimmer_product_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerProductDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last constant tried. For example, if fifth and fourth are found but sixth is
    // not, the break leaves id at R.id.sixth, and the message ends with a name of the form
    // package:id/sixth.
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

      // The cast runs after the four lookups, so a root of the wrong type reports a missing child
      // first, if one is missing.
      return new ShimmerProductDetailInfoBinding((ConstraintLayout) rootView, fifth, fourth, sixth,
          third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
