/*
 * Binds the view tree of layout activity_check_out_new to an object that holds one typed, final
 * reference for each id it needs, so callers reach views through fields instead of repeated
 * lookups. Control runs inflate, then bind, then the private constructor: inflate builds the tree
 * and may attach it to a parent, bind looks up every id under the root in a fixed order, and the
 * constructor only stores what bind found. The ids addressContainer and bs_delivery_time point at
 * sub-layouts, and their subtrees are wrapped in their own binding classes instead of being kept
 * as plain views. bind either returns a binding whose looked-up views are all non-null or throws,
 * naming the first id it could not find. Callers can also skip inflate and pass an already
 * inflated tree straight to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

/**
 * Implements ViewBinding, whose only contract is getRoot; every other member belongs to this class
 * alone. Each field is public and final and is assigned once by the private constructor, so a
 * binding's references cannot be replaced after bind returns. To reach the views of a different
 * tree, call bind on that tree and use the fresh instance.
 */
public final class ActivityCheckOutNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is typed
   * CoordinatorLayout because bind casts its argument to that type; a root of any other class
   * fails with ClassCastException, and only after every lookup has already succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view, built by ContentMainBinding.bind over the view found
   * under id addressContainer. Reach that sub-layout's views through this object's own fields.
   */
  @NonNull
  public final ContentMainBinding addressContainer;

  /**
   * Held as a plain View, the widest type, so any view class under id bg satisfies bind.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout bottom;

  /**
   * A nested binding made by BottomSheetDeliveryTimingsBinding.bind over the view under id
   * bs_delivery_time. The field name and the id name differ, so search for bs_delivery_time when
   * tracing this view in the layout.
   */
  @NonNull
  public final BottomSheetDeliveryTimingsBinding bsDeliveryTime;

  @NonNull
  public final Button btnApplyQitaf;

  @NonNull
  public final Button btnApplyQuickRecharge;

  @NonNull
  public final Button btnPlaceOrder;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final TextView estimatedDelivery;

  @NonNull
  public final EditText etQitafMobile;

  @NonNull
  public final TextView firstNameCheckout;

  @NonNull
  public final ImageView imageLbl;

  @NonNull
  public final ImageView imageShippingLbl;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivExpandDelivery;

  /**
   * Typed Button even though the ImageView fields around it share the iv prefix. bind assigns the
   * found view to a Button variable, so putting a non-Button class under this id in the layout
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final Button ivExpandShipping;

  /**
   * Also a Button, under the same rule as ivExpandShipping.
   */
  @NonNull
  public final Button ivExpandUser;

  @NonNull
  public final ImageView ivShippinginfoVerify;

  @NonNull
  public final ImageView ivUserinfoVerify;

  @NonNull
  public final TextView lblCard;

  @NonNull
  public final TextView lblCodFee;

  @NonNull
  public final TextView lblDiscountValue;

  @NonNull
  public final TextView lblOrderValue;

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
  public final TextView lblTaxValue;

  @NonNull
  public final TextView lblTotalCart;

  @NonNull
  public final TextView lblUserInfo;

  @NonNull
  public final TextView lbldeliveryTime;

  @NonNull
  public final ConstraintLayout llCreditCard;

  @NonNull
  public final ConstraintLayout llDeliveryTime;

  @NonNull
  public final ConstraintLayout llQitaf;

  @NonNull
  public final ConstraintLayout llQuickRecharge;

  @NonNull
  public final ConstraintLayout llqitafMobile;

  @NonNull
  public final ConstraintLayout llquickrechargeMobile;

  /**
   * A LottieAnimationView, so the layout must place that library's view, or a subclass of it,
   * under id loading.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final EditText mobileNoQuickRecharge;

  @NonNull
  public final TextView mobilePrefixQuickRecharge;

  @NonNull
  public final TextView mobilelbl;

  @NonNull
  public final TextView multipaymentLabel;

  /**
   * Declared as CheckBox. A RadioButton under this id would fail the assignment in bind, because
   * the two are sibling subclasses of CompoundButton and neither can be cast to the other.
   */
  @NonNull
  public final CheckBox radioQitaf;

  /**
   * A plain View like bg, so only the presence of id rectangle_2 is checked.
   */
  @NonNull
  public final View rectangle2;

  @NonNull
  public final RelativeLayout rlCheckout;

  @NonNull
  public final RelativeLayout rlChooseDelivery;

  @NonNull
  public final ConstraintLayout rlShipping;

  @NonNull
  public final ConstraintLayout rlUserInfo;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final RecyclerView rvPrimaryPayment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView secondaryPayment;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * A Button, unlike the TextView fields around it that share the tv prefix. Button extends
   * TextView, so text calls still work on it.
   */
  @NonNull
  public final Button tvBack;

  @NonNull
  public final TextView tvCardExpiry;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCartMsg;

  @NonNull
  public final TextView tvChoosePayment;

  @NonNull
  public final TextView tvCodFee;

  @NonNull
  public final TextView tvDeliveryTimeChoosed;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvOrderValue;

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
  public final TextView tvTaxValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvqickrcNo;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind. It stores its arguments without checking them and
   * relies on bind having rejected every null lookup first. The parameter order must match the
   * call at the end of bind exactly; many adjacent parameters share a type, so a swapped pair
   * still compiles but wires the wrong view into a field.
   */
  private ActivityCheckOutNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainBinding addressContainer, @NonNull View bg,
      @NonNull ConstraintLayout bottom, @NonNull BottomSheetDeliveryTimingsBinding bsDeliveryTime,
      @NonNull Button btnApplyQitaf, @NonNull Button btnApplyQuickRecharge,
      @NonNull Button btnPlaceOrder, @NonNull TextView city, @NonNull TextView deliveryLabel,
      @NonNull TextView estimatedDelivery, @NonNull EditText etQitafMobile,
      @NonNull TextView firstNameCheckout, @NonNull ImageView imageLbl,
      @NonNull ImageView imageShippingLbl, @NonNull ImageView ivCardType,
      @NonNull ImageView ivExpandDelivery, @NonNull Button ivExpandShipping,
      @NonNull Button ivExpandUser, @NonNull ImageView ivShippinginfoVerify,
      @NonNull ImageView ivUserinfoVerify, @NonNull TextView lblCard, @NonNull TextView lblCodFee,
      @NonNull TextView lblDiscountValue, @NonNull TextView lblOrderValue,
      @NonNull TextView lblPaidAmount, @NonNull TextView lblPayment,
      @NonNull TextView lblRemainingAmount, @NonNull TextView lblShipping,
      @NonNull TextView lblShippingAmnt, @NonNull TextView lblTaxValue,
      @NonNull TextView lblTotalCart, @NonNull TextView lblUserInfo,
      @NonNull TextView lbldeliveryTime, @NonNull ConstraintLayout llCreditCard,
      @NonNull ConstraintLayout llDeliveryTime, @NonNull ConstraintLayout llQitaf,
      @NonNull ConstraintLayout llQuickRecharge, @NonNull ConstraintLayout llqitafMobile,
      @NonNull ConstraintLayout llquickrechargeMobile, @NonNull LottieAnimationView loading,
      @NonNull EditText mobileNoQuickRecharge, @NonNull TextView mobilePrefixQuickRecharge,
      @NonNull TextView mobilelbl, @NonNull TextView multipaymentLabel,
      @NonNull CheckBox radioQitaf, @NonNull View rectangle2, @NonNull RelativeLayout rlCheckout,
      @NonNull RelativeLayout rlChooseDelivery, @NonNull ConstraintLayout rlShipping,
      @NonNull ConstraintLayout rlUserInfo, @NonNull RecyclerView rvInvoice,
      @NonNull RecyclerView rvPrimaryPayment, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView secondaryPayment, @NonNull ConstraintLayout toolbar,
      @NonNull Button tvBack, @NonNull TextView tvCardExpiry, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNo, @NonNull TextView tvCartMsg, @NonNull TextView tvChoosePayment,
      @NonNull TextView tvCodFee, @NonNull TextView tvDeliveryTimeChoosed,
      @NonNull TextView tvDiscountValue, @NonNull TextView tvOrderValue,
      @NonNull TextView tvPaidAmount, @NonNull TextView tvQitaf,
      @NonNull TextView tvRemainingAmount, @NonNull TextView tvShipping,
      @NonNull TextView tvShippingInfo, @NonNull TextView tvTaxValue, @NonNull TextView tvTitle,
      @NonNull TextView tvUserInfo, @NonNull TextView tvqickrcNo, @NonNull TextView txtPoints,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.bg = bg;
    this.bottom = bottom;
    this.bsDeliveryTime = bsDeliveryTime;
    this.btnApplyQitaf = btnApplyQitaf;
    this.btnApplyQuickRecharge = btnApplyQuickRecharge;
    this.btnPlaceOrder = btnPlaceOrder;
    this.city = city;
    this.deliveryLabel = deliveryLabel;
    this.estimatedDelivery = estimatedDelivery;
    this.etQitafMobile = etQitafMobile;
    this.firstNameCheckout = firstNameCheckout;
    this.imageLbl = imageLbl;
    this.imageShippingLbl = imageShippingLbl;
    this.ivCardType = ivCardType;
    this.ivExpandDelivery = ivExpandDelivery;
    this.ivExpandShipping = ivExpandShipping;
    this.ivExpandUser = ivExpandUser;
    this.ivShippinginfoVerify = ivShippinginfoVerify;
    this.ivUserinfoVerify = ivUserinfoVerify;
    this.lblCard = lblCard;
    this.lblCodFee = lblCodFee;
    this.lblDiscountValue = lblDiscountValue;
    this.lblOrderValue = lblOrderValue;
    this.lblPaidAmount = lblPaidAmount;
    this.lblPayment = lblPayment;
    this.lblRemainingAmount = lblRemainingAmount;
    this.lblShipping = lblShipping;
    this.lblShippingAmnt = lblShippingAmnt;
    this.lblTaxValue = lblTaxValue;
    this.lblTotalCart = lblTotalCart;
    this.lblUserInfo = lblUserInfo;
    this.lbldeliveryTime = lbldeliveryTime;
    this.llCreditCard = llCreditCard;
    this.llDeliveryTime = llDeliveryTime;
    this.llQitaf = llQitaf;
    this.llQuickRecharge = llQuickRecharge;
    this.llqitafMobile = llqitafMobile;
    this.llquickrechargeMobile = llquickrechargeMobile;
    this.loading = loading;
    this.mobileNoQuickRecharge = mobileNoQuickRecharge;
    this.mobilePrefixQuickRecharge = mobilePrefixQuickRecharge;
    this.mobilelbl = mobilelbl;
    this.multipaymentLabel = multipaymentLabel;
    this.radioQitaf = radioQitaf;
    this.rectangle2 = rectangle2;
    this.rlCheckout = rlCheckout;
    this.rlChooseDelivery = rlChooseDelivery;
    this.rlShipping = rlShipping;
    this.rlUserInfo = rlUserInfo;
    this.rvInvoice = rvInvoice;
    this.rvPrimaryPayment = rvPrimaryPayment;
    this.scrollView = scrollView;
    this.secondaryPayment = secondaryPayment;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvCardExpiry = tvCardExpiry;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
    this.tvCartMsg = tvCartMsg;
    this.tvChoosePayment = tvChoosePayment;
    this.tvCodFee = tvCodFee;
    this.tvDeliveryTimeChoosed = tvDeliveryTimeChoosed;
    this.tvDiscountValue = tvDiscountValue;
    this.tvOrderValue = tvOrderValue;
    this.tvPaidAmount = tvPaidAmount;
    this.tvQitaf = tvQitaf;
    this.tvRemainingAmount = tvRemainingAmount;
    this.tvShipping = tvShipping;
    this.tvShippingInfo = tvShippingInfo;
    this.tvTaxValue = tvTaxValue;
    this.tvTitle = tvTitle;
    this.tvUserInfo = tvUserInfo;
    this.tvqickrcNo = tvqickrcNo;
    this.txtPoints = txtPoints;
    this.txtTotal = txtTotal;
  }

  /**
   * Returns the same view that bind received and cast, so an activity can hand it to
   * setContentView. The return type narrows ViewBinding's View to CoordinatorLayout, which Java
   * allows when overriding a method.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * cannot build layout params for the root, so the root's layout_ attributes are ignored until
   * the caller places it somewhere, for example through setContentView.
   */
  @NonNull
  public static ActivityCheckOutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException before any binding takes place.
   */
  @NonNull
  public static ActivityCheckOutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here while parent is still passed, so LayoutInflater builds
    // layout params suited to parent's type but returns the layout's own root. Passing
    // attachToParent straight through would make inflate return parent, and bind would then search
    // and cast the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_check_out_new, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the value handed to bind, whichever way
      // the flag is set.
      parent.addView(root);
    }
    // Lookups run only after attachment. If an id is missing, bind still throws even though root
    // has already been added to parent, so the caller ends up with an attached tree and no
    // binding.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one made by inflate; rootView must be a
   * CoordinatorLayout that contains every id below. Each lookup is a separate search of the tree,
   * and the ids are checked one after another in the order written.
   */
  @NonNull
  public static ActivityCheckOutNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block gives failure a single exit. Any break jumps past the return to the
    // exception code, while reaching the end of the block means every lookup succeeded. The String
    // later named missingId does not clash with this label, because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // Fetched as a plain View because it only feeds ContentMainBinding.bind; the raw view itself
      // is not stored.
      id = R.id.addressContainer;
      View addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }
      // Runs as soon as this id is found, before any later id is checked, so anything the nested
      // bind throws surfaces ahead of the remaining outer lookups.
      ContentMainBinding binding_addressContainer = ContentMainBinding.bind(addressContainer);

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom;
      // findChildViewById is generic, so this line compiles for any target type. The cast to
      // ConstraintLayout happens at the assignment, and a view of another class under id bottom
      // throws ClassCastException here instead of yielding null and a break.
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The resource is named bs_delivery_time while the local and field are bsDeliveryTime; the
      // exception message would name the resource form.
      id = R.id.bs_delivery_time;
      View bsDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (bsDeliveryTime == null) {
        break missingId;
      }
      // Wrapped at once, like addressContainer, so the bsDeliveryTime field holds a
      // BottomSheetDeliveryTimingsBinding rather than the view.
      BottomSheetDeliveryTimingsBinding binding_bsDeliveryTime = BottomSheetDeliveryTimingsBinding.bind(bsDeliveryTime);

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

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.deliveryLabel;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      // Ids with underscores map to camelCase locals, as estimated_delivery does to
      // estimatedDelivery; the exception message uses the underscore form.
      id = R.id.estimated_delivery;
      TextView estimatedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDelivery == null) {
        break missingId;
      }

      id = R.id.etQitafMobile;
      EditText etQitafMobile = ViewBindings.findChildViewById(rootView, id);
      if (etQitafMobile == null) {
        break missingId;
      }

      id = R.id.first_name_checkout;
      TextView firstNameCheckout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameCheckout == null) {
        break missingId;
      }

      id = R.id.image_lbl;
      ImageView imageLbl = ViewBindings.findChildViewById(rootView, id);
      if (imageLbl == null) {
        break missingId;
      }

      id = R.id.image_shipping_lbl;
      ImageView imageShippingLbl = ViewBindings.findChildViewById(rootView, id);
      if (imageShippingLbl == null) {
        break missingId;
      }

      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.ivExpandDelivery;
      ImageView ivExpandDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandDelivery == null) {
        break missingId;
      }

      // This id is looked up as Button, while ivExpandDelivery just above is an ImageView. The
      // layout must keep a Button here and an ImageView there.
      id = R.id.ivExpandShipping;
      Button ivExpandShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandShipping == null) {
        break missingId;
      }

      id = R.id.ivExpandUser;
      Button ivExpandUser = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lblUserInfo;
      TextView lblUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblUserInfo == null) {
        break missingId;
      }

      id = R.id.lbldeliveryTime;
      TextView lbldeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (lbldeliveryTime == null) {
        break missingId;
      }

      id = R.id.llCreditCard;
      ConstraintLayout llCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCard == null) {
        break missingId;
      }

      id = R.id.llDeliveryTime;
      ConstraintLayout llDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryTime == null) {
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
      // The implicit cast needs a LottieAnimationView, or a subclass of it, under id loading.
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

      id = R.id.multipayment_label;
      TextView multipaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (multipaymentLabel == null) {
        break missingId;
      }

      id = R.id.radioQitaf;
      CheckBox radioQitaf = ViewBindings.findChildViewById(rootView, id);
      if (radioQitaf == null) {
        break missingId;
      }

      id = R.id.rectangle_2;
      View rectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle2 == null) {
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

      // rlShipping and rlUserInfo are looked up as ConstraintLayout, unlike rlCheckout and
      // rlChooseDelivery just above, which are RelativeLayout. The type written on each line, not
      // the prefix, is what the layout must match.
      id = R.id.rlShipping;
      ConstraintLayout rlShipping = ViewBindings.findChildViewById(rootView, id);
      if (rlShipping == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      ConstraintLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      // rv_invoice, rv_primary_payment and secondary_payment are only fetched as RecyclerView;
      // nothing in this class sets an adapter on them.
      id = R.id.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.id.rv_primary_payment;
      RecyclerView rvPrimaryPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPrimaryPayment == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondary_payment;
      RecyclerView secondaryPayment = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPayment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      id = R.id.tvCartMsg;
      TextView tvCartMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCartMsg == null) {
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

      id = R.id.tvTaxValue;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvqickrcNo;
      TextView tvqickrcNo = ViewBindings.findChildViewById(rootView, id);
      if (tvqickrcNo == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      // The last lookup in the chain: only when txtTotal also resolves does control fall through
      // to the return.
      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a tree whose root has the wrong class
      // still pays for the full search before failing. The arguments follow the constructor's
      // parameter order one to one.
      return new ActivityCheckOutNewBinding((CoordinatorLayout) rootView, binding_addressContainer,
          bg, bottom, binding_bsDeliveryTime, btnApplyQitaf, btnApplyQuickRecharge, btnPlaceOrder,
          city, deliveryLabel, estimatedDelivery, etQitafMobile, firstNameCheckout, imageLbl,
          imageShippingLbl, ivCardType, ivExpandDelivery, ivExpandShipping, ivExpandUser,
          ivShippinginfoVerify, ivUserinfoVerify, lblCard, lblCodFee, lblDiscountValue,
          lblOrderValue, lblPaidAmount, lblPayment, lblRemainingAmount, lblShipping, lblShippingAmnt,
          lblTaxValue, lblTotalCart, lblUserInfo, lbldeliveryTime, llCreditCard, llDeliveryTime,
          llQitaf, llQuickRecharge, llqitafMobile, llquickrechargeMobile, loading,
          mobileNoQuickRecharge, mobilePrefixQuickRecharge, mobilelbl, multipaymentLabel, radioQitaf,
          rectangle2, rlCheckout, rlChooseDelivery, rlShipping, rlUserInfo, rvInvoice,
          rvPrimaryPayment, scrollView, secondaryPayment, toolbar, tvBack, tvCardExpiry, tvCardName,
          tvCardNo, tvCartMsg, tvChoosePayment, tvCodFee, tvDeliveryTimeChoosed, tvDiscountValue,
          tvOrderValue, tvPaidAmount, tvQitaf, tvRemainingAmount, tvShipping, tvShippingInfo,
          tvTaxValue, tvTitle, tvUserInfo, tvqickrcNo, txtPoints, txtTotal);
    }
    // id still holds the lookup that broke out, so the message names the first missing view in
    // lookup order. For example, a layout without btnPlaceOrder gives "Missing required view with
    // ID: com.solsato.mystore:id/btnPlaceOrder", in the package:type/entry form of getResourceName.
    // An id with no resource name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a full binding or throws. The failure is an
    // unchecked NullPointerException, so a caller that wants to recover must catch it explicitly.
    // concat joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
