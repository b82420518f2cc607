/*
 * Holds typed references to the views of the activity_order_details_new layout, so callers need no
 * id lookups of their own. Either inflate overload builds the view tree from that layout and hands
 * its root to bind. bind finds each required child by id in a fixed order and passes them all to
 * the private constructor, and it can also be called directly on a tree inflated elsewhere. Two
 * children are included layouts and are wrapped in their own binding objects rather than kept as
 * raw views. Every field is final and non-null after construction, so an instance is a read-only
 * index into one view tree.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.solsato.mystore.R;

/**
 * Final and constructible only through bind, so every instance comes from a successful lookup of
 * all thirty-three children.
 */
@SuppressWarnings("unused")
public final class ActivityOrderDetailsNewBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the supplied root to CoordinatorLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included view with id bs_cancel, made by LayoutOrderCancelListBinding.bind.
   * Its own children are reached through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutOrderCancelListBinding bsCancel;

  /**
   * Binding for the included view with id bs_rating, made by BottomSheetRatingBinding.bind in the
   * same way as bsCancel.
   */
  @NonNull
  public final BottomSheetRatingBinding bsRating;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPrintOrderInvoice;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final ConstraintLayout cancelContainer;

  @NonNull
  public final ConstraintLayout clCancelReturnInvoice;

  @NonNull
  public final MaterialCardView clPayment;

  @NonNull
  public final ConstraintLayout consPaymentLayout;

  @NonNull
  public final TextView lblCustomerTelephone;

  @NonNull
  public final TextView lblOrderNumber;

  @NonNull
  public final TextView lbldeliveryTime;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView lstPaymentMode;

  @NonNull
  public final ConstraintLayout moraPendingMessage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View orderBg;

  @NonNull
  public final RecyclerView orderPaymentInfoList;

  @NonNull
  public final ConstraintLayout orderReview;

  @NonNull
  public final TextView physicalProductTitle;

  @NonNull
  public final RecyclerView pyhsicalProductList;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView topMessage;

  @NonNull
  public final Button tvBackOrder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtPaymentMode;

  @NonNull
  public final TextView txtPlacedOn;

  @NonNull
  public final TextView txtShippingAddress;

  @NonNull
  public final TextView txtdeliveryTime;

  /**
   * Only stores its arguments. All lookups and null checks happen in bind before this runs, which
   * is why every parameter can be marked non-null.
   */
  private ActivityOrderDetailsNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutOrderCancelListBinding bsCancel, @NonNull BottomSheetRatingBinding bsRating,
      @NonNull Button btnCancel, @NonNull Button btnPrintOrderInvoice, @NonNull Button btnReturn,
      @NonNull ConstraintLayout cancelContainer,
      @NonNull ConstraintLayout clCancelReturnInvoice, @NonNull MaterialCardView clPayment,
      @NonNull ConstraintLayout consPaymentLayout, @NonNull TextView lblCustomerTelephone,
      @NonNull TextView lblOrderNumber, @NonNull TextView lbldeliveryTime,
      @NonNull LottieAnimationView loading, @NonNull RecyclerView lstPaymentMode,
      @NonNull ConstraintLayout moraPendingMessage, @NonNull View orderBg,
      @NonNull RecyclerView orderPaymentInfoList, @NonNull ConstraintLayout orderReview,
      @NonNull TextView physicalProductTitle, @NonNull RecyclerView pyhsicalProductList,
      @NonNull AppCompatRatingBar ratingBar, @NonNull NestedScrollView scrollview,
      @NonNull RecyclerView statusList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textView4, @NonNull TextView topMessage, @NonNull Button tvBackOrder,
      @NonNull TextView tvTitle, @NonNull TextView txtOrderNumber, @NonNull TextView txtPaymentMode,
      @NonNull TextView txtPlacedOn, @NonNull TextView txtShippingAddress,
      @NonNull TextView txtdeliveryTime) {
    this.rootView = rootView;
    this.bsCancel = bsCancel;
    this.bsRating = bsRating;
    this.btnCancel = btnCancel;
    this.btnPrintOrderInvoice = btnPrintOrderInvoice;
    this.btnReturn = btnReturn;
    this.cancelContainer = cancelContainer;
    this.clCancelReturnInvoice = clCancelReturnInvoice;
    this.clPayment = clPayment;
    this.consPaymentLayout = consPaymentLayout;
    this.lblCustomerTelephone = lblCustomerTelephone;
    this.lblOrderNumber = lblOrderNumber;
    this.lbldeliveryTime = lbldeliveryTime;
    this.loading = loading;
    this.lstPaymentMode = lstPaymentMode;
    this.moraPendingMessage = moraPendingMessage;
    this.orderBg = orderBg;
    this.orderPaymentInfoList = orderPaymentInfoList;
    this.orderReview = orderReview;
    this.physicalProductTitle = physicalProductTitle;
    this.pyhsicalProductList = pyhsicalProductList;
    this.ratingBar = ratingBar;
    this.scrollview = scrollview;
    this.statusList = statusList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView4 = textView4;
    this.topMessage = topMessage;
    this.tvBackOrder = tvBackOrder;
    this.tvTitle = tvTitle;
    this.txtOrderNumber = txtOrderNumber;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPlacedOn = txtPlacedOn;
    this.txtShippingAddress = txtShippingAddress;
    this.txtdeliveryTime = txtdeliveryTime;
  }

  /**
   * Returns the same object that was passed to bind, typed as CoordinatorLayout, for handing to
   * setContentView or a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The result is a
   * detached tree that the caller must add to a window or parent itself.
   */
  @NonNull
  public static ActivityOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ActivityOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent. A non-null parent still lets the inflater build layout
    // params for that root. bind needs the layout's root, which is why the attach is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_order_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException from bind, and by then the tree
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up the children one at a time, in the same order as the fields. The first id that is not
   * found ends the search, so only that id is reported, even if later ids are also missing. For
   * example, if btnCancel is found but btn_return is not, id holds R.id.btn_return when the block
   * is left, and the exception names that resource.
   */
  @NonNull
  public static ActivityOrderDetailsNewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed check jump straight to the error path with a single
    // break, skipping every later lookup and the constructor.
    missingId: {
      id = R.id.bs_cancel;
      View bsCancel = ViewBindings.findChildViewById(rootView, id);
      if (bsCancel == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required children. It can throw its own
      // exception before the remaining ids in this method are checked.
      LayoutOrderCancelListBinding binding_bsCancel = LayoutOrderCancelListBinding.bind(bsCancel);

      id = R.id.bs_rating;
      View bsRating = ViewBindings.findChildViewById(rootView, id);
      if (bsRating == null) {
        break missingId;
      }
      // Same as for bsCancel: a failure inside the included rating layout is thrown from
      // BottomSheetRatingBinding.bind, not reported through this method's id.
      BottomSheetRatingBinding binding_bsRating = BottomSheetRatingBinding.bind(bsRating);

      id = R.id.btnCancel;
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

      id = R.id.cl_cancel_return_invoice;
      ConstraintLayout clCancelReturnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (clCancelReturnInvoice == null) {
        break missingId;
      }

      id = R.id.cl_payment;
      MaterialCardView clPayment = ViewBindings.findChildViewById(rootView, id);
      if (clPayment == null) {
        break missingId;
      }

      id = R.id.consPaymentLayout;
      ConstraintLayout consPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consPaymentLayout == null) {
        break missingId;
      }

      id = R.id.lblCustomerTelephone;
      TextView lblCustomerTelephone = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerTelephone == null) {
        break missingId;
      }

      id = R.id.lblOrderNumber;
      TextView lblOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderNumber == null) {
        break missingId;
      }

      id = R.id.lbldeliveryTime;
      TextView lbldeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (lbldeliveryTime == null) {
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

      id = R.id.mora_pending_message;
      ConstraintLayout moraPendingMessage = ViewBindings.findChildViewById(rootView, id);
      if (moraPendingMessage == null) {
        break missingId;
      }

      id = R.id.order_bg;
      View orderBg = ViewBindings.findChildViewById(rootView, id);
      if (orderBg == null) {
        break missingId;
      }

      id = R.id.order_payment_info_list;
      RecyclerView orderPaymentInfoList = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentInfoList == null) {
        break missingId;
      }

      id = R.id.order_review;
      ConstraintLayout orderReview = ViewBindings.findChildViewById(rootView, id);
      if (orderReview == null) {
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

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.statusList;
      RecyclerView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.top_message;
      TextView topMessage = ViewBindings.findChildViewById(rootView, id);
      if (topMessage == null) {
        break missingId;
      }

      id = R.id.tvBack_order;
      Button tvBackOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBackOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.txtdeliveryTime;
      TextView txtdeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (txtdeliveryTime == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast here, not earlier, so a
      // missing child is reported before a wrong root type would be.
      return new ActivityOrderDetailsNewBinding((CoordinatorLayout) rootView, binding_bsCancel,
          binding_bsRating, btnCancel, btnPrintOrderInvoice, btnReturn, cancelContainer,
          clCancelReturnInvoice, clPayment, consPaymentLayout, lblCustomerTelephone, lblOrderNumber,
          lbldeliveryTime, loading, lstPaymentMode, moraPendingMessage, orderBg,
          orderPaymentInfoList, orderReview, physicalProductTitle, pyhsicalProductList, ratingBar,
          scrollview, statusList, swipeRefreshLayout, textView4, topMessage, tvBackOrder, tvTitle,
          txtOrderNumber, txtPaymentMode, txtPlacedOn, txtShippingAddress, txtdeliveryTime);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, so the message
    // shows which layout entry is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The labeled block is left only through a break, so reaching this line always means some
    // required view was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
