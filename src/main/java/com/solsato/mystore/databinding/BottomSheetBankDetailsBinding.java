/*
 * Gives typed access to the views of the bank-details bottom sheet layout. The two inflate methods
 * turn the layout resource into a view tree and pass it to bind. bind can also be called on its
 * own with a tree that is already inflated. It looks up each required descendant by id and builds
 * an immutable holder. If any required view is absent, it throws a NullPointerException naming the
 * first missing id, so a holder never exists with only part of its views. Every call builds a new,
 * independent binding; nothing is cached.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class BottomSheetBankDetailsBinding implements ViewBinding {
  /**
   * This is the same object as bottomSheetBankRoot; getRoot returns it, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not found by id. bind fills it by casting the root view itself, so it is the top
   * of the tree rather than a child.
   */
  @NonNull
  public final ConstraintLayout bottomSheetBankRoot;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbDisclaimer;

  @NonNull
  public final CheckBox cbSetDefault;

  @NonNull
  public final ConstraintLayout clSerialNumber;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etIban;

  @NonNull
  public final AppCompatSpinner spChooseBank;

  @NonNull
  public final TextInputLayout tlAccountNumber;

  @NonNull
  public final TextInputLayout tlIban;

  @NonNull
  public final TextView tvChooseBank;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvPlaceholderBank;

  @NonNull
  public final TextView tvSetDefault;

  /**
   * The constructor only stores references. All null checks happen in bind before this point,
   * which is why every parameter can carry the non-null mark.
   */
  private BottomSheetBankDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetBankRoot, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CheckBox cbDisclaimer, @NonNull CheckBox cbSetDefault,
      @NonNull ConstraintLayout clSerialNumber, @NonNull TextInputEditText etAccountNumber,
      @NonNull TextInputEditText etIban, @NonNull AppCompatSpinner spChooseBank,
      @NonNull TextInputLayout tlAccountNumber, @NonNull TextInputLayout tlIban,
      @NonNull TextView tvChooseBank, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvPlaceholderBank, @NonNull TextView tvSetDefault) {
    this.rootView = rootView;
    this.bottomSheetBankRoot = bottomSheetBankRoot;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbDisclaimer = cbDisclaimer;
    this.cbSetDefault = cbSetDefault;
    this.clSerialNumber = clSerialNumber;
    this.etAccountNumber = etAccountNumber;
    this.etIban = etIban;
    this.spChooseBank = spChooseBank;
    this.tlAccountNumber = tlAccountNumber;
    this.tlIban = tlIban;
    this.tvChooseBank = tvChooseBank;
    this.tvDisclaimer = tvDisclaimer;
    this.tvPlaceholderBank = tvPlaceholderBank;
    this.tvSetDefault = tvSetDefault;
  }

  /**
   * Returns the top-level view that bind received, which the caller attaches to a window or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout_ attributes on the layout's root are
   * therefore not turned into layout parameters, and the caller must add the returned root itself.
   */
  @NonNull
  public static BottomSheetBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static BottomSheetBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. That way inflate returns the
    // layout's own root rather than parent, and parent only supplies layout parameters. Passing
    // true would return parent, and bind would cast and search the wrong tree.
    View root = inflater.inflate(R.layout.bottom_sheet_bank_details, parent, false);
    // The view is added before bind runs. If a child is missing, the exception is thrown with the
    // view already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root holding these ids. A root of any other type fails the cast
   * with ClassCastException before any lookup.
   */
  @NonNull
  public static BottomSheetBankDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root stands for bottomSheetBankRoot, so it is cast here instead of being searched for
      // by id.
      ConstraintLayout bottomSheetBankRoot = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so after a break id still names the view that failed.
      // Lookups run in field order, so when several views are missing only the first is reported;
      // with btnCancel and et_iban both gone, the message names btnCancel.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_disclaimer;
      CheckBox cbDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cbDisclaimer == null) {
        break missingId;
      }

      id = R.id.cb_set_default;
      CheckBox cbSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbSetDefault == null) {
        break missingId;
      }

      id = R.id.cl_serial_number;
      ConstraintLayout clSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (clSerialNumber == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_iban;
      TextInputEditText etIban = ViewBindings.findChildViewById(rootView, id);
      if (etIban == null) {
        break missingId;
      }

      id = R.id.sp_choose_bank;
      AppCompatSpinner spChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (spChooseBank == null) {
        break missingId;
      }

      id = R.id.tl_account_number;
      TextInputLayout tlAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlAccountNumber == null) {
        break missingId;
      }

      id = R.id.tl_iban;
      TextInputLayout tlIban = ViewBindings.findChildViewById(rootView, id);
      if (tlIban == null) {
        break missingId;
      }

      id = R.id.tv_choose_bank;
      TextView tvChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBank == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_placeholder_bank;
      TextView tvPlaceholderBank = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderBank == null) {
        break missingId;
      }

      id = R.id.tv_set_default;
      TextView tvSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDefault == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. rootView is cast again for the
      // private root field, giving the same object as bottomSheetBankRoot.
      return new BottomSheetBankDetailsBinding((ConstraintLayout) rootView, bottomSheetBankRoot,
          btnCancel, btnConfirm, cbDisclaimer, cbSetDefault, clSerialNumber, etAccountNumber,
          etIban, spChooseBank, tlAccountNumber, tlIban, tvChooseBank, tvDisclaimer,
          tvPlaceholderBank, tvSetDefault);
    }
    // Converts the numeric id to its full resource name for the message. For example, a missing
    // confirm button yields a name ending in id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null guarantees that callers never receive a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
