/*
 * Binds the payments layout R.layout.more_fragment_support_payments to typed fields. inflate
 * produces the root, and bind checks for eight required descendants by id before building the
 * holder. A caller using bind directly must pass a ConstraintLayout that already contains all
 * eight ids, or bind throws and returns nothing.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class MoreFragmentSupportPaymentsBinding implements ViewBinding {
  /**
   * Root the fields were found under; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ConstraintLayout clSavedCards;

  @NonNull
  public final ConstraintLayout clWallet;

  /**
   * Group helper: its visibility is applied to each view it references, so the referenced views
   * can be shown or hidden with one call.
   */
  @NonNull
  public final Group gpPaymentLogin;

  @NonNull
  public final ImageView ivMyWalletMore;

  @NonNull
  public final ImageView ivSavedCardsMore;

  @NonNull
  public final TextView tvMyWalletMore;

  @NonNull
  public final TextView tvSavedCardsMore;

  /**
   * Private; bind is the only caller and has verified that each argument is non-null.
   */
  private MoreFragmentSupportPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTitle, @NonNull ConstraintLayout clSavedCards,
      @NonNull ConstraintLayout clWallet, @NonNull Group gpPaymentLogin,
      @NonNull ImageView ivMyWalletMore, @NonNull ImageView ivSavedCardsMore,
      @NonNull TextView tvMyWalletMore, @NonNull TextView tvSavedCardsMore) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.clSavedCards = clSavedCards;
    this.clWallet = clWallet;
    this.gpPaymentLogin = gpPaymentLogin;
    this.ivMyWalletMore = ivMyWalletMore;
    this.ivSavedCardsMore = ivSavedCardsMore;
    this.tvMyWalletMore = tvMyWalletMore;
    this.tvSavedCardsMore = tvSavedCardsMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentSupportPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentSupportPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attachment waits for the
    // check below, and inflate returns the new root because false is passed.
    View root = inflater.inflate(R.layout.more_fragment_support_payments, parent, false);
    // With attachToParent true, a null parent makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentSupportPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: id is updated before each lookup, so breaking out leaves the failing id in
    // place for the message below.
    missingId: {
      id = R.id.account_title;
      // Only descendants of rootView are searched. A view carrying this id but of another type
      // raises ClassCastException rather than a null.
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.cl_saved_cards;
      ConstraintLayout clSavedCards = ViewBindings.findChildViewById(rootView, id);
      if (clSavedCards == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.gp_payment_login;
      Group gpPaymentLogin = ViewBindings.findChildViewById(rootView, id);
      if (gpPaymentLogin == null) {
        break missingId;
      }

      id = R.id.iv_my_wallet_more;
      ImageView ivMyWalletMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMyWalletMore == null) {
        break missingId;
      }

      id = R.id.iv_saved_cards_more;
      ImageView ivSavedCardsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSavedCardsMore == null) {
        break missingId;
      }

      id = R.id.tv_my_wallet_more;
      TextView tvMyWalletMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWalletMore == null) {
        break missingId;
      }

      id = R.id.tv_saved_cards_more;
      TextView tvSavedCardsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedCardsMore == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new MoreFragmentSupportPaymentsBinding((ConstraintLayout) rootView, accountTitle,
          clSavedCards, clWallet, gpPaymentLogin, ivMyWalletMore, ivSavedCardsMore, tvMyWalletMore,
          tvSavedCardsMore);
    }
    // Example: if account_title and cl_saved_cards resolve but cl_wallet is absent, the break
    // happens with id equal to R.id.cl_wallet. The message then reports that id's full resource
    // name, and the five later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
