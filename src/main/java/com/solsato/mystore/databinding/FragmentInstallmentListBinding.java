/*
 * Binds the views of the R.layout.fragment_installment_list screen under a ConstraintLayout root.
 * The views are two buttons, an empty-state container and labels, a RecyclerView, a Lottie loading
 * view and a Group. The inflate overloads build the tree and pass it to bind. bind checks the nine
 * child IDs in the order they are listed, and the first absent one stops the process with a
 * NullPointerException that names it. The finished object only exposes the found views; it keeps
 * no other state.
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

public final class FragmentInstallmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout consEmptyInstallment;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to all of the views it references in
   * the layout.
   */
  @NonNull
  public final Group group2;

  /**
   * Found and typed as a TextView despite its name, so code that treats it as an ImageView will
   * not compile against this field.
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

  /**
   * Private, so every instance comes from bind with all nine views confirmed present.
   */
  private FragmentInstallmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone,
      @NonNull ConstraintLayout consEmptyInstallment, @NonNull Group group2,
      @NonNull TextView imgCart, @NonNull TextView lblCartEmptyDescription,
      @NonNull RecyclerView list, @NonNull LottieAnimationView loading,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.consEmptyInstallment = consEmptyInstallment;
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
  public static FragmentInstallmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the parent must be non-null,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_installment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. The cast happens only after all
   * nine lookups pass, so a wrong root type fails late, with a ClassCastException.
   */
  @NonNull
  public static FragmentInstallmentListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this labeled block while id still holds the ID that failed.
    // For example, a layout without btnDone fails at the second check, after btnCancel was found.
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

      id = R.id.cons_empty_installment;
      ConstraintLayout consEmptyInstallment = ViewBindings.findChildViewById(rootView, id);
      if (consEmptyInstallment == null) {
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

      // The arguments must match the constructor's parameter order. Several of them share a type,
      // such as the two Buttons and the three TextViews, so a swap would compile and silently bind
      // the wrong view.
      return new FragmentInstallmentListBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          consEmptyInstallment, group2, imgCart, lblCartEmptyDescription, list, loading, textView6);
    }
    // Turns the numeric ID into its resource name, so the message names the view rather than a raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
