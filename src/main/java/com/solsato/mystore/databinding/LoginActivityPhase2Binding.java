/*
 * Holds typed references to the views of login_activity_phase2, whose root is a ScrollView holding
 * a ConstraintLayout, paired text input layouts and edit texts, buttons, tab labels and a
 * ConstraintLayout Group. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up twenty-three child views in a fixed order and passes them to the private
 * constructor. If any lookup fails, bind throws a NullPointerException with that view's resource
 * name before any instance exists, so every field of a constructed binding is non-null.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

public final class LoginActivityPhase2Binding implements ViewBinding {
  /**
   * Unlike the item layouts, the root is a ScrollView, so getRoot returns that type and bind casts
   * the root to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView backNavigationOtpLogin;

  /**
   * A ConstraintLayout found by id below the ScrollView root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView codee;

  @NonNull
  public final Button contAsGuestBtn;

  /**
   * etPassword is the TextInputLayout wrapper and etPasswordLogin is the TextInputEditText inside
   * it. Each is looked up by its own id, so bind fails if either one is missing.
   */
  @NonNull
  public final TextInputLayout etPassword;

  @NonNull
  public final TextInputEditText etPasswordLogin;

  @NonNull
  public final TextInputLayout etUsername;

  @NonNull
  public final TextInputEditText etUsernameLogin;

  @NonNull
  public final TextView forgotPasswordBtn;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout XML.
   */
  @NonNull
  public final Group gpLoginPassword;

  @NonNull
  public final TextView greetingTextview;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button loginWithEmailPassword;

  @NonNull
  public final TextView loginerror;

  @NonNull
  public final ImageView logoImageview;

  @NonNull
  public final LinearLayout orSection;

  @NonNull
  public final ImageView passwordEyeLogin;

  @NonNull
  public final TextView signCreatAccount;

  @NonNull
  public final TextView signInTextview;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabOneTextview;

  @NonNull
  public final TextView tabTwoTextview;

  /**
   * Reached only from bind after all twenty-three lookups succeed; the fields are assigned once
   * and never change.
   */
  private LoginActivityPhase2Binding(@NonNull ScrollView rootView,
      @NonNull TextView backNavigationOtpLogin, @NonNull ConstraintLayout clMain,
      @NonNull TextView codee, @NonNull Button contAsGuestBtn, @NonNull TextInputLayout etPassword,
      @NonNull TextInputEditText etPasswordLogin, @NonNull TextInputLayout etUsername,
      @NonNull TextInputEditText etUsernameLogin, @NonNull TextView forgotPasswordBtn,
      @NonNull Group gpLoginPassword, @NonNull TextView greetingTextview, @NonNull Button loginBtn,
      @NonNull Button loginWithEmailPassword, @NonNull TextView loginerror,
      @NonNull ImageView logoImageview, @NonNull LinearLayout orSection,
      @NonNull ImageView passwordEyeLogin, @NonNull TextView signCreatAccount,
      @NonNull TextView signInTextview, @NonNull TextView signUp, @NonNull LinearLayout tabLayout,
      @NonNull TextView tabOneTextview, @NonNull TextView tabTwoTextview) {
    this.rootView = rootView;
    this.backNavigationOtpLogin = backNavigationOtpLogin;
    this.clMain = clMain;
    this.codee = codee;
    this.contAsGuestBtn = contAsGuestBtn;
    this.etPassword = etPassword;
    this.etPasswordLogin = etPasswordLogin;
    this.etUsername = etUsername;
    this.etUsernameLogin = etUsernameLogin;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.gpLoginPassword = gpLoginPassword;
    this.greetingTextview = greetingTextview;
    this.loginBtn = loginBtn;
    this.loginWithEmailPassword = loginWithEmailPassword;
    this.loginerror = loginerror;
    this.logoImageview = logoImageview;
    this.orSection = orSection;
    this.passwordEyeLogin = passwordEyeLogin;
    this.signCreatAccount = signCreatAccount;
    this.signInTextview = signInTextview;
    this.signUp = signUp;
    this.tabLayout = tabLayout;
    this.tabOneTextview = tabOneTextview;
    this.tabTwoTextview = tabTwoTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityPhase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityPhase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_phase2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityPhase2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_navigation_otp_login;
      TextView backNavigationOtpLogin = ViewBindings.findChildViewById(rootView, id);
      if (backNavigationOtpLogin == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.codee;
      TextView codee = ViewBindings.findChildViewById(rootView, id);
      if (codee == null) {
        break missingId;
      }

      id = R.id.cont_as_guest_btn;
      Button contAsGuestBtn = ViewBindings.findChildViewById(rootView, id);
      if (contAsGuestBtn == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputLayout etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_login;
      TextInputEditText etPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLogin == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextInputLayout etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_username_login;
      TextInputEditText etUsernameLogin = ViewBindings.findChildViewById(rootView, id);
      if (etUsernameLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password_btn;
      TextView forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.gp_login_password;
      Group gpLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (gpLoginPassword == null) {
        break missingId;
      }

      id = R.id.greeting_textview;
      TextView greetingTextview = ViewBindings.findChildViewById(rootView, id);
      if (greetingTextview == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_with_email_password;
      Button loginWithEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginWithEmailPassword == null) {
        break missingId;
      }

      id = R.id.loginerror;
      TextView loginerror = ViewBindings.findChildViewById(rootView, id);
      if (loginerror == null) {
        break missingId;
      }

      id = R.id.logo_imageview;
      ImageView logoImageview = ViewBindings.findChildViewById(rootView, id);
      if (logoImageview == null) {
        break missingId;
      }

      id = R.id.or_section;
      LinearLayout orSection = ViewBindings.findChildViewById(rootView, id);
      if (orSection == null) {
        break missingId;
      }

      id = R.id.password_eye_login;
      ImageView passwordEyeLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordEyeLogin == null) {
        break missingId;
      }

      id = R.id.sign_creat_account;
      TextView signCreatAccount = ViewBindings.findChildViewById(rootView, id);
      if (signCreatAccount == null) {
        break missingId;
      }

      id = R.id.sign_in_textview;
      TextView signInTextview = ViewBindings.findChildViewById(rootView, id);
      if (signInTextview == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_one_textview;
      TextView tabOneTextview = ViewBindings.findChildViewById(rootView, id);
      if (tabOneTextview == null) {
        break missingId;
      }

      id = R.id.tab_two_textview;
      TextView tabTwoTextview = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when every child
      // view was found.
      return new LoginActivityPhase2Binding((ScrollView) rootView, backNavigationOtpLogin, clMain,
          codee, contAsGuestBtn, etPassword, etPasswordLogin, etUsername, etUsernameLogin,
          forgotPasswordBtn, gpLoginPassword, greetingTextview, loginBtn, loginWithEmailPassword,
          loginerror, logoImageview, orSection, passwordEyeLogin, signCreatAccount, signInTextview,
          signUp, tabLayout, tabOneTextview, tabTwoTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
