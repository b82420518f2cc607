/*
 * Binds each view of the activity_map_address2 layout to a typed, final field, so callers reach
 * its 25 required views without repeated id lookups. The two inflate methods build the view tree
 * and hand its root to bind; a caller that already holds an inflated root can call bind directly.
 * bind looks up every id below the root in a fixed order and constructs the binding only when all
 * of them are found. Otherwise it throws an exception that names the first id it could not find.
 * getRoot returns the ConstraintLayout at the top of the layout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

/**
 * Holds one final reference per looked-up view. Instances come only from bind, so once a binding
 * exists every public field is non-null.
 */
public final class ActivityMapAddress2Binding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ConstraintLayout only after all lookups succeed, so a
   * layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomsheetAddNewAddress;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox chkBoxDifferentRecipient;

  @NonNull
  public final CheckBox defaultCheckBox;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etBuildingno;

  /**
   * Typed as a Button despite the et prefix; its text is still read and set through the TextView
   * methods that Button inherits.
   */
  @NonNull
  public final Button etCity;

  @NonNull
  public final TextInputEditText etCustomerMobile;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextInputEditText etZipCode;

  @NonNull
  public final TextInputLayout labelAddress;

  @NonNull
  public final TextInputLayout labelBuildingno;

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
  public final ConstraintLayout llProfile;

  @NonNull
  public final LottieAnimationView loadingMapScreen;

  @NonNull
  public final EditText mobilelblAddress;

  /**
   * A ConstraintLayout Group has no children of its own. It applies visibility changes to the
   * views it references by id.
   */
  @NonNull
  public final Group userInfo;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null. The constructor only stores references and does no lookup.
   */
  private ActivityMapAddress2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomsheetAddNewAddress, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CheckBox chkBoxDifferentRecipient,
      @NonNull CheckBox defaultCheckBox, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etBuildingno, @NonNull Button etCity,
      @NonNull TextInputEditText etCustomerMobile, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull EditText etMobile,
      @NonNull TextInputEditText etZipCode, @NonNull TextInputLayout labelAddress,
      @NonNull TextInputLayout labelBuildingno, @NonNull TextView labelCity,
      @NonNull TextInputLayout labelCustomerFirstname,
      @NonNull TextInputLayout labelCustomerLastName, @NonNull TextInputLayout labelCustomerMobile,
      @NonNull LinearLayout labelMobile, @NonNull TextInputLayout labelZipCode,
      @NonNull ConstraintLayout llProfile, @NonNull LottieAnimationView loadingMapScreen,
      @NonNull EditText mobilelblAddress, @NonNull Group userInfo) {
    this.rootView = rootView;
    this.bottomsheetAddNewAddress = bottomsheetAddNewAddress;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.chkBoxDifferentRecipient = chkBoxDifferentRecipient;
    this.defaultCheckBox = defaultCheckBox;
    this.etAddress = etAddress;
    this.etBuildingno = etBuildingno;
    this.etCity = etCity;
    this.etCustomerMobile = etCustomerMobile;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etZipCode = etZipCode;
    this.labelAddress = labelAddress;
    this.labelBuildingno = labelBuildingno;
    this.labelCity = labelCity;
    this.labelCustomerFirstname = labelCustomerFirstname;
    this.labelCustomerLastName = labelCustomerLastName;
    this.labelCustomerMobile = labelCustomerMobile;
    this.labelMobile = labelMobile;
    this.labelZipCode = labelZipCode;
    this.llProfile = llProfile;
    this.loadingMapScreen = loadingMapScreen;
    this.mobilelblAddress = mobilelblAddress;
    this.userInfo = userInfo;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout type, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout_ attributes then have no parent to
   * turn them into LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ActivityMapAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching. The parent still builds the root's
    // LayoutParams, but the call returns the layout's own root instead of the parent, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_map_address2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares lookup and checking with bind, so an inflated tree that lacks a required id throws
    // here too.
    return bind(root);
  }

  /**
   * Checks the 25 ids in field order and stops at the first one not found. Example: if both
   * btnCancel and etCity were absent, the exception names btnCancel, because its lookup comes
   * earlier.
   */
  @NonNull
  public static ActivityMapAddress2Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.bottomsheetAddNewAddress;
      // findChildViewById searches the descendants of rootView and yields null when the id is not
      // among them. Its generic result is checked against the declared type on assignment, so a
      // view of another class with this id throws ClassCastException.
      ConstraintLayout bottomsheetAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetAddNewAddress == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The resource id is btn_confirm while the field is btnConfirm. The same kind of difference
      // holds for et_customer_Mobile, label_customer_firstname, label_customer_LastName,
      // label_customer_Mobile, loading_map_screen and user_info, so renaming a field does not
      // rename its id.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.chkBoxDifferentRecipient;
      CheckBox chkBoxDifferentRecipient = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxDifferentRecipient == null) {
        break missingId;
      }

      id = R.id.defaultCheckBox;
      CheckBox defaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckBox == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBuildingno;
      TextInputEditText etBuildingno = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingno == null) {
        break missingId;
      }

      id = R.id.etCity;
      Button etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_customer_Mobile;
      TextInputEditText etCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerMobile == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      TextInputEditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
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

      id = R.id.llProfile;
      ConstraintLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.loading_map_screen;
      LottieAnimationView loadingMapScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingMapScreen == null) {
        break missingId;
      }

      id = R.id.mobilelblAddress;
      EditText mobilelblAddress = ViewBindings.findChildViewById(rootView, id);
      if (mobilelblAddress == null) {
        break missingId;
      }

      id = R.id.user_info;
      Group userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Here the whole root, not a child,
      // must be a ConstraintLayout.
      return new ActivityMapAddress2Binding((ConstraintLayout) rootView, bottomsheetAddNewAddress,
          btnCancel, btnConfirm, chkBoxDifferentRecipient, defaultCheckBox, etAddress,
          etBuildingno, etCity, etCustomerMobile, etFirstName, etLastName, etMobile, etZipCode,
          labelAddress, labelBuildingno, labelCity, labelCustomerFirstname, labelCustomerLastName,
          labelCustomerMobile, labelMobile, labelZipCode, llProfile, loadingMapScreen,
          mobilelblAddress, userInfo);
    }
    // Turns the numeric id left by the first failed lookup into its package:type/entry resource
    // name for the message. getResourceName throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or either inflate
    // method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
