/*
 * Gives typed references to the views of the order-tracking layout, so callers skip repeated id
 * lookups. inflate builds the view tree from R.layout.fragment_order_tracking without attaching
 * it, adds it to a parent only on request, and passes the root to bind. bind finds each required
 * child view by id, in the same order as the fields. It either calls the private constructor with
 * all of them or throws, naming the first id it could not find. Construction happens only after
 * every lookup succeeds, so each public field of a returned instance refers to a real view.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class FragmentOrderTrackingBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. Its type is RelativeLayout because
   * bind casts the inflated root to that class, so the layout's top element must be a
   * RelativeLayout or bind fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout cancelContainer;

  @NonNull
  public final ConstraintLayout consPaymentLayout;

  @NonNull
  public final ConstraintLayout consWaitingPayment;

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

  /**
   * Declared as plain View, so any widget carrying the line2 id is accepted without a type check;
   * the same holds for line3.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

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
  public final TextView physicalProductTitle;

  /**
   * The field name matches the layout id pyhsical_product_list letter for letter, and bind looks
   * the view up under that id. Changing one name means changing the other and every caller.
   */
  @NonNull
  public final RecyclerView pyhsicalProductList;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView shippingAddressLabel;

  @NonNull
  public final RecyclerView statusList;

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
   * Private, so the only way to get an instance is bind, which has already checked every view.
   * Most parameters share the type TextView, so the argument order in bind must match this list
   * exactly. Swapping two of them would still compile but wire the wrong views to the fields.
   */
  private FragmentOrderTrackingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ConstraintLayout cancelContainer, @NonNull ConstraintLayout consPaymentLayout,
      @NonNull ConstraintLayout consWaitingPayment, @NonNull RecyclerView digitalProductList,
      @NonNull TextView digitalProductTitle, @NonNull TextView lblCustomerCityName,
      @NonNull TextView lblCustomerName, @NonNull TextView lblCustomerPostalCodeNo,
      @NonNull TextView lblCustomerStreetName, @NonNull TextView lblCustomerTelephone,
      @NonNull TextView lblOrderAmount, @NonNull TextView lblOrderNumber,
      @NonNull TextView lblPlacedOn, @NonNull TextView lblWaitingAmount,
      @NonNull TextView lblWaitingAmountCurrencyCode, @NonNull View line2, @NonNull View line3,
      @NonNull RecyclerView lstPaymentMode, @NonNull TextView name,
      @NonNull ConstraintLayout orderInfoMainContainer,
      @NonNull RecyclerView orderPaymentInfoList, @NonNull TextView orderShippingAddress,
      @NonNull TextView orderStatusTitle, @NonNull TextView paidAmount,
      @NonNull TextView paidAmountValue, @NonNull TextView paymentLabel,
      @NonNull TextView paymentValue, @NonNull TextView physicalProductTitle,
      @NonNull RecyclerView pyhsicalProductList, @NonNull NestedScrollView scrollview,
      @NonNull TextView shippingAddressLabel, @NonNull RecyclerView statusList,
      @NonNull TextView txtOrderAmount, @NonNull TextView txtOrderNumber,
      @NonNull TextView txtPaymentMode, @NonNull TextView txtPlacedOn,
      @NonNull TextView txtShippingAddress, @NonNull TextView txtWaitingAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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
    this.line2 = line2;
    this.line3 = line3;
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
    this.physicalProductTitle = physicalProductTitle;
    this.pyhsicalProductList = pyhsicalProductList;
    this.scrollview = scrollview;
    this.shippingAddressLabel = shippingAddressLabel;
    this.statusList = statusList;
    this.txtOrderAmount = txtOrderAmount;
    this.txtOrderNumber = txtOrderNumber;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPlacedOn = txtPlacedOn;
    this.txtShippingAddress = txtShippingAddress;
    this.txtWaitingAmount = txtWaitingAmount;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers get the RelativeLayout without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the root's layout attributes in the XML are not turned into
   * layout params.
   */
  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params, always with attach set
    // to false. The root is then added below only on request, and bind receives the layout root
    // itself rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.fragment_order_tracking, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // On the attach path the root is already added to parent when bind runs, so a missing-view
    // exception leaves it in place there.
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree inflated elsewhere, as long as its root is a
   * RelativeLayout containing every required id. Lookups stop at the first miss. If
   * consWaitingPayment were absent, btnCancel, cancel_container and consPaymentLayout would be
   * found, the fourth lookup would return null, and the remaining lookups would never run.
   */
  @NonNull
  public static FragmentOrderTrackingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every failed lookup breaks to the same exit after this block, and that exit builds the error
    // from id.
    missingId: {
      // id is set before each lookup so that, after a break, it holds exactly the id that failed.
      id = R.id.btnCancel;
      // findChildViewById returns null when no descendant has the id. If a view exists but is not
      // a Button, the assignment fails with ClassCastException rather than the missing-view
      // exception below.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.physical_product_title;
      TextView physicalProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (physicalProductTitle == null) {
        break missingId;
      }

      id = R.id.pyhsical_product_list;
      RecyclerView pyhsicalProductList = ViewBindings.findChildViewById(rootView, id);
      if (pyhsicalProductList == null) {
        break missingId;
      }

      // The search runs over descendants of rootView at any depth, not only its direct children,
      // so views placed inside containers are still found from the root.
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

      // Reached only when all lookups succeeded, so every argument is non-null and is passed
      // positionally in the constructor's order.
      return new FragmentOrderTrackingBinding((RelativeLayout) rootView, btnCancel, cancelContainer,
          consPaymentLayout, consWaitingPayment, digitalProductList, digitalProductTitle,
          lblCustomerCityName, lblCustomerName, lblCustomerPostalCodeNo, lblCustomerStreetName,
          lblCustomerTelephone, lblOrderAmount, lblOrderNumber, lblPlacedOn, lblWaitingAmount,
          lblWaitingAmountCurrencyCode, line2, line3, lstPaymentMode, name, orderInfoMainContainer,
          orderPaymentInfoList, orderShippingAddress, orderStatusTitle, paidAmount, paidAmountValue,
          paymentLabel, paymentValue, physicalProductTitle, pyhsicalProductList, scrollview,
          shippingAddressLabel, statusList, txtOrderAmount, txtOrderNumber, txtPaymentMode,
          txtPlacedOn, txtShippingAddress, txtWaitingAmount);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the view readably. In the earlier example it would end in
    // id/consWaitingPayment.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never hold an instance with
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
