/*
 * Holds typed references to the views of the checkout layout, so callers can reach them without
 * their own findViewById calls. Callers get an instance from one of the inflate overloads, which
 * build the tree from R.layout.activity_checkout_new_designs and pass it to bind, or they call
 * bind directly on a tree they already have. bind looks up each required id in a fixed order and
 * wraps the two included sub-layouts in their own binding classes. It then either builds the
 * object in one constructor call or throws, naming the first id it could not find. After
 * construction every reference is final, so one instance is a fixed snapshot of one view tree.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

/**
 * Implements ViewBinding so that code which only knows the interface can still get the root
 * through getRoot. Instances come only from bind or the inflate overloads, because the constructor
 * is private.
 */
public final class ActivityCheckoutNewDesignsBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind passes the same object again as rootLayoutCartFragment, so
   * both references always point at one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout bottom;

  /**
   * Not a plain view but a nested binding, built by BottomSheetConfigurableOptionsBinding.bind
   * over the view found at R.id.bsConfig.
   */
  @NonNull
  public final BottomSheetConfigurableOptionsBinding bsConfig;

  @NonNull
  public final TextView btnApplyEds;

  @NonNull
  public final TextView btnApplyPromo;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final Button btnDisApply;

  @NonNull
  public final Button btnStartShopping;

  @NonNull
  public final RecyclerView cartProductsRecyclerView;

  /**
   * A nested binding as well, built by CartShimmerLayoutBinding.bind over the view found at
   * R.id.cart_shimmer.
   */
  @NonNull
  public final CartShimmerLayoutBinding cartShimmer;

  @NonNull
  public final ConstraintLayout clShimmer;

  @NonNull
  public final ConstraintLayout consCartLst;

  @NonNull
  public final ConstraintLayout consEmptyCart;

  @NonNull
  public final ConstraintLayout consToolbar;

  /**
   * Typed as AppCompatTextView rather than TextView, so bind requires the view under
   * R.id.errorPromo to be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView errorPromo;

  @NonNull
  public final TextView etEds;

  @NonNull
  public final EditText etPromoCode;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final TextView lblCartEmptyDescription;

  @NonNull
  public final TextView lblCodFee;

  @NonNull
  public final TextView lblDiscount;

  @NonNull
  public final TextView lblDiscountValue;

  @NonNull
  public final TextView lblOrderValue;

  @NonNull
  public final TextView lblRecommendedTitle;

  @NonNull
  public final TextView lblShippingAmnt;

  @NonNull
  public final TextView lblTaxValue;

  @NonNull
  public final TextView lblTotalCart;

  @NonNull
  public final ConstraintLayout llPromoCode;

  @NonNull
  public final ConstraintLayout llTotal;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView lstRecommendedProducts;

  @NonNull
  public final View rectangle2;

  @NonNull
  public final ConstraintLayout rlEmpDiscount;

  /**
   * The same object as rootView, cast to CoordinatorLayout; bind explains why it is not looked up
   * by id.
   */
  @NonNull
  public final CoordinatorLayout rootLayoutCartFragment;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleProductsCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCartMsg;

  @NonNull
  public final TextView tvCodFee;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTaxValue;

  @NonNull
  public final EditText txtDiscountValue;

  @NonNull
  public final TextView txtTotal;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   * The argument order must match the single call in bind exactly. Many neighbouring parameters
   * share a type, such as the long run of TextViews, so a swap would still compile and silently
   * wire the wrong views.
   */
  private ActivityCheckoutNewDesignsBinding(@NonNull CoordinatorLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout bottom, @NonNull BottomSheetConfigurableOptionsBinding bsConfig,
      @NonNull TextView btnApplyEds, @NonNull TextView btnApplyPromo, @NonNull Button btnCheckout,
      @NonNull Button btnDisApply, @NonNull Button btnStartShopping,
      @NonNull RecyclerView cartProductsRecyclerView, @NonNull CartShimmerLayoutBinding cartShimmer,
      @NonNull ConstraintLayout clShimmer, @NonNull ConstraintLayout consCartLst,
      @NonNull ConstraintLayout consEmptyCart, @NonNull ConstraintLayout consToolbar,
      @NonNull AppCompatTextView errorPromo, @NonNull TextView etEds, @NonNull EditText etPromoCode,
      @NonNull ImageView imgCart, @NonNull TextView lblCartEmptyDescription,
      @NonNull TextView lblCodFee, @NonNull TextView lblDiscount, @NonNull TextView lblDiscountValue,
      @NonNull TextView lblOrderValue, @NonNull TextView lblRecommendedTitle,
      @NonNull TextView lblShippingAmnt, @NonNull TextView lblTaxValue, @NonNull TextView lblTotalCart,
      @NonNull ConstraintLayout llPromoCode, @NonNull ConstraintLayout llTotal,
      @NonNull LottieAnimationView loading, @NonNull RecyclerView lstRecommendedProducts,
      @NonNull View rectangle2, @NonNull ConstraintLayout rlEmpDiscount,
      @NonNull CoordinatorLayout rootLayoutCartFragment, @NonNull TextView title,
      @NonNull TextView titleProductsCount, @NonNull Toolbar toolbar, @NonNull TextView tvCartMsg,
      @NonNull TextView tvCodFee, @NonNull TextView tvDiscountValue, @NonNull TextView tvOrderValue,
      @NonNull TextView tvShipping, @NonNull TextView tvSummary, @NonNull TextView tvTaxValue,
      @NonNull EditText txtDiscountValue, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottom = bottom;
    this.bsConfig = bsConfig;
    this.btnApplyEds = btnApplyEds;
    this.btnApplyPromo = btnApplyPromo;
    this.btnCheckout = btnCheckout;
    this.btnDisApply = btnDisApply;
    this.btnStartShopping = btnStartShopping;
    this.cartProductsRecyclerView = cartProductsRecyclerView;
    this.cartShimmer = cartShimmer;
    this.clShimmer = clShimmer;
    this.consCartLst = consCartLst;
    this.consEmptyCart = consEmptyCart;
    this.consToolbar = consToolbar;
    this.errorPromo = errorPromo;
    this.etEds = etEds;
    this.etPromoCode = etPromoCode;
    this.imgCart = imgCart;
    this.lblCartEmptyDescription = lblCartEmptyDescription;
    this.lblCodFee = lblCodFee;
    this.lblDiscount = lblDiscount;
    this.lblDiscountValue = lblDiscountValue;
    this.lblOrderValue = lblOrderValue;
    this.lblRecommendedTitle = lblRecommendedTitle;
    this.lblShippingAmnt = lblShippingAmnt;
    this.lblTaxValue = lblTaxValue;
    this.lblTotalCart = lblTotalCart;
    this.llPromoCode = llPromoCode;
    this.llTotal = llTotal;
    this.loading = loading;
    this.lstRecommendedProducts = lstRecommendedProducts;
    this.rectangle2 = rectangle2;
    this.rlEmpDiscount = rlEmpDiscount;
    this.rootLayoutCartFragment = rootLayoutCartFragment;
    this.title = title;
    this.titleProductsCount = titleProductsCount;
    this.toolbar = toolbar;
    this.tvCartMsg = tvCartMsg;
    this.tvCodFee = tvCodFee;
    this.tvDiscountValue = tvDiscountValue;
    this.tvOrderValue = tvOrderValue;
    this.tvShipping = tvShipping;
    this.tvSummary = tvSummary;
    this.tvTaxValue = tvTaxValue;
    this.txtDiscountValue = txtDiscountValue;
    this.txtTotal = txtTotal;
  }

  /**
   * The covariant return type gives callers the CoordinatorLayout directly, without a cast from
   * the View that the interface declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: nothing is attached, and the inflater has no parent from which to
   * build layout params for the root. The caller must add binding.getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static ActivityCheckoutNewDesignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the code calls
   * parent.addView on it directly. With attachToParent false, a null parent is accepted.
   */
  @NonNull
  public static ActivityCheckoutNewDesignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // always deferred here. If LayoutInflater attached the view itself, it would return the parent
    // instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_checkout_new_designs, parent, false);
    // The view is added before bind runs. So if a lookup then fails, the exception leaves the new
    // view already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only one from the inflate overloads.
   * Precondition: rootView must be a CoordinatorLayout and must hold every id below with a view of
   * the declared type. findChildViewById infers its return type from the variable it is assigned
   * to, so a view of the wrong type surfaces as a ClassCastException at that assignment, not as
   * the missing-view error.
   */
  @NonNull
  public static ActivityCheckoutNewDesignsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that failed. For example, if bg and bottom are found but bsConfig is not,
    // id is R.id.bsConfig and none of the later lookups run.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bsConfig;
      View bsConfig = ViewBindings.findChildViewById(rootView, id);
      if (bsConfig == null) {
        break missingId;
      }
      // Anything thrown by the nested bind passes straight out of this method, bypassing the
      // missingId break and the message built below it.
      BottomSheetConfigurableOptionsBinding bindingBsConfig = BottomSheetConfigurableOptionsBinding.bind(bsConfig);

      id = R.id.btn_apply_eds;
      TextView btnApplyEds = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyEds == null) {
        break missingId;
      }

      id = R.id.btnApplyPromo;
      TextView btnApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPromo == null) {
        break missingId;
      }

      id = R.id.btnCheckout;
      Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btnDisApply;
      Button btnDisApply = ViewBindings.findChildViewById(rootView, id);
      if (btnDisApply == null) {
        break missingId;
      }

      id = R.id.btnStartShopping;
      Button btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.cartProductsRecyclerView;
      RecyclerView cartProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.cart_shimmer;
      View cartShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cartShimmer == null) {
        break missingId;
      }
      // Same pattern as bsConfig: only the container view is null-checked here, and the included
      // layout is resolved by CartShimmerLayoutBinding.bind.
      CartShimmerLayoutBinding bindingCartShimmer = CartShimmerLayoutBinding.bind(cartShimmer);

      id = R.id.cl_shimmer;
      ConstraintLayout clShimmer = ViewBindings.findChildViewById(rootView, id);
      if (clShimmer == null) {
        break missingId;
      }

      id = R.id.consCartLst;
      ConstraintLayout consCartLst = ViewBindings.findChildViewById(rootView, id);
      if (consCartLst == null) {
        break missingId;
      }

      id = R.id.consEmptyCart;
      ConstraintLayout consEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (consEmptyCart == null) {
        break missingId;
      }

      id = R.id.consToolbar;
      ConstraintLayout consToolbar = ViewBindings.findChildViewById(rootView, id);
      if (consToolbar == null) {
        break missingId;
      }

      id = R.id.errorPromo;
      AppCompatTextView errorPromo = ViewBindings.findChildViewById(rootView, id);
      if (errorPromo == null) {
        break missingId;
      }

      id = R.id.et_eds;
      TextView etEds = ViewBindings.findChildViewById(rootView, id);
      if (etEds == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.imgCart;
      ImageView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.lblCartEmptyDescription;
      TextView lblCartEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblCartEmptyDescription == null) {
        break missingId;
      }

      id = R.id.lblCodFee;
      TextView lblCodFee = ViewBindings.findChildViewById(rootView, id);
      if (lblCodFee == null) {
        break missingId;
      }

      id = R.id.lblDiscount;
      TextView lblDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscount == null) {
        break missingId;
      }

      id = R.id.lblDiscountValue;
      TextView lblDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscountValue == null) {
        break missingId;
      }

      id = R.id.lblOrderValue;
      TextView lblOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderValue == null) {
        break missingId;
      }

      id = R.id.lblRecommendedTitle;
      TextView lblRecommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblRecommendedTitle == null) {
        break missingId;
      }

      id = R.id.lblShippingAmnt;
      TextView lblShippingAmnt = ViewBindings.findChildViewById(rootView, id);
      if (lblShippingAmnt == null) {
        break missingId;
      }

      id = R.id.lblTaxValue;
      TextView lblTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (lblTaxValue == null) {
        break missingId;
      }

      id = R.id.lblTotalCart;
      TextView lblTotalCart = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalCart == null) {
        break missingId;
      }

      id = R.id.llPromoCode;
      ConstraintLayout llPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.ll_total;
      ConstraintLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lstRecommendedProducts;
      RecyclerView lstRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (lstRecommendedProducts == null) {
        break missingId;
      }

      id = R.id.rectangle_2;
      View rectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle2 == null) {
        break missingId;
      }

      id = R.id.rlEmpDiscount;
      ConstraintLayout rlEmpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpDiscount == null) {
        break missingId;
      }

      // findChildViewById searches only the views below rootView, so the root is taken directly
      // and cast. A root of any other type fails here with ClassCastException rather than reaching
      // the missing-view error.
      CoordinatorLayout rootLayoutCartFragment = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_products_count;
      TextView titleProductsCount = ViewBindings.findChildViewById(rootView, id);
      if (titleProductsCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCartMsg;
      TextView tvCartMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCartMsg == null) {
        break missingId;
      }

      id = R.id.tvCodFee;
      TextView tvCodFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCodFee == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvShipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTaxValue;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      id = R.id.txtDiscountValue;
      EditText txtDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountValue == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all 45 lookups above have succeeded. rootView is passed twice, once as
      // the root and once as rootLayoutCartFragment. For the two included layouts, the nested
      // bindings are passed in place of their container views.
      return new ActivityCheckoutNewDesignsBinding((CoordinatorLayout) rootView, bg, bottom,
          bindingBsConfig, btnApplyEds, btnApplyPromo, btnCheckout, btnDisApply, btnStartShopping,
          cartProductsRecyclerView, bindingCartShimmer, clShimmer, consCartLst, consEmptyCart,
          consToolbar, errorPromo, etEds, etPromoCode, imgCart, lblCartEmptyDescription, lblCodFee,
          lblDiscount, lblDiscountValue, lblOrderValue, lblRecommendedTitle, lblShippingAmnt,
          lblTaxValue, lblTotalCart, llPromoCode, llTotal, loading, lstRecommendedProducts,
          rectangle2, rlEmpDiscount, rootLayoutCartFragment, title, titleProductsCount, toolbar,
          tvCartMsg, tvCodFee, tvDiscountValue, tvOrderValue, tvShipping, tvSummary, tvTaxValue,
          txtDiscountValue, txtTotal);
    }
    // Reached only through a break. getResourceName gives the full "package:type/entry" form; for
    // a missing R.id.bg the message ends with "com.solsato.mystore:id/bg".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so that is the type a caller has to
    // catch. getResourceName would itself throw Resources.NotFoundException if id had no entry in
    // rootView's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
