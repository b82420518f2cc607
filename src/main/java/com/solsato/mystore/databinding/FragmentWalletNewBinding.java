/*
 * Wraps the fragment_wallet_new layout, a CoordinatorLayout with a tab strip, a ViewPager2,
 * withdraw and disclaimer views, header controls and a nested sort bottom sheet. The inflate
 * overloads inflate the layout and pass the tree to bind. bind looks up eighteen views by id in a
 * fixed order. For bs_sort it wraps the found view in a BottomSheetSortMyrefundsBinding rather
 * than storing the view. An instance is built only when every lookup succeeds; otherwise the first
 * missing id is named in a NullPointerException.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.solsato.mystore.R;

public final class FragmentWalletNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bg;

  /**
   * Holds a nested binding built from the view under R.id.bs_sort, so that sheet's own children
   * are reached through it rather than as fields here.
   */
  @NonNull
  public final BottomSheetSortMyrefundsBinding bsSort;

  @NonNull
  public final Button btnTradeIn;

  @NonNull
  public final CheckBox checkBoxDisclaimer;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final TextView lblWalletInfo;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final LottieAnimationView loadingWallet;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed Button in this layout, while the tvBack field of FragmentSupportListBinding is a
   * TextView. The shared id does not make the types match.
   */
  @NonNull
  public final Button tvBack;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvSortRefunds;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalWithdrawAmount;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final TextView walletInfoLbl;

  /**
   * The parameter order is the order of the lookups in bind, which must stay in step with the call
   * at its end.
   */
  private FragmentWalletNewBinding(@NonNull CoordinatorLayout rootView, @NonNull View bg,
      @NonNull BottomSheetSortMyrefundsBinding bsSort, @NonNull Button btnTradeIn,
      @NonNull CheckBox checkBoxDisclaimer, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout constraintLayout9, @NonNull TextView lblWalletInfo,
      @NonNull LinearLayout llWithdraw, @NonNull LottieAnimationView loadingWallet,
      @NonNull TabLayout tabLayout, @NonNull Button tvBack, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvSortRefunds, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalWithdrawAmount, @NonNull TextView tvWithdraw,
      @NonNull ViewPager2 viewPager2, @NonNull TextView walletInfoLbl) {
    this.rootView = rootView;
    this.bg = bg;
    this.bsSort = bsSort;
    this.btnTradeIn = btnTradeIn;
    this.checkBoxDisclaimer = checkBoxDisclaimer;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.lblWalletInfo = lblWalletInfo;
    this.llWithdraw = llWithdraw;
    this.loadingWallet = loadingWallet;
    this.tabLayout = tabLayout;
    this.tvBack = tvBack;
    this.tvDisclaimer = tvDisclaimer;
    this.tvSortRefunds = tvSortRefunds;
    this.tvTitle = tvTitle;
    this.tvTotalWithdrawAmount = tvTotalWithdrawAmount;
    this.tvWithdraw = tvWithdraw;
    this.viewPager2 = viewPager2;
    this.walletInfoLbl = walletInfoLbl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for layout params only; attaching happens in the
    // next step when requested.
    View root = inflater.inflate(R.layout.fragment_wallet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids bg, checkBoxDisclaimer, ll_withdraw and loading_wallet also appear in
    // FragmentWalletBinding. Each lookup searches only below the rootView passed in, so the two
    // layouts do not interfere.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bs_sort;
      // Kept as a plain View because it is only handed to the nested binding, not stored.
      View bsSort = ViewBindings.findChildViewById(rootView, id);
      if (bsSort == null) {
        break missingId;
      }
      // The nested bind runs right after this lookup and before btn_trade_in is checked. Anything
      // it throws therefore surfaces ahead of any missing-id report for the later views.
      BottomSheetSortMyrefundsBinding binding_bsSort = BottomSheetSortMyrefundsBinding.bind(bsSort);

      id = R.id.btn_trade_in;
      Button btnTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeIn == null) {
        break missingId;
      }

      id = R.id.checkBoxDisclaimer;
      CheckBox checkBoxDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDisclaimer == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.lblWalletInfo;
      TextView lblWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletInfo == null) {
        break missingId;
      }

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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvSortRefunds;
      TextView tvSortRefunds = ViewBindings.findChildViewById(rootView, id);
      if (tvSortRefunds == null) {
        break missingId;
      }

      // The id is tv_title while the field is tvTitle. Renaming the id in the layout means
      // changing this R.id reference too.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.viewPager2;
      // If the view under this id is not a ViewPager2, the inferred cast throws ClassCastException
      // rather than the missing-view exception.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.wallet_info_lbl;
      TextView walletInfoLbl = ViewBindings.findChildViewById(rootView, id);
      if (walletInfoLbl == null) {
        break missingId;
      }

      // binding_bsSort is passed where the bsSort field expects a binding; many arguments share
      // the TextView type, so a misordered argument would still compile.
      return new FragmentWalletNewBinding((CoordinatorLayout) rootView, bg, binding_bsSort, btnTradeIn,
          checkBoxDisclaimer, constraintLayout8, constraintLayout9, lblWalletInfo, llWithdraw,
          loadingWallet, tabLayout, tvBack, tvDisclaimer, tvSortRefunds, tvTitle,
          tvTotalWithdrawAmount, tvWithdraw, viewPager2, walletInfoLbl);
    }
    // The name comes from whichever lookup broke out last, for example the resource name of
    // R.id.tabLayout if that was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
