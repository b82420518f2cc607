/*
 * Connects the checkout screen's layout to typed, final references to its views and to a nested
 * ContentMainBinding for the address block. Either inflate overload inflates
 * R.layout.activity_check_out without attaching it, adds the result to the parent only on request,
 * and hands the root to bind. bind looks up every required child by id in a fixed order, fails on
 * the first one absent, and only after all are found calls the private constructor. The object
 * holds no mutable state: every field is assigned once, so a binding stays tied to the single view
 * tree it was built from.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * Holds one final reference per required view of the checkout layout, plus the root. The
 * constructor is private, so instances come only from inflate or bind. Every public field is
 * non-null by construction, because bind returns an instance only after all lookups succeed.
 * Nothing here attaches listeners, sets text or changes state: the binding only exposes the views,
 * and all behavior lives in the code that reads these fields.
 */
public final class ActivityCheckOutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is CoordinatorLayout, so bind casts the
   * root it is given. A root of any other class fails with ClassCastException, but only after
   * every child lookup has already succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as ContentMainBinding, not View. bind wraps the found child with
   * ContentMainBinding.bind, so nested views are reached through this object's fields. Whatever
   * checks that call makes run before any of the remaining lookups in this class.
   */
  @NonNull
  public final ContentMainBinding addressContainer;

  /**
   * Declared as plain View, so any view class in the layout satisfies the lookup. Callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final Button btnApplyPromo;

  @NonNull
  public final Button btnApplyQitaf;

  @NonNull
  public final Button btnApplyQuickRecharge;

  @NonNull
  public final Button btnPlaceOrder;

  /**
   * Only the view is held. No adapter or layout manager is set in this class, so the list shows
   * nothing until the using code supplies them.
   */
  @NonNull
  public final RecyclerView cartProductsRecyclerView;

  @NonNull
  public final TextView checkoutTitle;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final View deliveryTimeSupportView;

  /**
   * Declared as AppCompatTextView rather than TextView. The layout element with this id must
   * therefore be that class or a subclass, a stricter requirement than the other text fields have.
   */
  @NonNull
  public final AppCompatTextView errorPromo;

  @NonNull
  public final EditText etPromoCode;

  @NonNull
  public final EditText etQitafMobile;

  @NonNull
  public final TextView grandTotalTag;

  @NonNull
  public final TextView grandTotalValue;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivCartInfo;

  @NonNull
  public final ImageView ivExpandCartItems;

  @NonNull
  public final ImageView ivExpandDelivery;

  @NonNull
  public final ImageView ivExpandEmpDiscount;

  @NonNull
  public final ImageView ivExpandShipping;

  @NonNull
  public final ImageView ivExpandUser;

  @NonNull
  public final ImageView ivShippinginfoVerify;

  @NonNull
  public final ImageView ivUserinfoVerify;

  @NonNull
  public final TextView lblCard;

  @NonNull
  public final TextView lblCodFee;

  @NonNull
  public final TextView lblDiscount;

  @NonNull
  public final TextView lblEmpDisc;

  @NonNull
  public final TextView lblPaidAmount;

  @NonNull
  public final TextView lblPayment;

  @NonNull
  public final TextView lblRemainingAmount;

  @NonNull
  public final TextView lblShipping;

  @NonNull
  public final TextView lblShippingAmnt;

  @NonNull
  public final TextView lblSubTotal;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final TextView lblUserInfo;

  @NonNull
  public final TextView lblVAT;

  /**
   * Fields run in string order of their names, so line10 and line11 sit between line1 and line2.
   * There is a line41 but no line4. bind checks them in this same order.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line41;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final ConstraintLayout llCreditCard;

  @NonNull
  public final ConstraintLayout llPaymentInfo;

  @NonNull
  public final ConstraintLayout llPromoCode;

  @NonNull
  public final ConstraintLayout llQitaf;

  @NonNull
  public final ConstraintLayout llQuickRecharge;

  @NonNull
  public final ConstraintLayout llqitafMobile;

  @NonNull
  public final ConstraintLayout llquickrechargeMobile;

  /**
   * A LottieAnimationView from the Lottie library. Playback is not started or stopped here. The
   * layout element must be this class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final EditText mobileNoQuickRecharge;

  @NonNull
  public final TextView mobilePrefixQuickRecharge;

  @NonNull
  public final TextView mobilelbl;

  /**
   * Declared as CheckBox, so the layout element with this id must be a CheckBox or a subclass. Its
   * checked state is read and changed only through the CompoundButton methods on this reference.
   */
  @NonNull
  public final CheckBox radioQitaf;

  @NonNull
  public final RelativeLayout rlCheckout;

  @NonNull
  public final RelativeLayout rlChooseDelivery;

  @NonNull
  public final RelativeLayout rlEmpDiscount;

  @NonNull
  public final RelativeLayout rlItemsCount;

  @NonNull
  public final RelativeLayout rlShipping;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar. This is the type
   * AppCompatActivity.setSupportActionBar accepts, and the layout element must match it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCardExpiry;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvChoosePayment;

  @NonNull
  public final TextView tvCodFee;

  @NonNull
  public final TextView tvDeliveryTimeChoosed;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvOrderSummary;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvQitaf;

  @NonNull
  public final TextView tvRemainingAmount;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvShippingInfo;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvVAT;

  @NonNull
  public final TextView tvqickrcNo;

  @NonNull
  public final TextView txtPoints;

  /**
   * Takes every view positionally, and many neighbors share a type, such as runs of TextView and
   * View parameters. Swapping two arguments here or in the call in bind would still compile but
   * would wire fields to the wrong views. The parameter order and the argument list in bind must
   * be kept identical.
   */
  private ActivityCheckOutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainBinding addressContainer, @NonNull View bg, @NonNull Button btnApplyPromo,
      @NonNull Button btnApplyQitaf, @NonNull Button btnApplyQuickRecharge,
      @NonNull Button btnPlaceOrder, @NonNull RecyclerView cartProductsRecyclerView,
      @NonNull TextView checkoutTitle, @NonNull TextView deliveryLabel,
      @NonNull View deliveryTimeSupportView, @NonNull AppCompatTextView errorPromo,
      @NonNull EditText etPromoCode, @NonNull EditText etQitafMobile,
      @NonNull TextView grandTotalTag, @NonNull TextView grandTotalValue,
      @NonNull ImageView ivCardType, @NonNull ImageView ivCartInfo,
      @NonNull ImageView ivExpandCartItems, @NonNull ImageView ivExpandDelivery,
      @NonNull ImageView ivExpandEmpDiscount, @NonNull ImageView ivExpandShipping,
      @NonNull ImageView ivExpandUser, @NonNull ImageView ivShippinginfoVerify,
      @NonNull ImageView ivUserinfoVerify, @NonNull TextView lblCard, @NonNull TextView lblCodFee,
      @NonNull TextView lblDiscount, @NonNull TextView lblEmpDisc, @NonNull TextView lblPaidAmount,
      @NonNull TextView lblPayment, @NonNull TextView lblRemainingAmount,
      @NonNull TextView lblShipping, @NonNull TextView lblShippingAmnt,
      @NonNull TextView lblSubTotal, @NonNull TextView lblTotal, @NonNull TextView lblUserInfo,
      @NonNull TextView lblVAT, @NonNull View line1, @NonNull View line10, @NonNull View line11,
      @NonNull View line2, @NonNull View line3, @NonNull View line41, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull View line9,
      @NonNull ConstraintLayout llCreditCard, @NonNull ConstraintLayout llPaymentInfo,
      @NonNull ConstraintLayout llPromoCode, @NonNull ConstraintLayout llQitaf,
      @NonNull ConstraintLayout llQuickRecharge, @NonNull ConstraintLayout llqitafMobile,
      @NonNull ConstraintLayout llquickrechargeMobile, @NonNull LottieAnimationView loading,
      @NonNull EditText mobileNoQuickRecharge, @NonNull TextView mobilePrefixQuickRecharge,
      @NonNull TextView mobilelbl, @NonNull CheckBox radioQitaf, @NonNull RelativeLayout rlCheckout,
      @NonNull RelativeLayout rlChooseDelivery, @NonNull RelativeLayout rlEmpDiscount,
      @NonNull RelativeLayout rlItemsCount, @NonNull RelativeLayout rlShipping,
      @NonNull RelativeLayout rlUserInfo, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvCardExpiry, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNo, @NonNull TextView tvChoosePayment, @NonNull TextView tvCodFee,
      @NonNull TextView tvDeliveryTimeChoosed, @NonNull TextView tvDiscount,
      @NonNull TextView tvItemsCount, @NonNull TextView tvOrderSummary,
      @NonNull TextView tvPaidAmount, @NonNull TextView tvQitaf, @NonNull TextView tvRemainingAmount,
      @NonNull TextView tvShipping, @NonNull TextView tvShippingInfo, @NonNull TextView tvSubTotal,
      @NonNull TextView tvTotal, @NonNull TextView tvUserInfo, @NonNull TextView tvVAT,
      @NonNull TextView tvqickrcNo, @NonNull TextView txtPoints) {
    // Plain assignments with no checks. Non-nullness of each field rests entirely on bind having
    // verified every view before calling this.
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.bg = bg;
    this.btnApplyPromo = btnApplyPromo;
    this.btnApplyQitaf = btnApplyQitaf;
    this.btnApplyQuickRecharge = btnApplyQuickRecharge;
    this.btnPlaceOrder = btnPlaceOrder;
    this.cartProductsRecyclerView = cartProductsRecyclerView;
    this.checkoutTitle = checkoutTitle;
    this.deliveryLabel = deliveryLabel;
    this.deliveryTimeSupportView = deliveryTimeSupportView;
    this.errorPromo = errorPromo;
    this.etPromoCode = etPromoCode;
    this.etQitafMobile = etQitafMobile;
    this.grandTotalTag = grandTotalTag;
    this.grandTotalValue = grandTotalValue;
    this.ivCardType = ivCardType;
    this.ivCartInfo = ivCartInfo;
    this.ivExpandCartItems = ivExpandCartItems;
    this.ivExpandDelivery = ivExpandDelivery;
    this.ivExpandEmpDiscount = ivExpandEmpDiscount;
    this.ivExpandShipping = ivExpandShipping;
    this.ivExpandUser = ivExpandUser;
    this.ivShippinginfoVerify = ivShippinginfoVerify;
    this.ivUserinfoVerify = ivUserinfoVerify;
    this.lblCard = lblCard;
    this.lblCodFee = lblCodFee;
    this.lblDiscount = lblDiscount;
    this.lblEmpDisc = lblEmpDisc;
    this.lblPaidAmount = lblPaidAmount;
    this.lblPayment = lblPayment;
    this.lblRemainingAmount = lblRemainingAmount;
    this.lblShipping = lblShipping;
    this.lblShippingAmnt = lblShippingAmnt;
    this.lblSubTotal = lblSubTotal;
    this.lblTotal = lblTotal;
    this.lblUserInfo = lblUserInfo;
    this.lblVAT = lblVAT;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line41 = line41;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.llCreditCard = llCreditCard;
    this.llPaymentInfo = llPaymentInfo;
    this.llPromoCode = llPromoCode;
    this.llQitaf = llQitaf;
    this.llQuickRecharge = llQuickRecharge;
    this.llqitafMobile = llqitafMobile;
    this.llquickrechargeMobile = llquickrechargeMobile;
    this.loading = loading;
    this.mobileNoQuickRecharge = mobileNoQuickRecharge;
    this.mobilePrefixQuickRecharge = mobilePrefixQuickRecharge;
    this.mobilelbl = mobilelbl;
    this.radioQitaf = radioQitaf;
    this.rlCheckout = rlCheckout;
    this.rlChooseDelivery = rlChooseDelivery;
    this.rlEmpDiscount = rlEmpDiscount;
    this.rlItemsCount = rlItemsCount;
    this.rlShipping = rlShipping;
    this.rlUserInfo = rlUserInfo;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvCardExpiry = tvCardExpiry;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
    this.tvChoosePayment = tvChoosePayment;
    this.tvCodFee = tvCodFee;
    this.tvDeliveryTimeChoosed = tvDeliveryTimeChoosed;
    this.tvDiscount = tvDiscount;
    this.tvItemsCount = tvItemsCount;
    this.tvOrderSummary = tvOrderSummary;
    this.tvPaidAmount = tvPaidAmount;
    this.tvQitaf = tvQitaf;
    this.tvRemainingAmount = tvRemainingAmount;
    this.tvShipping = tvShipping;
    this.tvShippingInfo = tvShippingInfo;
    this.tvSubTotal = tvSubTotal;
    this.tvTotal = tvTotal;
    this.tvUserInfo = tvUserInfo;
    this.tvVAT = tvVAT;
    this.tvqickrcNo = tvqickrcNo;
    this.txtPoints = txtPoints;
  }

  /**
   * Narrows ViewBinding.getRoot from View to CoordinatorLayout as a covariant return. Callers get
   * the coordinator type without casting, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from any
    // parent. The caller must place the returned root itself, for example through getRoot.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it still supplies layout params during inflation even if
   * attachToParent is false. Attaching is done as a separate step below.
   */
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root, the
    // CoordinatorLayout that bind expects. Attaching here would make inflate return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_check_out, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException. With attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If attachToParent is true and a required view is missing, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a CoordinatorLayout
   * containing every required id. The tree is only read: views are not created, moved or modified.
   */
  @NonNull
  public static ActivityCheckOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block gives one shared failure exit. Any break skips the return and falls
    // through to the exception below, so reaching the end of the block normally is impossible. The
    // first missing view ends the scan, so only one missing id is reported even if several are
    // absent.
    missingId: {
      // The address container is checked first, so a layout lacking it fails here before any other
      // view is examined.
      id = R.id.addressContainer;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // With duplicate ids, the first match in child order wins.
      View addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }
      // Wrapping happens immediately after the lookup, before bg and the rest are found. The
      // nested binding is then passed to the constructor as an object, not as the raw view.
      ContentMainBinding binding_addressContainer = ContentMainBinding.bind(addressContainer);

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnApplyPromo;
      // The lookup is generic, so the declared type of the local is what the layout must satisfy.
      // For example, if btnApplyPromo were an ImageView in the layout, this assignment would throw
      // ClassCastException rather than taking the missingId path.
      Button btnApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPromo == null) {
        break missingId;
      }

      id = R.id.btnApplyQitaf;
      Button btnApplyQitaf = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyQitaf == null) {
        break missingId;
      }

      id = R.id.btnApplyQuickRecharge;
      Button btnApplyQuickRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyQuickRecharge == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrder;
      Button btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.cartProductsRecyclerView;
      RecyclerView cartProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartProductsRecyclerView == null) {
        break missingId;
      }

      // The resource id checkout_title differs in spelling from the field checkoutTitle. A failure
      // names the resource, for instance as package:id/checkout_title, not the field.
      id = R.id.checkout_title;
      TextView checkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTitle == null) {
        break missingId;
      }

      id = R.id.deliveryLabel;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.delivery_time_support_view;
      View deliveryTimeSupportView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeSupportView == null) {
        break missingId;
      }

      id = R.id.errorPromo;
      // The cast here is to AppCompatTextView, so a plain TextView with this id fails at this
      // assignment.
      AppCompatTextView errorPromo = ViewBindings.findChildViewById(rootView, id);
      if (errorPromo == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.etQitafMobile;
      EditText etQitafMobile = ViewBindings.findChildViewById(rootView, id);
      if (etQitafMobile == null) {
        break missingId;
      }

      id = R.id.grand_total_tag;
      TextView grandTotalTag = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalTag == null) {
        break missingId;
      }

      id = R.id.grand_total_value;
      TextView grandTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalValue == null) {
        break missingId;
      }

      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.ivCartInfo;
      ImageView ivCartInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCartInfo == null) {
        break missingId;
      }

      id = R.id.ivExpandCartItems;
      ImageView ivExpandCartItems = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCartItems == null) {
        break missingId;
      }

      id = R.id.ivExpandDelivery;
      ImageView ivExpandDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandDelivery == null) {
        break missingId;
      }

      id = R.id.ivExpandEmpDiscount;
      ImageView ivExpandEmpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandEmpDiscount == null) {
        break missingId;
      }

      id = R.id.ivExpandShipping;
      ImageView ivExpandShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandShipping == null) {
        break missingId;
      }

      id = R.id.ivExpandUser;
      ImageView ivExpandUser = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandUser == null) {
        break missingId;
      }

      id = R.id.ivShippinginfoVerify;
      ImageView ivShippinginfoVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivShippinginfoVerify == null) {
        break missingId;
      }

      id = R.id.ivUserinfoVerify;
      ImageView ivUserinfoVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoVerify == null) {
        break missingId;
      }

      id = R.id.lblCard;
      TextView lblCard = ViewBindings.findChildViewById(rootView, id);
      if (lblCard == null) {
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

      id = R.id.lblEmpDisc;
      TextView lblEmpDisc = ViewBindings.findChildViewById(rootView, id);
      if (lblEmpDisc == null) {
        break missingId;
      }

      id = R.id.lblPaidAmount;
      TextView lblPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblPaidAmount == null) {
        break missingId;
      }

      id = R.id.lblPayment;
      TextView lblPayment = ViewBindings.findChildViewById(rootView, id);
      if (lblPayment == null) {
        break missingId;
      }

      id = R.id.lblRemainingAmount;
      TextView lblRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblRemainingAmount == null) {
        break missingId;
      }

      id = R.id.lblShipping;
      TextView lblShipping = ViewBindings.findChildViewById(rootView, id);
      if (lblShipping == null) {
        break missingId;
      }

      id = R.id.lblShippingAmnt;
      TextView lblShippingAmnt = ViewBindings.findChildViewById(rootView, id);
      if (lblShippingAmnt == null) {
        break missingId;
      }

      id = R.id.lblSubTotal;
      TextView lblSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTotal == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.lblUserInfo;
      TextView lblUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblUserInfo == null) {
        break missingId;
      }

      id = R.id.lblVAT;
      TextView lblVAT = ViewBindings.findChildViewById(rootView, id);
      if (lblVAT == null) {
        break missingId;
      }

      // Lookups follow the field order, so line10 and line11 are checked before line2. If several
      // divider views are missing, the one reported is the first in this order.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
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

      id = R.id.line41;
      View line41 = ViewBindings.findChildViewById(rootView, id);
      if (line41 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.llCreditCard;
      ConstraintLayout llCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCard == null) {
        break missingId;
      }

      id = R.id.llPaymentInfo;
      ConstraintLayout llPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentInfo == null) {
        break missingId;
      }

      id = R.id.llPromoCode;
      ConstraintLayout llPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.llQitaf;
      ConstraintLayout llQitaf = ViewBindings.findChildViewById(rootView, id);
      if (llQitaf == null) {
        break missingId;
      }

      id = R.id.llQuickRecharge;
      ConstraintLayout llQuickRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llQuickRecharge == null) {
        break missingId;
      }

      id = R.id.llqitafMobile;
      ConstraintLayout llqitafMobile = ViewBindings.findChildViewById(rootView, id);
      if (llqitafMobile == null) {
        break missingId;
      }

      id = R.id.llquickrechargeMobile;
      ConstraintLayout llquickrechargeMobile = ViewBindings.findChildViewById(rootView, id);
      if (llquickrechargeMobile == null) {
        break missingId;
      }

      id = R.id.loading;
      // Needs the Lottie library at runtime; the layout must declare this element as a
      // LottieAnimationView.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mobileNoQuickRecharge;
      EditText mobileNoQuickRecharge = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoQuickRecharge == null) {
        break missingId;
      }

      id = R.id.mobilePrefixQuickRecharge;
      TextView mobilePrefixQuickRecharge = ViewBindings.findChildViewById(rootView, id);
      if (mobilePrefixQuickRecharge == null) {
        break missingId;
      }

      id = R.id.mobilelbl;
      TextView mobilelbl = ViewBindings.findChildViewById(rootView, id);
      if (mobilelbl == null) {
        break missingId;
      }

      id = R.id.radioQitaf;
      // The lookup type is CheckBox regardless of the id's wording. A different compound button
      // class at this id would fail the cast.
      CheckBox radioQitaf = ViewBindings.findChildViewById(rootView, id);
      if (radioQitaf == null) {
        break missingId;
      }

      id = R.id.rlCheckout;
      RelativeLayout rlCheckout = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckout == null) {
        break missingId;
      }

      id = R.id.rlChooseDelivery;
      RelativeLayout rlChooseDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseDelivery == null) {
        break missingId;
      }

      id = R.id.rlEmpDiscount;
      RelativeLayout rlEmpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpDiscount == null) {
        break missingId;
      }

      id = R.id.rlItemsCount;
      RelativeLayout rlItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (rlItemsCount == null) {
        break missingId;
      }

      id = R.id.rlShipping;
      RelativeLayout rlShipping = ViewBindings.findChildViewById(rootView, id);
      if (rlShipping == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Resolves to the appcompat Toolbar imported above. A framework Toolbar element at this id
      // would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCardExpiry;
      TextView tvCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpiry == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tvChoosePayment;
      TextView tvChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePayment == null) {
        break missingId;
      }

      id = R.id.tvCodFee;
      TextView tvCodFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCodFee == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTimeChoosed;
      TextView tvDeliveryTimeChoosed = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTimeChoosed == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvItemsCount;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tvOrderSummary;
      TextView tvOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSummary == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvQitaf;
      TextView tvQitaf = ViewBindings.findChildViewById(rootView, id);
      if (tvQitaf == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmount;
      TextView tvRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAmount == null) {
        break missingId;
      }

      id = R.id.tvShipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tvShippingInfo;
      TextView tvShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingInfo == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvVAT;
      TextView tvVAT = ViewBindings.findChildViewById(rootView, id);
      if (tvVAT == null) {
        break missingId;
      }

      id = R.id.tvqickrcNo;
      TextView tvqickrcNo = ViewBindings.findChildViewById(rootView, id);
      if (tvqickrcNo == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every argument for the constructor is known to be
      // non-null.
      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. Arguments follow the
      // constructor's parameter order exactly, including the string-ordered line views.
      return new ActivityCheckOutBinding((CoordinatorLayout) rootView, binding_addressContainer, bg,
          btnApplyPromo, btnApplyQitaf, btnApplyQuickRecharge, btnPlaceOrder,
          cartProductsRecyclerView, checkoutTitle, deliveryLabel, deliveryTimeSupportView,
          errorPromo, etPromoCode, etQitafMobile, grandTotalTag, grandTotalValue, ivCardType,
          ivCartInfo, ivExpandCartItems, ivExpandDelivery, ivExpandEmpDiscount, ivExpandShipping,
          ivExpandUser, ivShippinginfoVerify, ivUserinfoVerify, lblCard, lblCodFee, lblDiscount,
          lblEmpDisc, lblPaidAmount, lblPayment, lblRemainingAmount, lblShipping, lblShippingAmnt,
          lblSubTotal, lblTotal, lblUserInfo, lblVAT, line1, line10, line11, line2, line3, line41,
          line5, line6, line7, line8, line9, llCreditCard, llPaymentInfo, llPromoCode, llQitaf,
          llQuickRecharge, llqitafMobile, llquickrechargeMobile, loading, mobileNoQuickRecharge,
          mobilePrefixQuickRecharge, mobilelbl, radioQitaf, rlCheckout, rlChooseDelivery,
          rlEmpDiscount, rlItemsCount, rlShipping, rlUserInfo, scrollView, toolbar, tvCardExpiry,
          tvCardName, tvCardNo, tvChoosePayment, tvCodFee, tvDeliveryTimeChoosed, tvDiscount,
          tvItemsCount, tvOrderSummary, tvPaidAmount, tvQitaf, tvRemainingAmount, tvShipping,
          tvShippingInfo, tvSubTotal, tvTotal, tvUserInfo, tvVAT, tvqickrcNo, txtPoints);
    }
    // Reached only through a break. Each break directly follows its own id assignment, so id holds
    // the id of the view that was not found. For example, a missing tvVAT leaves id equal to
    // R.id.tvVAT. getResourceName throws Resources.NotFoundException if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, with the full resource name appended to a
    // fixed prefix so the absent element can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
