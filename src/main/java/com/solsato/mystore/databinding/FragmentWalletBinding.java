/*
 * Wraps the fragment_wallet layout, a CoordinatorLayout with thirteen required children: two
 * RecyclerViews, their container layouts and divider views, the withdraw row with its text, a
 * disclaimer checkbox and text, a Lottie animation view and a background view. inflate builds the
 * tree from the layout resource and defers to bind. bind resolves each child by id in a fixed
 * order, stops at the first missing one, and otherwise passes all of them to the private
 * constructor. Every field is therefore non-null once an instance exists.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for viewRefundDiv and viewRequestDiv.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final CheckBox checkBoxDisclaimer;

  @NonNull
  public final ConstraintLayout consMyNewRefundsDetails;

  @NonNull
  public final ConstraintLayout consMyNewRequestDetails;

  @NonNull
  public final LinearLayout llWithdraw;

  /**
   * A LottieAnimationView from the Lottie library, held like any other child view.
   */
  @NonNull
  public final LottieAnimationView loadingWallet;

  @NonNull
  public final RecyclerView myRefundsRecyclerView;

  @NonNull
  public final RecyclerView myRequestsRecyclerView;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvTotalWithdrawAmount;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final View viewRefundDiv;

  @NonNull
  public final View viewRequestDiv;

  private FragmentWalletBinding(@NonNull CoordinatorLayout rootView, @NonNull View bg,
      @NonNull CheckBox checkBoxDisclaimer, @NonNull ConstraintLayout consMyNewRefundsDetails,
      @NonNull ConstraintLayout consMyNewRequestDetails, @NonNull LinearLayout llWithdraw,
      @NonNull LottieAnimationView loadingWallet, @NonNull RecyclerView myRefundsRecyclerView,
      @NonNull RecyclerView myRequestsRecyclerView, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvTotalWithdrawAmount, @NonNull TextView tvWithdraw,
      @NonNull View viewRefundDiv, @NonNull View viewRequestDiv) {
    this.rootView = rootView;
    this.bg = bg;
    this.checkBoxDisclaimer = checkBoxDisclaimer;
    this.consMyNewRefundsDetails = consMyNewRefundsDetails;
    this.consMyNewRequestDetails = consMyNewRequestDetails;
    this.llWithdraw = llWithdraw;
    this.loadingWallet = loadingWallet;
    this.myRefundsRecyclerView = myRefundsRecyclerView;
    this.myRequestsRecyclerView = myRequestsRecyclerView;
    this.tvDisclaimer = tvDisclaimer;
    this.tvTotalWithdrawAmount = tvTotalWithdrawAmount;
    this.tvWithdraw = tvWithdraw;
    this.viewRefundDiv = viewRefundDiv;
    this.viewRequestDiv = viewRequestDiv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // Attaching needs a non-null parent. Adding the root also here would give it two parents,
    // which is why the inflater is told false above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The thirteen lookups share one id variable and one exit. Whichever lookup first returns null
    // leaves its id in that variable, and the code after the block reports it.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.checkBoxDisclaimer;
      // findChildViewById returns a generic type inferred from this variable. A view with this id
      // that is not a CheckBox therefore fails with ClassCastException here, not with the
      // missing-view exception.
      CheckBox checkBoxDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDisclaimer == null) {
        break missingId;
      }

      id = R.id.consMyNewRefundsDetails;
      ConstraintLayout consMyNewRefundsDetails = ViewBindings.findChildViewById(rootView, id);
      if (consMyNewRefundsDetails == null) {
        break missingId;
      }

      id = R.id.consMyNewRequestDetails;
      ConstraintLayout consMyNewRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (consMyNewRequestDetails == null) {
        break missingId;
      }

      // Field names are camel-case forms of the ids, so R.id.ll_withdraw becomes llWithdraw and
      // R.id.loading_wallet becomes loadingWallet.
      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.loading_wallet;
      LottieAnimationView loadingWallet = ViewBindings.findChildViewById(rootView, id);
      if (loadingWallet == null) {
        break missingId;
      }

      id = R.id.myRefundsRecyclerView;
      RecyclerView myRefundsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRefundsRecyclerView == null) {
        break missingId;
      }

      id = R.id.myRequestsRecyclerView;
      RecyclerView myRequestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRequestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvTotalWithdrawAmount;
      TextView tvTotalWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.viewRefundDiv;
      View viewRefundDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundDiv == null) {
        break missingId;
      }

      id = R.id.viewRequestDiv;
      View viewRequestDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewRequestDiv == null) {
        break missingId;
      }

      // The arguments are positional and several share a type (three TextViews, three Views), so a
      // swapped pair would still compile but bind the wrong view.
      return new FragmentWalletBinding((CoordinatorLayout) rootView, bg, checkBoxDisclaimer,
          consMyNewRefundsDetails, consMyNewRequestDetails, llWithdraw, loadingWallet,
          myRefundsRecyclerView, myRequestsRecyclerView, tvDisclaimer, tvTotalWithdrawAmount,
          tvWithdraw, viewRefundDiv, viewRequestDiv);
    }
    // The id from the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
