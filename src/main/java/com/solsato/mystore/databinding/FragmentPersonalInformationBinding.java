/*
 * Maps the personal-information layout onto thirty-three typed, final view fields plus the private
 * root. The inflate overloads create the root view and pass it to bind. bind resolves each
 * required id in a fixed order, casts the root itself for the rootPersonalInfo field, and then
 * calls the private constructor with every result. The constructor only stores values, so the
 * argument order in bind's call must match its parameter list exactly. A missing view or a root of
 * the wrong type ends bind with an exception and leaves no half-built binding.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

public final class FragmentPersonalInformationBinding implements ViewBinding {
/**
 * Same object as rootPersonalInfo; both are assigned from the view given to bind.
 */
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final View bottomSheetOverlay;

@NonNull
public final Button btnCancelProfile;

/**
 * btnDeleteProfile and btnDownloadProfile are typed TextView, while btnCancelProfile and
 * btnSaveProfile are Button. bind assigns each lookup to a variable of the field's type, so
 * changing a field type means changing the matching local in bind too.
 */
@NonNull
public final TextView btnDeleteProfile;

@NonNull
public final TextView btnDownloadProfile;

@NonNull
public final Button btnSaveProfile;

@NonNull
public final MaterialCardView cardView5;

/**
 * Plain androidx CardView, unlike the MaterialCardView fields around it, so MaterialCardView-only
 * methods such as stroke settings cannot be called on it.
 */
@NonNull
public final CardView cardView6;

@NonNull
public final MaterialCardView cvEmailTi;

@NonNull
public final MaterialCardView cvFirstNameTi;

@NonNull
public final MaterialCardView cvLastNameTi;

@NonNull
public final MaterialCardView cvMobileTi;

@NonNull
public final ConstraintLayout detailLayout;

@NonNull
public final TextInputEditText etEmail;

@NonNull
public final TextInputEditText etFirstName;

@NonNull
public final TextInputEditText etLastName;

@NonNull
public final TextInputEditText etMobileNumber;

@NonNull
public final TextView labelEditProfile;

@NonNull
public final TextInputLayout labelEmail;

@NonNull
public final TextInputLayout labelFirstName;

@NonNull
public final TextInputLayout labelLastName;

@NonNull
public final TextInputLayout labelMobile;

@NonNull
public final ConstraintLayout linearLayout4;

@NonNull
public final ConstraintLayout llProfile;

@NonNull
public final LinearLayout llSaveProfile;

@NonNull
public final LottieAnimationView loading;

@NonNull
public final TextView mobilelbl;

/**
 * Not a child view: bind fills it with the root itself, so it refers to the same object getRoot
 * returns.
 */
@NonNull
public final CoordinatorLayout rootPersonalInfo;

@NonNull
public final TextView tvBack;

@NonNull
public final TextView tvEditProfile;

@NonNull
public final TextView unverifiedUserEmail;

@NonNull
public final TextView unverifiedUserMobile;

@NonNull
public final TextView verifiedEmail;

@NonNull
public final TextView verifiedMobile;

/**
 * Many parameters share a type: ten TextViews, five MaterialCardViews, four TextInputLayouts and
 * four TextInputEditTexts. A swapped argument in bind's call therefore compiles and silently
 * stores a view under the wrong field.
 */
private FragmentPersonalInformationBinding(@NonNull CoordinatorLayout rootView,
        @NonNull View bottomSheetOverlay, @NonNull Button btnCancelProfile,
        @NonNull TextView btnDeleteProfile, @NonNull TextView btnDownloadProfile,
        @NonNull Button btnSaveProfile, @NonNull MaterialCardView cardView5,
        @NonNull CardView cardView6, @NonNull MaterialCardView cvEmailTi,
        @NonNull MaterialCardView cvFirstNameTi, @NonNull MaterialCardView cvLastNameTi,
        @NonNull MaterialCardView cvMobileTi, @NonNull ConstraintLayout detailLayout,
        @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName,
        @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMobileNumber,
        @NonNull TextView labelEditProfile, @NonNull TextInputLayout labelEmail,
        @NonNull TextInputLayout labelFirstName, @NonNull TextInputLayout labelLastName,
        @NonNull TextInputLayout labelMobile, @NonNull ConstraintLayout linearLayout4,
        @NonNull ConstraintLayout llProfile, @NonNull LinearLayout llSaveProfile,
        @NonNull LottieAnimationView loading, @NonNull TextView mobilelbl,
        @NonNull CoordinatorLayout rootPersonalInfo, @NonNull TextView tvBack,
        @NonNull TextView tvEditProfile, @NonNull TextView unverifiedUserEmail,
        @NonNull TextView unverifiedUserMobile, @NonNull TextView verifiedEmail,
        @NonNull TextView verifiedMobile) {
  // Plain assignment in parameter order with no null checks here; the @NonNull guarantee comes
  // from bind rejecting any missing view before this runs.
  this.rootView = rootView;
  this.bottomSheetOverlay = bottomSheetOverlay;
  this.btnCancelProfile = btnCancelProfile;
  this.btnDeleteProfile = btnDeleteProfile;
  this.btnDownloadProfile = btnDownloadProfile;
  this.btnSaveProfile = btnSaveProfile;
  this.cardView5 = cardView5;
  this.cardView6 = cardView6;
  this.cvEmailTi = cvEmailTi;
  this.cvFirstNameTi = cvFirstNameTi;
  this.cvLastNameTi = cvLastNameTi;
  this.cvMobileTi = cvMobileTi;
  this.detailLayout = detailLayout;
  this.etEmail = etEmail;
  this.etFirstName = etFirstName;
  this.etLastName = etLastName;
  this.etMobileNumber = etMobileNumber;
  this.labelEditProfile = labelEditProfile;
  this.labelEmail = labelEmail;
  this.labelFirstName = labelFirstName;
  this.labelLastName = labelLastName;
  this.labelMobile = labelMobile;
  this.linearLayout4 = linearLayout4;
  this.llProfile = llProfile;
  this.llSaveProfile = llSaveProfile;
  this.loading = loading;
  this.mobilelbl = mobilelbl;
  this.rootPersonalInfo = rootPersonalInfo;
  this.tvBack = tvBack;
  this.tvEditProfile = tvEditProfile;
  this.unverifiedUserEmail = unverifiedUserEmail;
  this.unverifiedUserMobile = unverifiedUserMobile;
  this.verifiedEmail = verifiedEmail;
  this.verifiedMobile = verifiedMobile;
}

@Override
@NonNull
public CoordinatorLayout getRoot() {
  // Returns the exact object bind received; no layout lookup happens here.
  return rootView;
}

@NonNull
public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
  // Convenience form: no parent, nothing attached.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is always told not to attach, so it returns this layout's root; a non-null parent
  // only contributes layout params at this point.
  View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
  // Attaching by hand keeps the return value the layout root; a true flag with a null parent
  // throws NullPointerException at addView.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
  int id;
  // Lookups run in the order below and stop at the first null. The break lands on the error path
  // with id left at the failing id, while success returns from inside the block. The block label
  // and the later String share the name missingId, which Java allows because labels have their own
  // namespace.
  missingId: {
    id = R.id.bottom_sheet_overlay;
    // findChildViewById searches the views under rootView for the id; a null result means the
    // inflated layout lacks that view.
    View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
    if (bottomSheetOverlay == null) {
      break missingId;
    }

    id = R.id.btnCancelProfile;
    Button btnCancelProfile = ViewBindings.findChildViewById(rootView, id);
    if (btnCancelProfile == null) {
      break missingId;
    }

    id = R.id.btn_delete_profile;
    TextView btnDeleteProfile = ViewBindings.findChildViewById(rootView, id);
    if (btnDeleteProfile == null) {
      break missingId;
    }

    id = R.id.btn_download_profile;
    TextView btnDownloadProfile = ViewBindings.findChildViewById(rootView, id);
    if (btnDownloadProfile == null) {
      break missingId;
    }

    id = R.id.btnSaveProfile;
    Button btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
    if (btnSaveProfile == null) {
      break missingId;
    }

    id = R.id.cardView5;
    MaterialCardView cardView5 = ViewBindings.findChildViewById(rootView, id);
    if (cardView5 == null) {
      break missingId;
    }

    id = R.id.cardView6;
    CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
    if (cardView6 == null) {
      break missingId;
    }

    id = R.id.cv_email_ti;
    MaterialCardView cvEmailTi = ViewBindings.findChildViewById(rootView, id);
    if (cvEmailTi == null) {
      break missingId;
    }

    id = R.id.cv_first_name_ti;
    MaterialCardView cvFirstNameTi = ViewBindings.findChildViewById(rootView, id);
    if (cvFirstNameTi == null) {
      break missingId;
    }

    id = R.id.cv_last_name_ti;
    MaterialCardView cvLastNameTi = ViewBindings.findChildViewById(rootView, id);
    if (cvLastNameTi == null) {
      break missingId;
    }

    id = R.id.cv_mobile_ti;
    MaterialCardView cvMobileTi = ViewBindings.findChildViewById(rootView, id);
    if (cvMobileTi == null) {
      break missingId;
    }

    id = R.id.detail_layout;
    ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
    if (detailLayout == null) {
      break missingId;
    }

    id = R.id.etEmail;
    // The four TextInputEditText fields and the four TextInputLayout fields are looked up
    // separately, and bind does not check how they are nested.
    TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
    if (etEmail == null) {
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

    id = R.id.etMobileNumber;
    TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
    if (etMobileNumber == null) {
      break missingId;
    }

    id = R.id.labelEditProfile;
    TextView labelEditProfile = ViewBindings.findChildViewById(rootView, id);
    if (labelEditProfile == null) {
      break missingId;
    }

    id = R.id.labelEmail;
    TextInputLayout labelEmail = ViewBindings.findChildViewById(rootView, id);
    if (labelEmail == null) {
      break missingId;
    }

    id = R.id.labelFirstName;
    TextInputLayout labelFirstName = ViewBindings.findChildViewById(rootView, id);
    if (labelFirstName == null) {
      break missingId;
    }

    id = R.id.labelLastName;
    TextInputLayout labelLastName = ViewBindings.findChildViewById(rootView, id);
    if (labelLastName == null) {
      break missingId;
    }

    id = R.id.labelMobile;
    TextInputLayout labelMobile = ViewBindings.findChildViewById(rootView, id);
    if (labelMobile == null) {
      break missingId;
    }

    id = R.id.linearLayout4;
    ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
    if (linearLayout4 == null) {
      break missingId;
    }

    id = R.id.llProfile;
    ConstraintLayout llProfile = ViewBindings.findChildViewById(rootView, id);
    if (llProfile == null) {
      break missingId;
    }

    id = R.id.llSaveProfile;
    LinearLayout llSaveProfile = ViewBindings.findChildViewById(rootView, id);
    if (llSaveProfile == null) {
      break missingId;
    }

    id = R.id.loading;
    LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
    if (loading == null) {
      break missingId;
    }

    id = R.id.mobilelbl;
    TextView mobilelbl = ViewBindings.findChildViewById(rootView, id);
    if (mobilelbl == null) {
      break missingId;
    }

    // No lookup and no null check here: the root is used directly. This cast runs after the first
    // twenty-six lookups, so a root that is not a CoordinatorLayout throws ClassCastException here
    // even if a later view is also missing.
    CoordinatorLayout rootPersonalInfo = (CoordinatorLayout) rootView;

    id = R.id.tvBack;
    TextView tvBack = ViewBindings.findChildViewById(rootView, id);
    if (tvBack == null) {
      break missingId;
    }

    id = R.id.tvEditProfile;
    TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
    if (tvEditProfile == null) {
      break missingId;
    }

    // The four verified and unverified text views are all required; if any of them is absent, the
    // whole bind fails.
    id = R.id.unverified_user_email;
    TextView unverifiedUserEmail = ViewBindings.findChildViewById(rootView, id);
    if (unverifiedUserEmail == null) {
      break missingId;
    }

    id = R.id.unverified_user_mobile;
    TextView unverifiedUserMobile = ViewBindings.findChildViewById(rootView, id);
    if (unverifiedUserMobile == null) {
      break missingId;
    }

    id = R.id.verified_email;
    TextView verifiedEmail = ViewBindings.findChildViewById(rootView, id);
    if (verifiedEmail == null) {
      break missingId;
    }

    id = R.id.verified_mobile;
    TextView verifiedMobile = ViewBindings.findChildViewById(rootView, id);
    if (verifiedMobile == null) {
      break missingId;
    }

    // rootView is cast a second time for the private root, so the constructor receives the same
    // object twice, once as rootView and once as rootPersonalInfo.
    return new FragmentPersonalInformationBinding((CoordinatorLayout) rootView, bottomSheetOverlay,
        btnCancelProfile, btnDeleteProfile, btnDownloadProfile, btnSaveProfile, cardView5,
        cardView6, cvEmailTi, cvFirstNameTi, cvLastNameTi, cvMobileTi, detailLayout, etEmail,
        etFirstName, etLastName, etMobileNumber, labelEditProfile, labelEmail, labelFirstName,
        labelLastName, labelMobile, linearLayout4, llProfile, llSaveProfile, loading, mobilelbl,
        rootPersonalInfo, tvBack, tvEditProfile, unverifiedUserEmail, unverifiedUserMobile,
        verifiedEmail, verifiedMobile);
  }
  // Example: if detail_layout is absent, the lookups from bottom_sheet_overlay through
  // cv_mobile_ti succeed and the break leaves id at R.id.detail_layout. The message then ends with
  // that id's package:type/entry name, and views after it are never searched.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
