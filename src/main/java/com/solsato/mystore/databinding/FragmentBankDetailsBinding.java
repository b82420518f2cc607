/*
 * Gives typed access to the three required views of fragment_bank_details, with the view under
 * R.id.bs_bank wrapped in its own BottomSheetBankDetailsBinding. The inflate overloads create the
 * view tree and delegate to bind. bind checks each id in a fixed order and throws, naming the
 * first absent one, so a returned instance never holds a null reference.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class FragmentBankDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bg;

  /**
   * Built by BottomSheetBankDetailsBinding.bind from the found view, not the view itself.
   */
  @NonNull
  public final BottomSheetBankDetailsBinding bsBank;

  @NonNull
  public final TextView tvAddNewBank;

  private FragmentBankDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull View bg,
      @NonNull BottomSheetBankDetailsBinding bsBank, @NonNull TextView tvAddNewBank) {
    this.rootView = rootView;
    this.bg = bg;
    this.bsBank = bsBank;
    this.tvAddNewBank = tvAddNewBank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a parent are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. A true attachToParent needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the failing lookup's id, so the message names R.id.bg,
    // R.id.bs_bank or R.id.tv_add_new_bank, whichever is absent first in this order.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bs_bank;
      View bsBank = ViewBindings.findChildViewById(rootView, id);
      if (bsBank == null) {
        break missingId;
      }
      // Bound immediately, before R.id.tv_add_new_bank is even looked up.
      BottomSheetBankDetailsBinding binding_bsBank = BottomSheetBankDetailsBinding.bind(bsBank);

      id = R.id.tv_add_new_bank;
      TextView tvAddNewBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewBank == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a
      // CoordinatorLayout.
      return new FragmentBankDetailsBinding((CoordinatorLayout) rootView, bg, binding_bsBank,
          tvAddNewBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException because a field declared non-null could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
