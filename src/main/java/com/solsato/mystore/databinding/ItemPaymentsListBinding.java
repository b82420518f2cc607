/*
 * Binds the views of the item_payments_list layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or hand an already inflated root straight to bind. bind
 * looks up each required child by resource ID in a fixed order and builds the object only when
 * every lookup succeeds. The first missing view stops it with an exception that names that view's
 * ID. The instance keeps only final references, so it reflects the view tree as it stood when bind
 * ran.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * Each public field is a direct reference to a view in the inflated tree, and getRoot returns the
 * top-level ConstraintLayout; bind lets none of them be null.
 */
public final class ItemPaymentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ConstraintLayout hidelayout;

  @NonNull
  public final ImageView ivPayment;

  /**
   * This is not a separate child view: bind assigns it the root itself, so it and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout layoutRadio;

  @NonNull
  public final LinearLayout llstcMobile;

  @NonNull
  public final EditText mobilelbl;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final RadioButton paymentSelect;

  @NonNull
  public final RecyclerView savedCardRecyclerView;

  @NonNull
  public final TextView tamaraMessage;

  @NonNull
  public final TextView tvAddNewCard;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemPaymentsListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnVerify,
      @NonNull EditText etMobile, @NonNull ConstraintLayout hidelayout,
      @NonNull ImageView ivPayment, @NonNull ConstraintLayout layoutRadio,
      @NonNull LinearLayout llstcMobile, @NonNull EditText mobilelbl,
      @NonNull TextView paymentName, @NonNull RadioButton paymentSelect,
      @NonNull RecyclerView savedCardRecyclerView, @NonNull TextView tamaraMessage,
      @NonNull TextView tvAddNewCard) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etMobile = etMobile;
    this.hidelayout = hidelayout;
    this.ivPayment = ivPayment;
    this.layoutRadio = layoutRadio;
    this.llstcMobile = llstcMobile;
    this.mobilelbl = mobilelbl;
    this.paymentName = paymentName;
    this.paymentSelect = paymentSelect;
    this.savedCardRecyclerView = savedCardRecyclerView;
    this.tamaraMessage = tamaraMessage;
    this.tvAddNewCard = tvAddNewCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though the inflater is told not to attach, so that it can still
    // build layout params for the root; attachment, if requested, happens just below.
    View root = inflater.inflate(R.layout.item_payments_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentsListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, and the code after the block reports that ID.
    missingId: {
      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.hidelayout;
      ConstraintLayout hidelayout = ViewBindings.findChildViewById(rootView, id);
      if (hidelayout == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout fails here
      // with a ClassCastException instead of the missing-view exception.
      ConstraintLayout layoutRadio = (ConstraintLayout) rootView;

      id = R.id.llstcMobile;
      LinearLayout llstcMobile = ViewBindings.findChildViewById(rootView, id);
      if (llstcMobile == null) {
        break missingId;
      }

      id = R.id.mobilelbl;
      EditText mobilelbl = ViewBindings.findChildViewById(rootView, id);
      if (mobilelbl == null) {
        break missingId;
      }

      id = R.id.payment_name;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.payment_select;
      RadioButton paymentSelect = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelect == null) {
        break missingId;
      }

      id = R.id.savedCardRecyclerView;
      RecyclerView savedCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.tamara_message;
      TextView tamaraMessage = ViewBindings.findChildViewById(rootView, id);
      if (tamaraMessage == null) {
        break missingId;
      }

      id = R.id.tvAddNewCard;
      TextView tvAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCard == null) {
        break missingId;
      }

      return new ItemPaymentsListBinding((ConstraintLayout) rootView, btnVerify, etMobile,
          hidelayout, ivPayment, layoutRadio, llstcMobile, mobilelbl, paymentName, paymentSelect,
          savedCardRecyclerView, tamaraMessage, tvAddNewCard);
    }
    // Turns the numeric ID into its full resource name in Android's package:type/entry form, so
    // the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
