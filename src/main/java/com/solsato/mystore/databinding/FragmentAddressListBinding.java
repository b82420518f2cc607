/*
 * Wraps an inflated fragment_address_list layout so callers get typed, non-null references to its
 * views instead of looking each one up by id. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up every required id in a fixed order, builds the nested
 * bottom-sheet binding from the view it finds, and passes everything to the private constructor.
 * Fields are final and set once, so an instance never changes after bind returns. A layout lacking
 * any listed id fails inside bind instead of producing an object with a null field.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class FragmentAddressListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the one accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final View bg;

  /**
   * Not a view but a second binding, built by BottomSheetAddNewAddressBinding.bind from the view
   * found under R.id.bottomSheet, so that sheet's own views are reached through this object.
   */
  @NonNull
  public final BottomSheetAddNewAddressBinding bottomSheet;

  @NonNull
  public final LinearLayout llEmptyAddress;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RelativeLayout rladdnewaddress;

  @NonNull
  public final ConstraintLayout toolbarSavedCards;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final Button tvBack;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private FragmentAddressListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView addressRecyclerView, @NonNull View bg,
      @NonNull BottomSheetAddNewAddressBinding bottomSheet,
      @NonNull LinearLayout llEmptyAddress, @NonNull LottieAnimationView loading,
      @NonNull RelativeLayout rladdnewaddress, @NonNull ConstraintLayout toolbarSavedCards,
      @NonNull TextView toolbarText, @NonNull TextView tvAddAddress, @NonNull Button tvBack) {
    this.rootView = rootView;
    this.addressRecyclerView = addressRecyclerView;
    this.bg = bg;
    this.bottomSheet = bottomSheet;
    this.llEmptyAddress = llEmptyAddress;
    this.loading = loading;
    this.rladdnewaddress = rladdnewaddress;
    this.toolbarSavedCards = toolbarSavedCards;
    this.toolbarText = toolbarText;
    this.tvAddAddress = tvAddAddress;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root receives no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Attaching is left to the
    // explicit addView below, so passing true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id of
    // the lookup that came back null.
    int id;
    // Each step sets id before its lookup and breaks out on null, so only the first missing view
    // in this order is reported. For example, if both R.id.bg and R.id.loading are absent, only
    // R.id.bg is named.
    missingId: {
      id = R.id.addressRecyclerView;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups
      // run.
      BottomSheetAddNewAddressBinding binding_bottomSheet = BottomSheetAddNewAddressBinding.bind(bottomSheet);

      id = R.id.ll_empty_address;
      LinearLayout llEmptyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyAddress == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rladdnewaddress;
      RelativeLayout rladdnewaddress = ViewBindings.findChildViewById(rootView, id);
      if (rladdnewaddress == null) {
        break missingId;
      }

      id = R.id.toolbar_saved_cards;
      ConstraintLayout toolbarSavedCards = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSavedCards == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvBack;
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new FragmentAddressListBinding((CoordinatorLayout) rootView, addressRecyclerView, bg,
          binding_bottomSheet, llEmptyAddress, loading, rladdnewaddress, toolbarSavedCards,
          toolbarText, tvAddAddress, tvBack);
    }
    // getResourceName turns the numeric id into its "package:id/entry" form, so a missing back
    // button yields a message ending in ":id/tvBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
