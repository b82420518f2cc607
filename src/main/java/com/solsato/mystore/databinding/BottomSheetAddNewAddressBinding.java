/*
 * Binds the add-new-address bottom sheet layout to typed fields for its inputs, labels, checkboxes
 * and buttons. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves 23 child ids one by one in a fixed order and stops at the first that is absent. Only
 * when every view is present does it call the private constructor, so a returned binding never has
 * a null field. The root view is exposed twice, through getRoot and through the
 * bottomsheetAddNewAddress field.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

public final class BottomSheetAddNewAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id Et_customer_LastName, so the field keeps the id's leading capital.
   */
  @NonNull
  public final TextInputEditText EtCustomerLastName;

  /**
   * Not looked up: bind assigns the root itself here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout bottomsheetAddNewAddress;

  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final Button btnLocateMeByMap;

  @NonNull
  public final CheckBox chkBoxDifferentRecipient;

  @NonNull
  public final TextView closeBottomSheet;

  @NonNull
  public final CheckBox defaultCheckBox;

  /**
   * Typed as a plain View, so any view type under drag_view is accepted.
   */
  @NonNull
  public final View dragView;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etBuildingNo;

  @NonNull
  public final TextInputEditText etCustomerFirstname;

  @NonNull
  public final TextInputEditText etCustomerMobile;

  @NonNull
  public final EditText etMobileAddress;

  @NonNull
  public final TextInputEditText etZipCode;

  /**
   * Despite its name this is a Button, and bind casts the view under ivCityListNav to that type.
   */
  @NonNull
  public final Button ivCityListNav;

  @NonNull
  public final TextInputLayout labelAddress;

  @NonNull
  public final TextInputLayout labelBuildingno;

  /**
   * Unlike the other label fields this is a plain TextView, and labelMobile below is a
   * LinearLayout, so neither offers TextInputLayout methods.
   */
  @NonNull
  public final TextView labelCity;

  @NonNull
  public final TextInputLayout labelCustomerFirstname;

  @NonNull
  public final TextInputLayout labelCustomerLastName;

  @NonNull
  public final TextInputLayout labelCustomerMobile;

  @NonNull
  public final LinearLayout labelMobile;

  @NonNull
  public final TextInputLayout labelZipCode;

  @NonNull
  public final EditText mobilelblAddress;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private BottomSheetAddNewAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText EtCustomerLastName,
      @NonNull ConstraintLayout bottomsheetAddNewAddress, @NonNull Button btnAddAddress,
      @NonNull Button btnLocateMeByMap, @NonNull CheckBox chkBoxDifferentRecipient,
      @NonNull TextView closeBottomSheet, @NonNull CheckBox defaultCheckBox,
      @NonNull View dragView, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etBuildingNo, @NonNull TextInputEditText etCustomerFirstname,
      @NonNull TextInputEditText etCustomerMobile, @NonNull EditText etMobileAddress,
      @NonNull TextInputEditText etZipCode, @NonNull Button ivCityListNav,
      @NonNull TextInputLayout labelAddress, @NonNull TextInputLayout labelBuildingno,
      @NonNull TextView labelCity, @NonNull TextInputLayout labelCustomerFirstname,
      @NonNull TextInputLayout labelCustomerLastName, @NonNull TextInputLayout labelCustomerMobile,
      @NonNull LinearLayout labelMobile, @NonNull TextInputLayout labelZipCode,
      @NonNull EditText mobilelblAddress) {
    this.rootView = rootView;
    this.EtCustomerLastName = EtCustomerLastName;
    this.bottomsheetAddNewAddress = bottomsheetAddNewAddress;
    this.btnAddAddress = btnAddAddress;
    this.btnLocateMeByMap = btnLocateMeByMap;
    this.chkBoxDifferentRecipient = chkBoxDifferentRecipient;
    this.closeBottomSheet = closeBottomSheet;
    this.defaultCheckBox = defaultCheckBox;
    this.dragView = dragView;
    this.etAddress = etAddress;
    this.etBuildingNo = etBuildingNo;
    this.etCustomerFirstname = etCustomerFirstname;
    this.etCustomerMobile = etCustomerMobile;
    this.etMobileAddress = etMobileAddress;
    this.etZipCode = etZipCode;
    this.ivCityListNav = ivCityListNav;
    this.labelAddress = labelAddress;
    this.labelBuildingno = labelBuildingno;
    this.labelCity = labelCity;
    this.labelCustomerFirstname = labelCustomerFirstname;
    this.labelCustomerLastName = labelCustomerLastName;
    this.labelCustomerMobile = labelCustomerMobile;
    this.labelMobile = labelMobile;
    this.labelZipCode = labelZipCode;
    this.mobilelblAddress = mobilelblAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but never lets the inflater attach; attaching happens
   * only through addView, which needs a non-null parent.
   */
  @NonNull
  public static BottomSheetAddNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_add_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: any missing id throws, so callers never receive a partly filled binding.
   */
  @NonNull
  public static BottomSheetAddNewAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.Et_customer_LastName;
      TextInputEditText EtCustomerLastName = ViewBindings.findChildViewById(rootView, id);
      if (EtCustomerLastName == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a root that is not a ConstraintLayout still
      // reports a missing Et_customer_LastName if that view is absent, and fails with a cast error
      // otherwise.
      ConstraintLayout bottomsheetAddNewAddress = (ConstraintLayout) rootView;

      id = R.id.btnAddAddress;
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnLocateMeByMap;
      Button btnLocateMeByMap = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateMeByMap == null) {
        break missingId;
      }

      id = R.id.chkBoxDifferentRecipient;
      CheckBox chkBoxDifferentRecipient = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxDifferentRecipient == null) {
        break missingId;
      }

      id = R.id.close_bottom_sheet;
      TextView closeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheet == null) {
        break missingId;
      }

      id = R.id.defaultCheckBox;
      CheckBox defaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckBox == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBuildingNo;
      TextInputEditText etBuildingNo = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingNo == null) {
        break missingId;
      }

      id = R.id.et_customer_firstname;
      TextInputEditText etCustomerFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerFirstname == null) {
        break missingId;
      }

      // The id uses a capital M, and the field name etCustomerMobile follows it only by dropping
      // underscores.
      id = R.id.et_customer_Mobile;
      TextInputEditText etCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerMobile == null) {
        break missingId;
      }

      id = R.id.etMobileAddress;
      EditText etMobileAddress = ViewBindings.findChildViewById(rootView, id);
      if (etMobileAddress == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      TextInputEditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.ivCityListNav;
      Button ivCityListNav = ViewBindings.findChildViewById(rootView, id);
      if (ivCityListNav == null) {
        break missingId;
      }

      id = R.id.labelAddress;
      TextInputLayout labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelBuildingno;
      TextInputLayout labelBuildingno = ViewBindings.findChildViewById(rootView, id);
      if (labelBuildingno == null) {
        break missingId;
      }

      id = R.id.labelCity;
      TextView labelCity = ViewBindings.findChildViewById(rootView, id);
      if (labelCity == null) {
        break missingId;
      }

      id = R.id.label_customer_firstname;
      TextInputLayout labelCustomerFirstname = ViewBindings.findChildViewById(rootView, id);
      if (labelCustomerFirstname == null) {
        break missingId;
      }

      id = R.id.label_customer_LastName;
      TextInputLayout labelCustomerLastName = ViewBindings.findChildViewById(rootView, id);
      if (labelCustomerLastName == null) {
        break missingId;
      }

      id = R.id.label_customer_Mobile;
      TextInputLayout labelCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelCustomerMobile == null) {
        break missingId;
      }

      id = R.id.labelMobile;
      LinearLayout labelMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelMobile == null) {
        break missingId;
      }

      id = R.id.labelZipCode;
      TextInputLayout labelZipCode = ViewBindings.findChildViewById(rootView, id);
      if (labelZipCode == null) {
        break missingId;
      }

      id = R.id.mobilelblAddress;
      EditText mobilelblAddress = ViewBindings.findChildViewById(rootView, id);
      if (mobilelblAddress == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bottomsheetAddNewAddress, so both fields
      // point to one view.
      return new BottomSheetAddNewAddressBinding((ConstraintLayout) rootView, EtCustomerLastName,
          bottomsheetAddNewAddress, btnAddAddress, btnLocateMeByMap, chkBoxDifferentRecipient,
          closeBottomSheet, defaultCheckBox, dragView, etAddress, etBuildingNo, etCustomerFirstname,
          etCustomerMobile, etMobileAddress, etZipCode, ivCityListNav, labelAddress,
          labelBuildingno, labelCity, labelCustomerFirstname, labelCustomerLastName,
          labelCustomerMobile, labelMobile, labelZipCode, mobilelblAddress);
    }
    // Reports only the first missing id in lookup order; for example, if both btnAddAddress and
    // labelCity are absent, the message names btnAddAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
