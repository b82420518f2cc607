/*
 * Holds typed references to the views of the cart screen layout, so callers use fields instead of
 * repeated ID lookups. A caller either calls inflate, which builds the layout and hands the new
 * root to bind, or calls bind directly on a root that already exists. bind looks up each required
 * view by ID in a fixed order and wraps the two included sub-layouts in their own binding objects.
 * It builds the instance only when every view is present; otherwise it throws, naming the first
 * absent ID. All fields are final and set once in the private constructor, so an instance always
 * reflects the view tree it was bound to.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the view it is given to
   * CoordinatorLayout, so the layout root must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout bottom;

  /**
   * A binding object for an included sub-layout rather than a plain view. Its own fields give
   * access to the views inside that block, and a nested bind call creates it while this binding is
   * being built.
   */
  @NonNull
  public final BottomSheetConfigurableOptionsBinding bsConfig;

  @NonNull
  public final TextView btnApplyEds;

  @NonNull
  public final TextView btnApplyPromo;

  @NonNull
  public final TextView btnCheckout;

  @NonNull
  public final Button btnStartShopping;

  /**
   * Also a nested binding, wrapping the included shimmer block found under the cart_shimmer ID.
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
   * Declared as the AppCompat text view subclass, so the view under the errorPromo ID must be of
   * that type. Otherwise the typed assignment in bind fails with a cast error.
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
  public final LottieAnimationView loadingCart;

  @NonNull
  public final RecyclerView lstCart;

  @NonNull
  public final RecyclerView lstRecommendedProducts;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final View rectangle2;

  @NonNull
  public final ConstraintLayout rlEmpDiscount;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so this field and rootView refer
   * to the same object.
   */
  @NonNull
  public final CoordinatorLayout rootLayoutCartFragment;

  @NonNull
  public final RecyclerView rvInvoice;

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
  public final TextView txtTotal;

  /**
   * Private so that instances come only from bind, which passes only views it has already found.
   * The constructor just stores references and does no lookup of its own.
   */
  private FragmentCartBinding(@NonNull CoordinatorLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout bottom, @NonNull BottomSheetConfigurableOptionsBinding bsConfig,
      @NonNull TextView btnApplyEds, @NonNull TextView btnApplyPromo, @NonNull TextView btnCheckout,
      @NonNull Button btnStartShopping, @NonNull CartShimmerLayoutBinding cartShimmer,
      @NonNull ConstraintLayout clShimmer, @NonNull ConstraintLayout consCartLst,
      @NonNull ConstraintLayout consEmptyCart, @NonNull ConstraintLayout consToolbar,
      @NonNull AppCompatTextView errorPromo, @NonNull TextView etEds, @NonNull EditText etPromoCode,
      @NonNull ImageView imgCart, @NonNull TextView lblCartEmptyDescription,
      @NonNull TextView lblCodFee, @NonNull TextView lblDiscountValue,
      @NonNull TextView lblOrderValue, @NonNull TextView lblRecommendedTitle,
      @NonNull TextView lblShippingAmnt, @NonNull TextView lblTaxValue,
      @NonNull TextView lblTotalCart, @NonNull ConstraintLayout llPromoCode,
      @NonNull ConstraintLayout llTotal, @NonNull LottieAnimationView loadingCart,
      @NonNull RecyclerView lstCart, @NonNull RecyclerView lstRecommendedProducts,
      @NonNull NestedScrollView nestedScrollView2, @NonNull View rectangle2,
      @NonNull ConstraintLayout rlEmpDiscount, @NonNull CoordinatorLayout rootLayoutCartFragment,
      @NonNull RecyclerView rvInvoice, @NonNull TextView title,
      @NonNull TextView titleProductsCount, @NonNull Toolbar toolbar, @NonNull TextView tvCartMsg,
      @NonNull TextView tvCodFee, @NonNull TextView tvDiscountValue, @NonNull TextView tvOrderValue,
      @NonNull TextView tvShipping, @NonNull TextView tvSummary, @NonNull TextView tvTaxValue,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottom = bottom;
    this.bsConfig = bsConfig;
    this.btnApplyEds = btnApplyEds;
    this.btnApplyPromo = btnApplyPromo;
    this.btnCheckout = btnCheckout;
    this.btnStartShopping = btnStartShopping;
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
    this.lblDiscountValue = lblDiscountValue;
    this.lblOrderValue = lblOrderValue;
    this.lblRecommendedTitle = lblRecommendedTitle;
    this.lblShippingAmnt = lblShippingAmnt;
    this.lblTaxValue = lblTaxValue;
    this.lblTotalCart = lblTotalCart;
    this.llPromoCode = llPromoCode;
    this.llTotal = llTotal;
    this.loadingCart = loadingCart;
    this.lstCart = lstCart;
    this.lstRecommendedProducts = lstRecommendedProducts;
    this.nestedScrollView2 = nestedScrollView2;
    this.rectangle2 = rectangle2;
    this.rlEmpDiscount = rlEmpDiscount;
    this.rootLayoutCartFragment = rootLayoutCartFragment;
    this.rvInvoice = rvInvoice;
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
    this.txtTotal = txtTotal;
  }

  /**
   * Returns the same root view that bind received, typed as the layout's root class.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The returned root is not attached to any view hierarchy, so
   * the caller must add it somewhere.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. This way the call
    // returns the layout's own root rather than the parent, so bind receives the right view. A
    // non-null parent still supplies fitting layout parameters.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // Attaching is done here by hand after inflation. parent must be non-null whenever
    // attachToParent is true, because it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so inflate either returns a complete binding or fails.
    // When attachToParent is true, the root has already been added to parent by this point.
    return bind(root);
  }

  /**
   * Fails fast on the first required view that cannot be found, so a partly built binding is never
   * returned. Each lookup result goes into a local typed like the field it will fill. A view of
   * the wrong class under an ID therefore fails at that step with a cast error, not later.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported by its ID.
    int id;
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
      // The nested binding is built right after its container is found and before the next lookup.
      // Its own bind can throw for a view missing inside the included layout, and that error
      // surfaces before any later ID here is checked.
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
      TextView btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btnStartShopping;
      Button btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.cart_shimmer;
      View cartShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cartShimmer == null) {
        break missingId;
      }
      // Same pattern as bsConfig: the shimmer block's own binding checks its views before
      // cl_shimmer is looked up.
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

      id = R.id.loading_cart;
      LottieAnimationView loadingCart = ViewBindings.findChildViewById(rootView, id);
      if (loadingCart == null) {
        break missingId;
      }

      id = R.id.lstCart;
      RecyclerView lstCart = ViewBindings.findChildViewById(rootView, id);
      if (lstCart == null) {
        break missingId;
      }

      id = R.id.lstRecommendedProducts;
      RecyclerView lstRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (lstRecommendedProducts == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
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

      // No lookup here; the root itself fills this field. The cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      CoordinatorLayout rootLayoutCartFragment = (CoordinatorLayout) rootView;

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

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

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The argument order must match the
      // constructor's parameter order exactly. Many parameters share the TextView type, so a swap
      // would still compile but wire views to the wrong fields.
      return new FragmentCartBinding((CoordinatorLayout) rootView, bg, bottom, bindingBsConfig,
          btnApplyEds, btnApplyPromo, btnCheckout, btnStartShopping, bindingCartShimmer, clShimmer,
          consCartLst, consEmptyCart, consToolbar, errorPromo, etEds, etPromoCode, imgCart,
          lblCartEmptyDescription, lblCodFee, lblDiscountValue, lblOrderValue, lblRecommendedTitle,
          lblShippingAmnt, lblTaxValue, lblTotalCart, llPromoCode, llTotal, loadingCart, lstCart,
          lstRecommendedProducts, nestedScrollView2, rectangle2, rlEmpDiscount,
          rootLayoutCartFragment, rvInvoice, title, titleProductsCount, toolbar, tvCartMsg, tvCodFee,
          tvDiscountValue, tvOrderValue, tvShipping, tvSummary, tvTaxValue, txtTotal);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name of the first
    // absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
