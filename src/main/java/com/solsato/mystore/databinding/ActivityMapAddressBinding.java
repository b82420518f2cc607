/*
 * Binds the views of the activity_map_address layout, whose root is a FrameLayout, to typed final
 * fields. The inflate methods create the view tree and pass its root to bind, and callers that
 * already hold an inflated root can call bind directly. bind looks up all 21 required ids below
 * the root in a fixed order and constructs the binding only when each one is found. Otherwise it
 * throws an exception naming the first id that was not found.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

/**
 * Every public field is non-null, because the only constructor call in bind happens after each
 * lookup has succeeded.
 */
public final class ActivityMapAddressBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to FrameLayout, so a root of any other type throws
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBuildingno;

  /**
   * Typed as a TextView despite the et prefix, unlike the other et fields here, which are
   * EditText.
   */
  @NonNull
  public final TextView etCity;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etZipCode;

  @NonNull
  public final Button googlemapConfirm;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelBuildingno;

  @NonNull
  public final TextView labelCity;

  @NonNull
  public final TextView labelFirstName;

  @NonNull
  public final TextView labelLastName;

  @NonNull
  public final TextView labelMobileNo;

  @NonNull
  public final TextView labelZipCode;

  @NonNull
  public final ConstraintLayout llAddress;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final ConstraintLayout llProfile;

  @NonNull
  public final LottieAnimationView loadingMapScreen;

  @NonNull
  public final EditText mobilelbl;

  /**
   * Private, so instances come only from bind. It stores the references it is given and checks
   * nothing itself.
   */
  private ActivityMapAddressBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etAddress, @NonNull EditText etBuildingno, @NonNull TextView etCity,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etMobile,
      @NonNull EditText etZipCode, @NonNull Button googlemapConfirm, @NonNull TextView labelAddress,
      @NonNull TextView labelBuildingno, @NonNull TextView labelCity,
      @NonNull TextView labelFirstName, @NonNull TextView labelLastName,
      @NonNull TextView labelMobileNo, @NonNull TextView labelZipCode,
      @NonNull ConstraintLayout llAddress, @NonNull LinearLayout llMobile,
      @NonNull ConstraintLayout llProfile, @NonNull LottieAnimationView loadingMapScreen,
      @NonNull EditText mobilelbl) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAddress = etAddress;
    this.etBuildingno = etBuildingno;
    this.etCity = etCity;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etZipCode = etZipCode;
    this.googlemapConfirm = googlemapConfirm;
    this.labelAddress = labelAddress;
    this.labelBuildingno = labelBuildingno;
    this.labelCity = labelCity;
    this.labelFirstName = labelFirstName;
    this.labelLastName = labelLastName;
    this.labelMobileNo = labelMobileNo;
    this.labelZipCode = labelZipCode;
    this.llAddress = llAddress;
    this.llMobile = llMobile;
    this.llProfile = llProfile;
    this.loadingMapScreen = loadingMapScreen;
    this.mobilelbl = mobilelbl;
  }

  /**
   * Returns the FrameLayout type instead of plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The root's layout_ attributes
   * get no LayoutParams from a parent here.
   */
  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand means the returned view is always the layout's own root.
    // The parent, when given, still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_map_address, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first one that returns null decides the reported id.
   * Example: with both etMobile and llMobile absent, the message names etMobile.
   */
  @NonNull
  public static ActivityMapAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView. A view found under this id
      // but of another class throws ClassCastException at this assignment.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBuildingno;
      EditText etBuildingno = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingno == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      EditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      // The ids btn_confirm, googlemap_confirm and ll_address use underscores while their fields
      // are camel case, so a search by field name will not find them in the layout.
      id = R.id.googlemap_confirm;
      Button googlemapConfirm = ViewBindings.findChildViewById(rootView, id);
      if (googlemapConfirm == null) {
        break missingId;
      }

      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelBuildingno;
      TextView labelBuildingno = ViewBindings.findChildViewById(rootView, id);
      if (labelBuildingno == null) {
        break missingId;
      }

      id = R.id.labelCity;
      TextView labelCity = ViewBindings.findChildViewById(rootView, id);
      if (labelCity == null) {
        break missingId;
      }

      id = R.id.labelFirstName;
      TextView labelFirstName = ViewBindings.findChildViewById(rootView, id);
      if (labelFirstName == null) {
        break missingId;
      }

      id = R.id.labelLastName;
      TextView labelLastName = ViewBindings.findChildViewById(rootView, id);
      if (labelLastName == null) {
        break missingId;
      }

      id = R.id.labelMobileNo;
      TextView labelMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (labelMobileNo == null) {
        break missingId;
      }

      id = R.id.labelZipCode;
      TextView labelZipCode = ViewBindings.findChildViewById(rootView, id);
      if (labelZipCode == null) {
        break missingId;
      }

      id = R.id.ll_address;
      ConstraintLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llMobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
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

      id = R.id.mobilelbl;
      EditText mobilelbl = ViewBindings.findChildViewById(rootView, id);
      if (mobilelbl == null) {
        break missingId;
      }

      // Reached only when all 21 lookups have returned non-null views.
      return new ActivityMapAddressBinding((FrameLayout) rootView, btnConfirm, etAddress,
          etBuildingno, etCity, etFirstName, etLastName, etMobile, etZipCode, googlemapConfirm,
          labelAddress, labelBuildingno, labelCity, labelFirstName, labelLastName, labelMobileNo,
          labelZipCode, llAddress, llMobile, llProfile, loadingMapScreen, mobilelbl);
    }
    // Resolves the int id to a package:type/entry name so the message is readable.
    // Resources.NotFoundException is thrown if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
