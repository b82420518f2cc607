/*
 * Gives an activity typed access to the views of the activity_guest_info layout: a
 * CoordinatorLayout root and twenty-seven required children, including four TextInputEditText
 * inputs with their TextInputLayout and MaterialCardView holders, several TextViews, a Button and
 * a LottieAnimationView. Both inflate overloads end in bind, which looks up each id in a fixed
 * order. It either calls the private constructor with every view or throws, naming the first id it
 * could not find. A finished binding never changes, and its fields point into the live view tree
 * rather than at copies, so input typed by the user is read through them.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

/**
 * Every public field is final and non-null because instances come only from bind, which rejects
 * the layout before construction if any required view is absent.
 */
public final class ActivityGuestInfoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CoordinatorLayout, so a layout whose top element is another
   * class fails with ClassCastException, and only after all child lookups have passed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as plain View, so whatever class the layout uses for this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View bottomSheetOverlay;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final MaterialCardView cardView5;

  @NonNull
  public final ConstraintLayout constraintLayout10;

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

  /**
   * The four input fields; each reference is the same EditText that is on screen, so getText
   * reflects current user input.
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

  @NonNull
  public final TextInputLayout labelEmail;

  @NonNull
  public final TextInputLayout labelFirstName;

  @NonNull
  public final TextInputLayout labelLastName;

  @NonNull
  public final TextInputLayout labelMobile;

  @NonNull
  public final ConstraintLayout llToolbar;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView mobilelbl;

  @NonNull
  public final TextView toolbar;

  @NonNull
  public final TextView tvEditGuestProfile;

  /**
   * All four of these TextViews are required ids; a layout variant that leaves any of them out
   * fails in bind rather than when the field is first read.
   */
  @NonNull
  public final TextView unverifiedMobile;

  @NonNull
  public final TextView unverifiedUserEmail;

  @NonNull
  public final TextView verifiedEmail;

  @NonNull
  public final TextView verifiedMobile;

  /**
   * Stores references only and checks nothing, relying on bind to have rejected missing views.
   * Many parameters share a type, so the argument order in bind must follow this signature
   * exactly; a swapped pair would still compile.
   */
  private ActivityGuestInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomSheetOverlay, @NonNull Button btnContinue,
      @NonNull MaterialCardView cardView5, @NonNull ConstraintLayout constraintLayout10,
      @NonNull MaterialCardView cvEmailTi, @NonNull MaterialCardView cvFirstNameTi,
      @NonNull MaterialCardView cvLastNameTi, @NonNull MaterialCardView cvMobileTi,
      @NonNull ConstraintLayout detailLayout, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextView labelEditProfile,
      @NonNull TextInputLayout labelEmail, @NonNull TextInputLayout labelFirstName,
      @NonNull TextInputLayout labelLastName, @NonNull TextInputLayout labelMobile,
      @NonNull ConstraintLayout llToolbar, @NonNull LottieAnimationView loading,
      @NonNull TextView mobilelbl, @NonNull TextView toolbar, @NonNull TextView tvEditGuestProfile,
      @NonNull TextView unverifiedMobile, @NonNull TextView unverifiedUserEmail,
      @NonNull TextView verifiedEmail, @NonNull TextView verifiedMobile) {
    this.rootView = rootView;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.btnContinue = btnContinue;
    this.cardView5 = cardView5;
    this.constraintLayout10 = constraintLayout10;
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
    this.llToolbar = llToolbar;
    this.loading = loading;
    this.mobilelbl = mobilelbl;
    this.toolbar = toolbar;
    this.tvEditGuestProfile = tvEditGuestProfile;
    this.unverifiedMobile = unverifiedMobile;
    this.unverifiedUserEmail = unverifiedUserEmail;
    this.verifiedEmail = verifiedEmail;
    this.verifiedMobile = verifiedMobile;
  }

  /**
   * Returns the root passed to bind, narrowed from View to CoordinatorLayout; the same instance
   * comes back on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout_ attributes
   * against, so they are ignored and the returned tree stays detached until the caller attaches
   * it.
   */
  @NonNull
  public static ActivityGuestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build matching layout params. Attachment
   * is kept false there and done by addView instead, because inflate with attach set would return
   * the parent, and bind needs the layout's own root.
   */
  @NonNull
  public static ActivityGuestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guest_info, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only ones made by inflate. Lookups
   * run in field order and stop at the first absent id. For example, if neither btnContinue nor
   * toolbar existed, the search stops at btnContinue and only that name appears in the message.
   */
  @NonNull
  public static ActivityGuestInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records its id before the lookup, so a break leaves exactly the failing id
      // behind for the message built after the block.
      id = R.id.bottom_sheet_overlay;
      View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      // findChildViewById is generic, so the assignment casts the result; a view with this id that
      // is not a Button throws ClassCastException instead of taking the missing-id path.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardView5;
      MaterialCardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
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

      id = R.id.ll_toolbar;
      ConstraintLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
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

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEditGuestProfile;
      TextView tvEditGuestProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGuestProfile == null) {
        break missingId;
      }

      id = R.id.unverified_mobile;
      TextView unverifiedMobile = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedMobile == null) {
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

      id = R.id.verified_mobile;
      TextView verifiedMobile = ViewBindings.findChildViewById(rootView, id);
      if (verifiedMobile == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups returned non-null views.
      return new ActivityGuestInfoBinding((CoordinatorLayout) rootView, bottomSheetOverlay,
          btnContinue, cardView5, constraintLayout10, cvEmailTi, cvFirstNameTi, cvLastNameTi,
          cvMobileTi, detailLayout, etEmail, etFirstName, etLastName, etMobileNumber,
          labelEditProfile, labelEmail, labelFirstName, labelLastName, labelMobile, llToolbar,
          loading, mobilelbl, toolbar, tvEditGuestProfile, unverifiedMobile, unverifiedUserEmail,
          verifiedEmail, verifiedMobile);
    }
    // getResourceName expands the numeric id into package:type/entry form, so a missing etEmail
    // yields a message ending in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the resource name identifies the layout entry directly, instead of leaving
    // a null in a field annotated NonNull to fail on some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
