/*
 * Holds typed references to the views of the activity_refund_details layout so callers reach them
 * as fields instead of through repeated findViewById calls. The inflate overloads turn the layout
 * into a view tree and hand its root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * resource. The child under R.id.container is wrapped in its own ContentMainBinding, so its
 * children are reached through that nested binding. All fields are final and set once in the
 * private constructor, so an instance reflects the tree as it was when bind ran.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

/**
 * Implementing ViewBinding obliges the class to expose getRoot. Instances are built only by bind,
 * directly or through either inflate overload, because the constructor is private.
 */
public final class ActivityRefundDetailsBinding implements ViewBinding {
  /**
   * Private because it is reached only through getRoot. bind casts the view it was given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPrintOrderInvoice;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final ConstraintLayout cancelContainer;

  @NonNull
  public final ConstraintLayout consPaymentLayout;

  @NonNull
  public final ConstraintLayout consWaitingPayment;

  /**
   * Typed as a nested binding rather than a View: bind finds the child under R.id.container and
   * passes it to ContentMainBinding.bind, so views inside that child are reached as
   * container.<field>.
   */
  @NonNull
  public final ContentMainBinding container;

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
  public final TextView lblReturnNumber;

  @NonNull
  public final TextView lblWaitingAmount;

  @NonNull
  public final TextView lblWaitingAmountCurrencyCode;

  @NonNull
  public final TextView lbldeliveryTime;

  /**
   * Declared as plain View because bind looks this id up with a View target type, so only View
   * members are available on it without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * A LottieAnimationView from the Lottie library, so its animation calls come from that class
   * rather than from a standard Android widget.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView lstPaymentMode;

  @NonNull
  public final TextView name;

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
  public final RecyclerView physicalProductList;

  @NonNull
  public final TextView physicalProductTitle;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView shippingAddressLabel;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView3;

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
  public final TextView txtReturnNumber;

  @NonNull
  public final TextView txtShippingAddress;

  @NonNull
  public final TextView txtWaitingAmount;

  /**
   * Private, so every instance comes from bind after all of its lookups have succeeded, which is
   * why each field can be marked NonNull. The parameter order must match the argument order in the
   * bind call. Many parameters share the TextView type, so swapping two of them would still
   * compile but would wire the wrong view to a field.
   */
  private ActivityRefundDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPrintOrderInvoice, @NonNull Button btnReturn,
      @NonNull ConstraintLayout cancelContainer, @NonNull ConstraintLayout consPaymentLayout,
      @NonNull ConstraintLayout consWaitingPayment, @NonNull ContentMainBinding container,
      @NonNull RecyclerView digitalProductList, @NonNull TextView digitalProductTitle,
      @NonNull TextView lblCustomerCityName, @NonNull TextView lblCustomerName,
      @NonNull TextView lblCustomerPostalCodeNo, @NonNull TextView lblCustomerStreetName,
      @NonNull TextView lblCustomerTelephone, @NonNull TextView lblOrderAmount,
      @NonNull TextView lblOrderNumber, @NonNull TextView lblPlacedOn,
      @NonNull TextView lblReturnNumber, @NonNull TextView lblWaitingAmount,
      @NonNull TextView lblWaitingAmountCurrencyCode, @NonNull TextView lbldeliveryTime,
      @NonNull View line2, @NonNull View line3, @NonNull LottieAnimationView loading,
      @NonNull RecyclerView lstPaymentMode, @NonNull TextView name,
      @NonNull ConstraintLayout orderInfoMainContainer,
      @NonNull RecyclerView orderPaymentInfoList, @NonNull TextView orderShippingAddress,
      @NonNull TextView orderStatusTitle, @NonNull TextView paidAmount,
      @NonNull TextView paidAmountValue, @NonNull TextView paymentLabel,
      @NonNull TextView paymentValue, @NonNull RecyclerView physicalProductList,
      @NonNull TextView physicalProductTitle, @NonNull NestedScrollView scrollview,
      @NonNull TextView shippingAddressLabel, @NonNull RecyclerView statusList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView3,
      @NonNull Toolbar toolbar, @NonNull TextView txtOrderAmount,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtPaymentMode,
      @NonNull TextView txtPlacedOn, @NonNull TextView txtReturnNumber,
      @NonNull TextView txtShippingAddress, @NonNull TextView txtWaitingAmount) {
    // Plain reference assignments; the constructor neither reads nor changes any view state.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPrintOrderInvoice = btnPrintOrderInvoice;
    this.btnReturn = btnReturn;
    this.cancelContainer = cancelContainer;
    this.consPaymentLayout = consPaymentLayout;
    this.consWaitingPayment = consWaitingPayment;
    this.container = container;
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
    this.lblReturnNumber = lblReturnNumber;
    this.lblWaitingAmount = lblWaitingAmount;
    this.lblWaitingAmountCurrencyCode = lblWaitingAmountCurrencyCode;
    this.lbldeliveryTime = lbldeliveryTime;
    this.line2 = line2;
    this.line3 = line3;
    this.loading = loading;
    this.lstPaymentMode = lstPaymentMode;
    this.name = name;
    this.orderInfoMainContainer = orderInfoMainContainer;
    this.orderPaymentInfoList = orderPaymentInfoList;
    this.orderShippingAddress = orderShippingAddress;
    this.orderStatusTitle = orderStatusTitle;
    this.paidAmount = paidAmount;
    this.paidAmountValue = paidAmountValue;
    this.paymentLabel = paymentLabel;
    this.paymentValue = paymentValue;
    this.physicalProductList = physicalProductList;
    this.physicalProductTitle = physicalProductTitle;
    this.scrollview = scrollview;
    this.shippingAddressLabel = shippingAddressLabel;
    this.statusList = statusList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.txtOrderAmount = txtOrderAmount;
    this.txtOrderNumber = txtOrderNumber;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPlacedOn = txtPlacedOn;
    this.txtReturnNumber = txtReturnNumber;
    this.txtShippingAddress = txtShippingAddress;
    this.txtWaitingAmount = txtWaitingAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With true,
    // LayoutInflater.inflate returns the parent rather than the layout's root, and bind needs the
    // root itself.
    View root = inflater.inflate(R.layout.activity_refund_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so attaching or not does not change which views are
    // found.
    return bind(root);
  }

  @NonNull
  public static ActivityRefundDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and assigned before each lookup. After a break it
    // therefore still holds the id whose lookup failed, and the code after the block uses it to
    // build the error.
    int id;
    // A labelled block used as a single exit for failures: any break skips the return and lands on
    // the throw below. The label shares its name with the String declared later, which Java allows
    // because labels and local variables are in separate namespaces.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById is generic with an unchecked cast. If the view under this id is not a
      // Button, the failure appears here as a ClassCastException rather than as the missing-view
      // error.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPrintOrderInvoice;
      Button btnPrintOrderInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintOrderInvoice == null) {
        break missingId;
      }

      // The layout id btn_return becomes the camel-case field btnReturn, so searching the layout
      // for the field name will not find the id. The same mapping applies to every snake-case id
      // below.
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

      id = R.id.container;
      // Looked up as a plain View because it is bound through its own binding class on the next
      // line, not used as a widget here.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Any exception thrown inside ContentMainBinding.bind propagates from this call without
      // passing through this block's break, so id is not updated for views inside that nested
      // tree.
      ContentMainBinding binding_container = ContentMainBinding.bind(container);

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

      id = R.id.lblReturnNumber;
      TextView lblReturnNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblReturnNumber == null) {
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

      // The lookups run in the order listed, and the first null wins. For example, if both
      // btn_return and loading are absent, the loop breaks at btn_return and the error names only
      // that id; loading is never checked.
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

      id = R.id.physical_product_list;
      RecyclerView physicalProductList = ViewBindings.findChildViewById(rootView, id);
      if (physicalProductList == null) {
        break missingId;
      }

      id = R.id.physical_product_title;
      TextView physicalProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (physicalProductTitle == null) {
        break missingId;
      }

      // If the layout contains no view with this id, the method ends at the throw. If it contains
      // one of a different class, the assignment fails with a ClassCastException instead.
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      id = R.id.txtReturnNumber;
      TextView txtReturnNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnNumber == null) {
        break missingId;
      }

      id = R.id.txtShippingAddress;
      TextView txtShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAddress == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required id was found.
      id = R.id.txtWaitingAmount;
      TextView txtWaitingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtWaitingAmount == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups have passed.
      // A root of any other class therefore fails with a ClassCastException at this point, not
      // with the missing-view message. Arguments follow the constructor's parameter order one for
      // one, with binding_container standing in for the raw container view.
      return new ActivityRefundDetailsBinding((ConstraintLayout) rootView, btnCancel,
          btnPrintOrderInvoice, btnReturn, cancelContainer, consPaymentLayout, consWaitingPayment,
          binding_container, digitalProductList, digitalProductTitle, lblCustomerCityName,
          lblCustomerName, lblCustomerPostalCodeNo, lblCustomerStreetName, lblCustomerTelephone,
          lblOrderAmount, lblOrderNumber, lblPlacedOn, lblReturnNumber, lblWaitingAmount,
          lblWaitingAmountCurrencyCode, lbldeliveryTime, line2, line3, loading, lstPaymentMode,
          name, orderInfoMainContainer, orderPaymentInfoList, orderShippingAddress,
          orderStatusTitle, paidAmount, paidAmountValue, paymentLabel, paymentValue,
          physicalProductList, physicalProductTitle, scrollview, shippingAddressLabel, statusList,
          swipeRefreshLayout, textView3, toolbar, txtOrderAmount, txtOrderNumber, txtPaymentMode,
          txtPlacedOn, txtReturnNumber, txtShippingAddress, txtWaitingAmount);
    }
    // Reached only through a break, and id still holds the id that failed. getResourceName returns
    // the full "package:type/entry" form, for example "com.solsato.mystore:id/btnCancel".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so callers see no binding at all. If id itself is not a
    // valid resource, getResourceName throws Resources.NotFoundException before this line runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
