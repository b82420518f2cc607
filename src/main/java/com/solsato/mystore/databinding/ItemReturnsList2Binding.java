/*
 * Binds the views of the item_returns_list_2 layout to typed fields, so callers reach each child
 * without their own findViewById calls. Data flows one way: either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each required child by id, casts the root to
 * LinearLayout and hands everything to the private constructor. bind can also be called alone with
 * a root inflated elsewhere. Every field is final and set only in the constructor, so a binding
 * keeps the same view references for its lifetime.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemReturnsList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boxCondition;

  @NonNull
  public final ConstraintLayout clBoxCondition;

  @NonNull
  public final ConstraintLayout clPrefferedTime;

  @NonNull
  public final ConstraintLayout clReturnAdditionalInfo;

  @NonNull
  public final ConstraintLayout clReturnReason;

  @NonNull
  public final ConstraintLayout clReturnType;

  @NonNull
  public final ConstraintLayout clSerialNumber;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView prefferedTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView returnReason;

  @NonNull
  public final CheckBox returnSelectionCheckbox;

  @NonNull
  public final TextView returnType;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final AppCompatSpinner spBoxCondition;

  @NonNull
  public final AppCompatSpinner spPrefferedTime;

  @NonNull
  public final AppCompatSpinner spReturnReason;

  @NonNull
  public final AppCompatSpinner spReturnType;

  @NonNull
  public final AppCompatSpinner spSerialNumber;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReturnStaticTwo;

  /**
   * Private, so bind is the only way to build a binding, and bind calls it only after all 23
   * lookups succeed; many parameters share a type, so swapping two TextViews or two spinners would
   * compile yet bind the wrong views.
   */
  private ItemReturnsList2Binding(@NonNull LinearLayout rootView, @NonNull TextView boxCondition,
      @NonNull ConstraintLayout clBoxCondition, @NonNull ConstraintLayout clPrefferedTime,
      @NonNull ConstraintLayout clReturnAdditionalInfo, @NonNull ConstraintLayout clReturnReason,
      @NonNull ConstraintLayout clReturnType, @NonNull ConstraintLayout clSerialNumber,
      @NonNull ImageView ivProduct, @NonNull TextView prefferedTime, @NonNull TextView price,
      @NonNull TextView returnReason, @NonNull CheckBox returnSelectionCheckbox,
      @NonNull TextView returnType, @NonNull TextView serialNumber,
      @NonNull AppCompatSpinner spBoxCondition, @NonNull AppCompatSpinner spPrefferedTime,
      @NonNull AppCompatSpinner spReturnReason, @NonNull AppCompatSpinner spReturnType,
      @NonNull AppCompatSpinner spSerialNumber, @NonNull TextView tvManufacturer,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity,
      @NonNull TextView tvReturnStaticTwo) {
    this.rootView = rootView;
    this.boxCondition = boxCondition;
    this.clBoxCondition = clBoxCondition;
    this.clPrefferedTime = clPrefferedTime;
    this.clReturnAdditionalInfo = clReturnAdditionalInfo;
    this.clReturnReason = clReturnReason;
    this.clReturnType = clReturnType;
    this.clSerialNumber = clSerialNumber;
    this.ivProduct = ivProduct;
    this.prefferedTime = prefferedTime;
    this.price = price;
    this.returnReason = returnReason;
    this.returnSelectionCheckbox = returnSelectionCheckbox;
    this.returnType = returnType;
    this.serialNumber = serialNumber;
    this.spBoxCondition = spBoxCondition;
    this.spPrefferedTime = spPrefferedTime;
    this.spReturnReason = spReturnReason;
    this.spReturnType = spReturnType;
    this.spSerialNumber = spSerialNumber;
    this.tvManufacturer = tvManufacturer;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvReturnStaticTwo = tvReturnStaticTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemReturnsList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnsList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params from it, but attach is
    // always false here; attaching happens just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_returns_list_2, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; with false, a null parent is accepted and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnsList2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed check jump past the return to the error code below; its
    // last statement returns, so leaving the block any other way is impossible.
    missingId: {
      id = R.id.box_condition;
      // findChildViewById returns null when no view with this id exists under rootView, and that
      // is what sends control to the error path; the result is assigned to the declared type, so a
      // view of another type with this id fails with ClassCastException instead.
      TextView boxCondition = ViewBindings.findChildViewById(rootView, id);
      if (boxCondition == null) {
        break missingId;
      }

      id = R.id.cl_box_condition;
      ConstraintLayout clBoxCondition = ViewBindings.findChildViewById(rootView, id);
      if (clBoxCondition == null) {
        break missingId;
      }

      id = R.id.cl_preffered_time;
      ConstraintLayout clPrefferedTime = ViewBindings.findChildViewById(rootView, id);
      if (clPrefferedTime == null) {
        break missingId;
      }

      id = R.id.cl_return_additional_info;
      ConstraintLayout clReturnAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (clReturnAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.cl_return_reason;
      ConstraintLayout clReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (clReturnReason == null) {
        break missingId;
      }

      id = R.id.cl_return_type;
      ConstraintLayout clReturnType = ViewBindings.findChildViewById(rootView, id);
      if (clReturnType == null) {
        break missingId;
      }

      id = R.id.cl_serial_number;
      ConstraintLayout clSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (clSerialNumber == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.preffered_time;
      TextView prefferedTime = ViewBindings.findChildViewById(rootView, id);
      if (prefferedTime == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.return_reason;
      TextView returnReason = ViewBindings.findChildViewById(rootView, id);
      if (returnReason == null) {
        break missingId;
      }

      id = R.id.return_selection_checkbox;
      CheckBox returnSelectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (returnSelectionCheckbox == null) {
        break missingId;
      }

      id = R.id.return_type;
      TextView returnType = ViewBindings.findChildViewById(rootView, id);
      if (returnType == null) {
        break missingId;
      }

      id = R.id.serial_number;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.sp_box_condition;
      AppCompatSpinner spBoxCondition = ViewBindings.findChildViewById(rootView, id);
      if (spBoxCondition == null) {
        break missingId;
      }

      id = R.id.sp_preffered_time;
      AppCompatSpinner spPrefferedTime = ViewBindings.findChildViewById(rootView, id);
      if (spPrefferedTime == null) {
        break missingId;
      }

      id = R.id.sp_return_reason;
      AppCompatSpinner spReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (spReturnReason == null) {
        break missingId;
      }

      id = R.id.sp_return_type;
      AppCompatSpinner spReturnType = ViewBindings.findChildViewById(rootView, id);
      if (spReturnType == null) {
        break missingId;
      }

      id = R.id.sp_serial_number;
      AppCompatSpinner spSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (spSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_return_static_two;
      TextView tvReturnStaticTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStaticTwo == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException before a binding is made.
      return new ItemReturnsList2Binding((LinearLayout) rootView, boxCondition, clBoxCondition,
          clPrefferedTime, clReturnAdditionalInfo, clReturnReason, clReturnType, clSerialNumber,
          ivProduct, prefferedTime, price, returnReason, returnSelectionCheckbox, returnType,
          serialNumber, spBoxCondition, spPrefferedTime, spReturnReason, spReturnType,
          spSerialNumber, tvManufacturer, tvProductName, tvQuantity, tvReturnStaticTwo);
    }
    // Reached only after a break, so id is the first missing view's id; getResourceName expands it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends in this exception and never yields a partial
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
