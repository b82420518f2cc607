/*
 * Binds the discount list screen under a ConstraintLayout root: two buttons, a list, a loading
 * animation, an empty-state container and a constraint Group. inflate creates the layout and
 * passes its root to bind. bind looks up the nine views in a fixed order and builds the binding
 * only when every one exists; otherwise it throws with the first missing ID. Fields are final and
 * set once, so a binding always refers to the tree it was made from.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class FragmentDiscountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout consEmptyDiscount;

  /**
   * A constraint Group is a helper that controls the visibility of the views it references. It is
   * held here like any other view and needs the same successful lookup.
   */
  @NonNull
  public final Group group2;

  /**
   * Typed as TextView, so the view under the imgCart ID in this layout must be a TextView.
   * Otherwise the assignment in bind fails with a cast error.
   */
  @NonNull
  public final TextView imgCart;

  @NonNull
  public final TextView lblCartEmptyDescription;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView textView6;

  private FragmentDiscountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone,
      @NonNull ConstraintLayout consEmptyDiscount, @NonNull Group group2, @NonNull TextView imgCart,
      @NonNull TextView lblCartEmptyDescription, @NonNull RecyclerView list,
      @NonNull LottieAnimationView loading, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.consEmptyDiscount = consEmptyDiscount;
    this.group2 = group2;
    this.imgCart = imgCart;
    this.lblCartEmptyDescription = lblCartEmptyDescription;
    this.list = list;
    this.loading = loading;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root rather than parent is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.fragment_discount_list, parent, false);
    // parent is used without a null check here, so passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported by its ID.
    int id;
    // Lookups run in the order below and stop at the first absent view. For example, with
    // btnCancel and btnDone present but cons_empty_discount absent, id holds
    // R.id.cons_empty_discount and the exception names it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cons_empty_discount;
      ConstraintLayout consEmptyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (consEmptyDiscount == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.imgCart;
      TextView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.lblCartEmptyDescription;
      TextView lblCartEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblCartEmptyDescription == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root cast fails if the layout's root is not a ConstraintLayout.
      return new FragmentDiscountListBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          consEmptyDiscount, group2, imgCart, lblCartEmptyDescription, list, loading, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
