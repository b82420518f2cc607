/*
 * Wraps the inflated item_primary_payments_list layout in an object whose final fields point at
 * its child views, so those views are found once instead of on every use. Both inflate overloads
 * feed their result into bind, which is also the entry point for a root that was inflated
 * elsewhere. bind checks the required IDs one after another and constructs the binding only after
 * all of them resolve. If one is absent, it throws before any later ID is tried.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * getRoot and layoutRadio return the same ConstraintLayout, because bind uses the root itself for
 * layoutRadio; every other field is a view found under that root.
 */
public final class ItemPrimaryPaymentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyQitaf;

  @NonNull
  public final EditText etQitafMobile;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final ConstraintLayout layoutRadio;

  @NonNull
  public final ConstraintLayout llQitaf;

  @NonNull
  public final ConstraintLayout llqitafMobile;

  @NonNull
  public final TextView mobilelbl;

  @NonNull
  public final TextView paymentName;

  /**
   * The view is typed as a CheckBox here, so a layout whose payment_select is not a CheckBox fails
   * with a ClassCastException on assignment in bind.
   */
  @NonNull
  public final CheckBox paymentSelect;

  /**
   * A ConstraintLayout Group is itself a View, so bind finds it by ID like the other views, and it
   * must exist in the tree or bind throws.
   */
  @NonNull
  public final Group qitafNumber;

  @NonNull
  public final TextView tamaraMessage;

  @NonNull
  public final TextView txtPoints;

  /**
   * Reachable only from bind, so every field it sets has already been checked for null.
   */
  private ItemPrimaryPaymentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyQitaf, @NonNull EditText etQitafMobile,
      @NonNull ImageView ivPayment, @NonNull ConstraintLayout layoutRadio,
      @NonNull ConstraintLayout llQitaf, @NonNull ConstraintLayout llqitafMobile,
      @NonNull TextView mobilelbl, @NonNull TextView paymentName, @NonNull CheckBox paymentSelect,
      @NonNull Group qitafNumber, @NonNull TextView tamaraMessage, @NonNull TextView txtPoints) {
    this.rootView = rootView;
    this.btnApplyQitaf = btnApplyQitaf;
    this.etQitafMobile = etQitafMobile;
    this.ivPayment = ivPayment;
    this.layoutRadio = layoutRadio;
    this.llQitaf = llQitaf;
    this.llqitafMobile = llqitafMobile;
    this.mobilelbl = mobilelbl;
    this.paymentName = paymentName;
    this.paymentSelect = paymentSelect;
    this.qitafNumber = qitafNumber;
    this.tamaraMessage = tamaraMessage;
    this.txtPoints = txtPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrimaryPaymentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrimaryPaymentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root view that bind receives is the layout's own top
    // view and not the parent.
    View root = inflater.inflate(R.layout.item_primary_payments_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case makes this call
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrimaryPaymentsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so any break from this block leaves id naming the
    // view that could not be found.
    missingId: {
      id = R.id.btnApplyQitaf;
      Button btnApplyQitaf = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyQitaf == null) {
        break missingId;
      }

      id = R.id.etQitafMobile;
      EditText etQitafMobile = ViewBindings.findChildViewById(rootView, id);
      if (etQitafMobile == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by an ID lookup, so only a root of the wrong type can
      // make this fail.
      ConstraintLayout layoutRadio = (ConstraintLayout) rootView;

      id = R.id.llQitaf;
      ConstraintLayout llQitaf = ViewBindings.findChildViewById(rootView, id);
      if (llQitaf == null) {
        break missingId;
      }

      id = R.id.llqitafMobile;
      ConstraintLayout llqitafMobile = ViewBindings.findChildViewById(rootView, id);
      if (llqitafMobile == null) {
        break missingId;
      }

      id = R.id.mobilelbl;
      TextView mobilelbl = ViewBindings.findChildViewById(rootView, id);
      if (mobilelbl == null) {
        break missingId;
      }

      id = R.id.payment_name;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.payment_select;
      CheckBox paymentSelect = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelect == null) {
        break missingId;
      }

      // A missing Group is reported through the same labeled-block exit as any other missing view.
      id = R.id.qitaf_number;
      Group qitafNumber = ViewBindings.findChildViewById(rootView, id);
      if (qitafNumber == null) {
        break missingId;
      }

      id = R.id.tamara_message;
      TextView tamaraMessage = ViewBindings.findChildViewById(rootView, id);
      if (tamaraMessage == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      return new ItemPrimaryPaymentsListBinding((ConstraintLayout) rootView, btnApplyQitaf,
          etQitafMobile, ivPayment, layoutRadio, llQitaf, llqitafMobile, mobilelbl, paymentName,
          paymentSelect, qitafNumber, tamaraMessage, txtPoints);
    }
    // The error message carries the resource name of the last ID tried, which is the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
