/*
 * Binds the activity_personal_information layout to twenty-eight typed child references plus its
 * ConstraintLayout root. Either inflate overload builds the tree and hands its root to bind. bind
 * looks up the children in field order and passes them to the private constructor only when every
 * one is present. A missing id makes bind throw with that id's resource name, so a returned
 * binding always has every field set. The referenced views are live objects, so reading them gives
 * their current state rather than a copy taken at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

/**
 * Created only through inflate or bind, because the constructor is private.
 */
public final class ActivityPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it, and bind accepts any view
   * that carries this id.
   */
  @NonNull
  public final View bottomSheetOverlay;

  @NonNull
  public final Button btnCancelProfile;

  /**
   * Typed as a TextView, unlike the two Button fields beside it, so Button-only methods are not
   * available on it without a cast.
   */
  @NonNull
  public final TextView btnDeleteProfile;

  @NonNull
  public final Button btnSaveProfile;

  /**
   * cardView5 is declared as a MaterialCardView and cardView6 as a plain CardView. bind enforces
   * each declared type when it assigns the looked-up view.
   */
  @NonNull
  public final MaterialCardView cardView5;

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

  /**
   * The four TextInputEditText fields return whatever text the views hold at the time they are
   * read, not a value captured during bind.
   */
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

  /**
   * The four TextInputLayout fields share one type, like the TextView fields, which makes argument
   * order in the constructor matter.
   */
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

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEditProfile;

  /**
   * unverifiedUserEmail and verifiedEmail are separate required TextViews, so the layout has to
   * declare both ids for bind to succeed.
   */
  @NonNull
  public final TextView unverifiedUserEmail;

  @NonNull
  public final TextView verifiedEmail;

  /**
   * Parameters follow the field order and the lookup order in bind. Many share the TextView,
   * TextInputLayout, MaterialCardView or TextInputEditText types, so a reordered argument would
   * compile and bind the wrong view.
   */
  private ActivityPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetOverlay, @NonNull Button btnCancelProfile,
      @NonNull TextView btnDeleteProfile, @NonNull Button btnSaveProfile,
      @NonNull MaterialCardView cardView5, @NonNull CardView cardView6,
      @NonNull MaterialCardView cvEmailTi, @NonNull MaterialCardView cvFirstNameTi,
      @NonNull MaterialCardView cvLastNameTi, @NonNull MaterialCardView cvMobileTi,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMobileNumber,
      @NonNull TextView labelEditProfile, @NonNull TextInputLayout labelEmail,
      @NonNull TextInputLayout labelFirstName, @NonNull TextInputLayout labelLastName,
      @NonNull TextInputLayout labelMobile, @NonNull ConstraintLayout linearLayout4,
      @NonNull ConstraintLayout llProfile, @NonNull LinearLayout llSaveProfile,
      @NonNull LottieAnimationView loading, @NonNull TextView mobilelbl, @NonNull TextView tvBack,
      @NonNull TextView tvEditProfile, @NonNull TextView unverifiedUserEmail,
      @NonNull TextView verifiedEmail) {
    this.rootView = rootView;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.btnCancelProfile = btnCancelProfile;
    this.btnDeleteProfile = btnDeleteProfile;
    this.btnSaveProfile = btnSaveProfile;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cvEmailTi = cvEmailTi;
    this.cvFirstNameTi = cvFirstNameTi;
    this.cvLastNameTi = cvLastNameTi;
    this.cvMobileTi = cvMobileTi;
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
    this.tvBack = tvBack;
    this.tvEditProfile = tvEditProfile;
    this.unverifiedUserEmail = unverifiedUserEmail;
    this.verifiedEmail = verifiedEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root is detached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. Attaching happens below
    // only when the flag is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is always the earliest missing one. If both
      // etEmail and verifiedEmail are absent, only etEmail is named, because the break fires
      // before verified_email is reached.
      id = R.id.bottom_sheet_overlay;
      // Declared as View, so this lookup succeeds for any view type that carries
      // bottom_sheet_overlay.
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

      id = R.id.btnSaveProfile;
      Button btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.cardView5;
      // The typed assignment checks the class: a plain CardView under cardView5 would throw
      // ClassCastException here instead of breaking out. cardView6, typed as CardView, accepts
      // either class, since MaterialCardView extends CardView.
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

      id = R.id.etEmail;
      // A null result means no descendant of the root has this id, and the check below breaks out
      // with id still set to R.id.etEmail.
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
      // As with every typed lookup here, the view must actually be a ConstraintLayout, or the
      // assignment throws ClassCastException before the null check runs.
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
      // The LottieAnimationView type comes from the Lottie library, so a view of another class
      // under this id fails the assignment cast.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mobilelbl;
      TextView mobilelbl = ViewBindings.findChildViewById(rootView, id);
      if (mobilelbl == null) {
        break missingId;
      }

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

      id = R.id.unverified_user_email;
      TextView unverifiedUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedUserEmail == null) {
        break missingId;
      }

      id = R.id.verified_email;
      TextView verifiedEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifiedEmail == null) {
        break missingId;
      }

      // The root cast runs last, after every child is found. A root of another type fails with
      // ClassCastException rather than with the missing-view error.
      return new ActivityPersonalInformationBinding((ConstraintLayout) rootView, bottomSheetOverlay,
          btnCancelProfile, btnDeleteProfile, btnSaveProfile, cardView5, cardView6, cvEmailTi,
          cvFirstNameTi, cvLastNameTi, cvMobileTi, etEmail, etFirstName, etLastName, etMobileNumber,
          labelEditProfile, labelEmail, labelFirstName, labelLastName, labelMobile, linearLayout4,
          llProfile, llSaveProfile, loading, mobilelbl, tvBack, tvEditProfile, unverifiedUserEmail,
          verifiedEmail);
    }
    // Resolves the failed id to its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing replaces any partial binding, so the constructor is never called with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
