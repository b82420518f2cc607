/*
 * Wraps the order-details screen's view tree in one object whose public fields reference its
 * buttons, text views, lists, containers, the loading animation and two nested bottom-sheet
 * bindings. Use one of the `inflate` methods to build the tree from
 * `R.layout.activity_order_details`, or pass an existing tree to `bind`. `bind` looks up each
 * required id below the root, one after another, and builds the object only when every view is
 * present. If any lookup fails, nothing is returned and a `NullPointerException` names the missing
 * resource. After construction the fields never change, so all callers share the same view
 * references.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

/**
 * Holds one final reference per required view in the layout, plus the root. A view that is not
 * found stops construction, so a caller never sees a null field.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot()`. The `CoordinatorLayout` type is not checked
   * when the view arrives; it comes from the cast in `bind`.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included layout with id `bs_cancel`, built by
   * `LayoutOrderCancelListBinding.bind`. Its child views are reached through this object, not
   * through fields on this class.
   */
  @NonNull
  public final LayoutOrderCancelListBinding bsCancel;

  /**
   * Binding for the included layout with id `bs_rating`, built the same way through
   * `BottomSheetRatingBinding.bind`.
   */
  @NonNull
  public final BottomSheetRatingBinding bsRating;

  /**
   * Each `Button` field holds the view found under the matching id in the layout, for example
   * `btnCancel` for `R.id.btnCancel`.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPrintOrderInvoice;

  @NonNull
  public final Button btnReturn;

  /**
   * The `ConstraintLayout` fields hold the containers found under the ids `cancel_container`,
   * `consPaymentLayout` and `consWaitingPayment`.
   */
  @NonNull
  public final ConstraintLayout cancelContainer;

  @NonNull
  public final ConstraintLayout consPaymentLayout;

  @NonNull
  public final ConstraintLayout consWaitingPayment;

  /**
   * The `RecyclerView` fields are plain references. No adapter or layout manager is set on them
   * here, so the caller must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView digitalProductList;

  @NonNull
  public final TextView digitalProductTitle;

  @NonNull
  public final TextView lblCustomerCityName;

  @NonNull
  public final TextView lblCustomerName;

  @NonNull
  public final TextView lblCustomerPostalCodeNo;

  @NonNull
  public final TextView lblCustomerStreetName;

  @NonNull
  public final TextView lblCustomerTelephone;

  @NonNull
  public final TextView lblOrderAmount;

  @NonNull
  public final TextView lblOrderNumber;

  @NonNull
  public final TextView lblPlacedOn;

  @NonNull
  public final TextView lblWaitingAmount;

  @NonNull
  public final TextView lblWaitingAmountCurrencyCode;

  @NonNull
  public final TextView lbldeliveryTime;

  /**
   * `line2` and `line3` are typed as plain `View`, so `bind` accepts any view class under those
   * ids.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Lottie animation view found under `R.id.loading`. Nothing here starts or stops the animation.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView lstPaymentMode;

  @NonNull
  public final TextView name;

  @NonNull
  public final View orderBg;

  @NonNull
  public final ConstraintLayout orderInfoMainContainer;

  @NonNull
  public final RecyclerView orderPaymentInfoList;

  @NonNull
  public final TextView orderShippingAddress;

  @NonNull
  public final TextView orderStatusTitle;

  @NonNull
  public final TextView paidAmount;

  @NonNull
  public final TextView paidAmountValue;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final TextView paymentValue;

  @NonNull
  public final TextView physicalProductTitle;

  @NonNull
  public final RecyclerView pyhsicalProductList;

  /**
   * The `NestedScrollView`, `SwipeRefreshLayout` and `Toolbar` references are stored as found. No
   * listeners or refresh callbacks are registered on them.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView shippingAddressLabel;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtOrderAmount;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtPaymentMode;

  @NonNull
  public final TextView txtPlacedOn;

  @NonNull
  public final TextView txtShippingAddress;

  @NonNull
  public final TextView txtWaitingAmount;

  /**
   * Private, so `bind` is the only way to create an instance. The arguments are stored without any
   * null or type checks, because `bind` has already rejected missing views.
   */
  private ActivityOrderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutOrderCancelListBinding bsCancel, @NonNull BottomSheetRatingBinding bsRating,
      @NonNull Button btnCancel, @NonNull Button btnPrintOrderInvoice, @NonNull Button btnReturn,
      @NonNull ConstraintLayout cancelContainer, @NonNull ConstraintLayout consPaymentLayout,
      @NonNull ConstraintLayout consWaitingPayment, @NonNull RecyclerView digitalProductList,
      @NonNull TextView digitalProductTitle, @NonNull TextView lblCustomerCityName,
      @NonNull TextView lblCustomerName, @NonNull TextView lblCustomerPostalCodeNo,
      @NonNull TextView lblCustomerStreetName, @NonNull TextView lblCustomerTelephone,
      @NonNull TextView lblOrderAmount, @NonNull TextView lblOrderNumber,
      @NonNull TextView lblPlacedOn, @NonNull TextView lblWaitingAmount,
      @NonNull TextView lblWaitingAmountCurrencyCode, @NonNull TextView lbldeliveryTime,
      @NonNull View line2, @NonNull View line3, @NonNull LottieAnimationView loading,
      @NonNull RecyclerView lstPaymentMode, @NonNull TextView name, @NonNull View orderBg,
      @NonNull ConstraintLayout orderInfoMainContainer,
      @NonNull RecyclerView orderPaymentInfoList, @NonNull TextView orderShippingAddress,
      @NonNull TextView orderStatusTitle, @NonNull TextView paidAmount,
      @NonNull TextView paidAmountValue, @NonNull TextView paymentLabel,
      @NonNull TextView paymentValue, @NonNull TextView physicalProductTitle,
      @NonNull RecyclerView pyhsicalProductList, @NonNull NestedScrollView scrollview,
      @NonNull TextView shippingAddressLabel, @NonNull RecyclerView statusList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView txtOrderAmount, @NonNull TextView txtOrderNumber,
      @NonNull TextView txtPaymentMode, @NonNull TextView txtPlacedOn,
      @NonNull TextView txtShippingAddress, @NonNull TextView txtWaitingAmount) {
    // Plain field assignments. The order only needs to match the parameter list, not the layout.
    this.rootView = rootView;
    this.bsCancel = bsCancel;
    this.bsRating = bsRating;
    this.btnCancel = btnCancel;
    this.btnPrintOrderInvoice = btnPrintOrderInvoice;
    this.btnReturn = btnReturn;
    this.cancelContainer = cancelContainer;
    this.consPaymentLayout = consPaymentLayout;
    this.consWaitingPayment = consWaitingPayment;
    this.digitalProductList = digitalProductList;
    this.digitalProductTitle = digitalProductTitle;
    this.lblCustomerCityName = lblCustomerCityName;
    this.lblCustomerName = lblCustomerName;
    this.lblCustomerPostalCodeNo = lblCustomerPostalCodeNo;
    this.lblCustomerStreetName = lblCustomerStreetName;
    this.lblCustomerTelephone = lblCustomerTelephone;
    this.lblOrderAmount = lblOrderAmount;
    this.lblOrderNumber = lblOrderNumber;
    this.lblPlacedOn = lblPlacedOn;
    this.lblWaitingAmount = lblWaitingAmount;
    this.lblWaitingAmountCurrencyCode = lblWaitingAmountCurrencyCode;
    this.lbldeliveryTime = lbldeliveryTime;
    this.line2 = line2;
    this.line3 = line3;
    this.loading = loading;
    this.lstPaymentMode = lstPaymentMode;
    this.name = name;
    this.orderBg = orderBg;
    this.orderInfoMainContainer = orderInfoMainContainer;
    this.orderPaymentInfoList = orderPaymentInfoList;
    this.orderShippingAddress = orderShippingAddress;
    this.orderStatusTitle = orderStatusTitle;
    this.paidAmount = paidAmount;
    this.paidAmountValue = paidAmountValue;
    this.paymentLabel = paymentLabel;
    this.paymentValue = paymentValue;
    this.physicalProductTitle = physicalProductTitle;
    this.pyhsicalProductList = pyhsicalProductList;
    this.scrollview = scrollview;
    this.shippingAddressLabel = shippingAddressLabel;
    this.statusList = statusList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.txtOrderAmount = txtOrderAmount;
    this.txtOrderNumber = txtOrderNumber;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPlacedOn = txtPlacedOn;
    this.txtShippingAddress = txtShippingAddress;
    this.txtWaitingAmount = txtWaitingAmount;
  }

  /**
   * Returns the same root instance that was passed to `bind`, narrowed to `CoordinatorLayout`.
   * Callers typically hand it to `setContentView`.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree by delegating with a null parent and `attachToParent` false. Without
   * a parent, the layout-parameter attributes on the root tag cannot be resolved against one.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `parent` is non-null it is used to generate the root's layout params, even if the root is
   * not attached. Passing `attachToParent` true with a null parent fails at `addView` with a
   * `NullPointerException`.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always calls the inflater with attach set to false. With true, `inflate` would return the
    // parent rather than the new root, so `bind` would search the wrong view. Attachment is done
    // by hand on the next lines instead.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // The root is added only after inflation, so it is already in the parent when `bind` runs. The
    // lookups search the root's own subtree, so attachment does not change what they find.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any `NullPointerException` from a missing id reaches the caller of `inflate` unchanged.
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and stops at the first one that is absent. For
   * example, if `R.id.bs_rating` were missing, `bs_cancel` would be found and bound first, then
   * the break would fire, and the exception would name `bs_rating`. Later ids would not be checked
   * at all.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Leaving this labeled block by `break` skips the `return` at its end and falls through to the
    // exception. That makes a single throw site serve every lookup.
    missingId: {
      // `id` is assigned before each lookup, so after a break it still holds the id that failed.
      // Moving an assignment after its lookup would make the exception report the wrong name.
      id = R.id.bs_cancel;
      // `ViewBindings.findChildViewById` searches the children of `rootView` rather than matching
      // `rootView` itself. It returns null when no view with the id exists.
      View bsCancel = ViewBindings.findChildViewById(rootView, id);
      if (bsCancel == null) {
        break missingId;
      }
      // The nested `bind` runs its own lookups over the included layout. It can throw its own
      // missing-view exception before any of this method's later ids are checked.
      LayoutOrderCancelListBinding bsCancelBinding = LayoutOrderCancelListBinding.bind(bsCancel);

      id = R.id.bs_rating;
      View bsRating = ViewBindings.findChildViewById(rootView, id);
      if (bsRating == null) {
        break missingId;
      }
      // Binding the second included layout happens right after its lookup, in the same way as
      // `bs_cancel`.
      BottomSheetRatingBinding bsRatingBinding = BottomSheetRatingBinding.bind(bsRating);

      id = R.id.btnCancel;
      // The lookup is generic and returns whatever view carries the id. If that view is not a
      // `Button`, the assignment throws `ClassCastException` instead of taking the break.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPrintOrderInvoice;
      Button btnPrintOrderInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintOrderInvoice == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.cancel_container;
      ConstraintLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.consPaymentLayout;
      ConstraintLayout consPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consPaymentLayout == null) {
        break missingId;
      }

      id = R.id.consWaitingPayment;
      ConstraintLayout consWaitingPayment = ViewBindings.findChildViewById(rootView, id);
      if (consWaitingPayment == null) {
        break missingId;
      }

      id = R.id.digital_product_list;
      RecyclerView digitalProductList = ViewBindings.findChildViewById(rootView, id);
      if (digitalProductList == null) {
        break missingId;
      }

      id = R.id.digital_product_title;
      TextView digitalProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (digitalProductTitle == null) {
        break missingId;
      }

      id = R.id.lblCustomerCityName;
      TextView lblCustomerCityName = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerCityName == null) {
        break missingId;
      }

      id = R.id.lblCustomerName;
      TextView lblCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerName == null) {
        break missingId;
      }

      id = R.id.lblCustomerPostalCodeNo;
      TextView lblCustomerPostalCodeNo = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerPostalCodeNo == null) {
        break missingId;
      }

      id = R.id.lblCustomerStreetName;
      TextView lblCustomerStreetName = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerStreetName == null) {
        break missingId;
      }

      id = R.id.lblCustomerTelephone;
      TextView lblCustomerTelephone = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerTelephone == null) {
        break missingId;
      }

      id = R.id.lblOrderAmount;
      TextView lblOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderAmount == null) {
        break missingId;
      }

      id = R.id.lblOrderNumber;
      TextView lblOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderNumber == null) {
        break missingId;
      }

      id = R.id.lblPlacedOn;
      TextView lblPlacedOn = ViewBindings.findChildViewById(rootView, id);
      if (lblPlacedOn == null) {
        break missingId;
      }

      id = R.id.lblWaitingAmount;
      TextView lblWaitingAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblWaitingAmount == null) {
        break missingId;
      }

      id = R.id.lblWaitingAmountCurrencyCode;
      TextView lblWaitingAmountCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (lblWaitingAmountCurrencyCode == null) {
        break missingId;
      }

      id = R.id.lbldeliveryTime;
      TextView lbldeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (lbldeliveryTime == null) {
        break missingId;
      }

      // Declared as `View`, this lookup succeeds for any view type carrying the id. Only absence
      // triggers the break.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // The found view is assigned to `LottieAnimationView`, so a different class under `loading`
      // fails with `ClassCastException`.
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lstPaymentMode;
      RecyclerView lstPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (lstPaymentMode == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_bg;
      View orderBg = ViewBindings.findChildViewById(rootView, id);
      if (orderBg == null) {
        break missingId;
      }

      id = R.id.order_info_main_container;
      ConstraintLayout orderInfoMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoMainContainer == null) {
        break missingId;
      }

      id = R.id.order_payment_info_list;
      RecyclerView orderPaymentInfoList = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentInfoList == null) {
        break missingId;
      }

      id = R.id.order_shipping_address;
      TextView orderShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingAddress == null) {
        break missingId;
      }

      id = R.id.order_status_title;
      TextView orderStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTitle == null) {
        break missingId;
      }

      id = R.id.paid_amount;
      TextView paidAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.paid_amount_value;
      TextView paidAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountValue == null) {
        break missingId;
      }

      id = R.id.payment_label;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.payment_value;
      TextView paymentValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentValue == null) {
        break missingId;
      }

      id = R.id.physical_product_title;
      TextView physicalProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (physicalProductTitle == null) {
        break missingId;
      }

      // The local name and the id match the spelling used in the layout resource. Renaming one
      // without the other would break the lookup.
      id = R.id.pyhsical_product_list;
      RecyclerView pyhsicalProductList = ViewBindings.findChildViewById(rootView, id);
      if (pyhsicalProductList == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shipping_address_label;
      TextView shippingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLabel == null) {
        break missingId;
      }

      id = R.id.status_list;
      RecyclerView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      // Finding the `SwipeRefreshLayout` here does not confirm that it wraps the scroll view. Only
      // the presence of each id is checked.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtOrderAmount;
      TextView txtOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderAmount == null) {
        break missingId;
      }

      id = R.id.txtOrderNumber;
      TextView txtOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txtPaymentMode;
      TextView txtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMode == null) {
        break missingId;
      }

      id = R.id.txtPlacedOn;
      TextView txtPlacedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtPlacedOn == null) {
        break missingId;
      }

      id = R.id.txtShippingAddress;
      TextView txtShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAddress == null) {
        break missingId;
      }

      id = R.id.txtWaitingAmount;
      TextView txtWaitingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtWaitingAmount == null) {
        break missingId;
      }

      // Reached only when all forty-eight lookups succeeded. Casting the root to
      // `CoordinatorLayout` throws `ClassCastException` if the layout's root is of another type,
      // so a missing id is reported before a wrong root type is.
      return new ActivityOrderDetailsBinding((CoordinatorLayout) rootView, bsCancelBinding,
          bsRatingBinding, btnCancel, btnPrintOrderInvoice, btnReturn, cancelContainer,
          consPaymentLayout, consWaitingPayment, digitalProductList, digitalProductTitle,
          lblCustomerCityName, lblCustomerName, lblCustomerPostalCodeNo, lblCustomerStreetName,
          lblCustomerTelephone, lblOrderAmount, lblOrderNumber, lblPlacedOn, lblWaitingAmount,
          lblWaitingAmountCurrencyCode, lbldeliveryTime, line2, line3, loading, lstPaymentMode, name,
          orderBg, orderInfoMainContainer, orderPaymentInfoList, orderShippingAddress,
          orderStatusTitle, paidAmount, paidAmountValue, paymentLabel, paymentValue,
          physicalProductTitle, pyhsicalProductList, scrollview, shippingAddressLabel, statusList,
          swipeRefreshLayout, toolbar, txtOrderAmount, txtOrderNumber, txtPaymentMode, txtPlacedOn,
          txtShippingAddress, txtWaitingAmount);
    }
    // Turns the numeric id into its full resource name so the message is readable. The name has
    // the form package, then `:id/`, then the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a `NullPointerException` carrying the resource name, rather
    // than by returning null. A caller that catches it gets no partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
