/*
 * Binds the fragment_account_password layout, whose root must be a ConstraintLayout, to 15 typed
 * views: two buttons, three TextInputEditText fields, three TextInputLayout views, two images,
 * three text views, a constraint Group and a Lottie animation view. inflate builds the tree and
 * hands the root to bind. bind searches for each id in turn and either throws naming the first one
 * absent or constructs the binding with all of them. No input, visibility or animation state is
 * set here.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class FragmentAccountPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelPwd;

  @NonNull
  public final Button btnSavePwd;

  @NonNull
  public final TextInputEditText etCurrentPwd;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etNewPwd;

  /**
   * The TextInputLayout fields are looked up separately from the edit texts, so a layout that
   * drops either kind of view fails in bind.
   */
  @NonNull
  public final TextInputLayout labelCurrentpassword;

  @NonNull
  public final TextInputLayout labelEmail;

  @NonNull
  public final TextInputLayout labelNewPwd;

  @NonNull
  public final TextView labelPwdError;

  /**
   * A constraint Group is a View found by id like the others; changing its visibility applies to
   * every view it references, not just to the Group itself.
   */
  @NonNull
  public final Group llChangePwd;

  /**
   * Held as a LottieAnimationView, so the view with id loading must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ImageView passwordEyeCurrent;

  @NonNull
  public final ImageView passwordEyeNew;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEditPwd;

  /**
   * Private and positional: bind is the only caller, and arguments sharing a type, such as the
   * three TextInputEditText fields, must stay in field order.
   */
  private FragmentAccountPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelPwd, @NonNull Button btnSavePwd,
      @NonNull TextInputEditText etCurrentPwd, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etNewPwd, @NonNull TextInputLayout labelCurrentpassword,
      @NonNull TextInputLayout labelEmail, @NonNull TextInputLayout labelNewPwd,
      @NonNull TextView labelPwdError, @NonNull Group llChangePwd,
      @NonNull LottieAnimationView loading, @NonNull ImageView passwordEyeCurrent,
      @NonNull ImageView passwordEyeNew, @NonNull TextView tvBack, @NonNull TextView tvEditPwd) {
    this.rootView = rootView;
    this.btnCancelPwd = btnCancelPwd;
    this.btnSavePwd = btnSavePwd;
    this.etCurrentPwd = etCurrentPwd;
    this.etEmail = etEmail;
    this.etNewPwd = etNewPwd;
    this.labelCurrentpassword = labelCurrentpassword;
    this.labelEmail = labelEmail;
    this.labelNewPwd = labelNewPwd;
    this.labelPwdError = labelPwdError;
    this.llChangePwd = llChangePwd;
    this.loading = loading;
    this.passwordEyeCurrent = passwordEyeCurrent;
    this.passwordEyeNew = passwordEyeNew;
    this.tvBack = tvBack;
    this.tvEditPwd = tvEditPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; attachToParent
    // true with a null parent throws at addView, and a failing bind leaves the added root in the
    // parent.
    View root = inflater.inflate(R.layout.fragment_account_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so with btnSavePwd and loading both absent the error names
      // btnSavePwd.
      id = R.id.btnCancelPwd;
      Button btnCancelPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPwd == null) {
        break missingId;
      }

      id = R.id.btnSavePwd;
      Button btnSavePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePwd == null) {
        break missingId;
      }

      id = R.id.etCurrentPwd;
      TextInputEditText etCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPwd == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      TextInputEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.labelCurrentpassword;
      TextInputLayout labelCurrentpassword = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentpassword == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      TextInputLayout labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      // The id is label_NewPwd while the field is labelNewPwd; both the lookup and the error
      // message use the id as written.
      id = R.id.label_NewPwd;
      TextInputLayout labelNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (labelNewPwd == null) {
        break missingId;
      }

      id = R.id.labelPwdError;
      TextView labelPwdError = ViewBindings.findChildViewById(rootView, id);
      if (labelPwdError == null) {
        break missingId;
      }

      id = R.id.ll_change_pwd;
      Group llChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (llChangePwd == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.password_eye_current;
      ImageView passwordEyeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (passwordEyeCurrent == null) {
        break missingId;
      }

      id = R.id.password_eye_new;
      ImageView passwordEyeNew = ViewBindings.findChildViewById(rootView, id);
      if (passwordEyeNew == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvEditPwd;
      TextView tvEditPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPwd == null) {
        break missingId;
      }

      // The root cast runs only after all 15 children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child exists.
      return new FragmentAccountPasswordBinding((ConstraintLayout) rootView, btnCancelPwd,
          btnSavePwd, etCurrentPwd, etEmail, etNewPwd, labelCurrentpassword, labelEmail,
          labelNewPwd, labelPwdError, llChangePwd, loading, passwordEyeCurrent, passwordEyeNew,
          tvBack, tvEditPwd);
    }
    // For example, if password_eye_new is missing, the message ends with
    // com.solsato.mystore:id/password_eye_new; the views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
