/*
 * Gives a caller typed, non-null handles to the 32 named views of the activity_login_new layout,
 * whose root is a RelativeLayout, so no separate lookups are needed. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each view by id and then does one
 * of two things: it throws a NullPointerException naming the first id it cannot find, or it builds
 * the object through the private constructor. A caller may also call bind directly on a tree it
 * inflated itself, as long as that tree's root is a RelativeLayout. Every field is final and set
 * once, so a binding stays tied to the single tree it was built from.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

/**
 * Holds one final reference per required view. The constructor is private, so bind is the only way
 * to create an instance, and every field has been checked non-null before it is stored.
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. The cast in bind is
   * what narrows it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView code;

  @NonNull
  public final Button contAsGuestBtn;

  @NonNull
  public final TextInputLayout etPassword;

  @NonNull
  public final TextInputEditText etPasswordLogin;

  @NonNull
  public final TextInputLayout etUsername;

  @NonNull
  public final TextInputEditText etUsernameLogin;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final TextView forgotPasswordBtn;

  @NonNull
  public final ImageView google;

  /**
   * A ConstraintLayout Group has no visible content of its own. Setting its visibility changes the
   * views it references in the layout.
   */
  @NonNull
  public final Group gpLoginPassword;

  @NonNull
  public final TextView greetingTextview;

  @NonNull
  public final Group group;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginTitle;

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
  public final ConstraintLayout socialContainer;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View socialDivider1;

  @NonNull
  public final View socialDivider2;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabOneTextview;

  @NonNull
  public final TextView tabTwoTextview;

  @NonNull
  public final Toolbar toolbarLogin;

  @NonNull
  public final Button tvEmPass;

  @NonNull
  public final ImageView twitter;

  /**
   * Arguments arrive in field order, and bind has already checked each one for null, so nothing
   * here validates them again.
   */
  private ActivityLoginNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull TextView code, @NonNull Button contAsGuestBtn,
      @NonNull TextInputLayout etPassword, @NonNull TextInputEditText etPasswordLogin,
      @NonNull TextInputLayout etUsername, @NonNull TextInputEditText etUsernameLogin,
      @NonNull ImageView facebook, @NonNull TextView forgotPasswordBtn, @NonNull ImageView google,
      @NonNull Group gpLoginPassword, @NonNull TextView greetingTextview, @NonNull Group group,
      @NonNull LottieAnimationView loading, @NonNull Button loginBtn, @NonNull TextView loginTitle,
      @NonNull TextView loginerror, @NonNull ImageView logoImageview,
      @NonNull LinearLayout orSection, @NonNull ImageView passwordEyeLogin,
      @NonNull TextView signCreatAccount, @NonNull TextView signInTextview,
      @NonNull TextView signUp, @NonNull ConstraintLayout socialContainer,
      @NonNull View socialDivider1, @NonNull View socialDivider2,
      @NonNull LinearLayout tabLayout, @NonNull TextView tabOneTextview,
      @NonNull TextView tabTwoTextview, @NonNull Toolbar toolbarLogin, @NonNull Button tvEmPass,
      @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.code = code;
    this.contAsGuestBtn = contAsGuestBtn;
    this.etPassword = etPassword;
    this.etPasswordLogin = etPasswordLogin;
    this.etUsername = etUsername;
    this.etUsernameLogin = etUsernameLogin;
    this.facebook = facebook;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.google = google;
    this.gpLoginPassword = gpLoginPassword;
    this.greetingTextview = greetingTextview;
    this.group = group;
    this.loading = loading;
    this.loginBtn = loginBtn;
    this.loginTitle = loginTitle;
    this.loginerror = loginerror;
    this.logoImageview = logoImageview;
    this.orSection = orSection;
    this.passwordEyeLogin = passwordEyeLogin;
    this.signCreatAccount = signCreatAccount;
    this.signInTextview = signInTextview;
    this.signUp = signUp;
    this.socialContainer = socialContainer;
    this.socialDivider1 = socialDivider1;
    this.socialDivider2 = socialDivider2;
    this.tabLayout = tabLayout;
    this.tabOneTextview = tabOneTextview;
    this.tabTwoTextview = tabTwoTextview;
    this.toolbarLogin = toolbarLogin;
    this.tvEmPass = tvEmPass;
    this.twitter = twitter;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build LayoutParams.
   * The root element's layout attributes are therefore not applied until something adds the view
   * to a parent.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply LayoutParams for the root.
    // Attaching is done separately below, so the inflater returns the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated and verifies all 32 views before constructing
   * anything.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left normally only by the return at its end. The statements after it therefore
    // run only when a break has fired, which means only on failure.
    missingId: {
      // The lookups run in this fixed order, so when several views are absent the error names the
      // earliest one. For example, if both code and twitter are missing, the break at code fires
      // first and the message names code alone.
      id = R.id.cl_main;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null
      // instead of throwing when no view has the id. If a view has the id but a different class,
      // this assignment fails with ClassCastException rather than producing the missing-view
      // error.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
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

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.forgot_password_btn;
      TextView forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.google;
      ImageView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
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

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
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

      id = R.id.social_container;
      ConstraintLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialContainer == null) {
        break missingId;
      }

      // The lookup is typed as plain View, so a view of any class with this id passes.
      id = R.id.social_divider1;
      View socialDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (socialDivider1 == null) {
        break missingId;
      }

      id = R.id.social_divider2;
      View socialDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (socialDivider2 == null) {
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

      id = R.id.toolbar_login;
      Toolbar toolbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogin == null) {
        break missingId;
      }

      id = R.id.tv_em_pass;
      Button tvEmPass = ViewBindings.findChildViewById(rootView, id);
      if (tvEmPass == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all 32 lookups found a view.
      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore throws ClassCastException, and only when all the child views
      // exist.
      return new ActivityLoginNewBinding((RelativeLayout) rootView, clMain, code, contAsGuestBtn,
          etPassword, etPasswordLogin, etUsername, etUsernameLogin, facebook, forgotPasswordBtn,
          google, gpLoginPassword, greetingTextview, group, loading, loginBtn, loginTitle,
          loginerror, logoImageview, orSection, passwordEyeLogin, signCreatAccount, signInTextview,
          signUp, socialContainer, socialDivider1, socialDivider2, tabLayout, tabOneTextview,
          tabTwoTextview, toolbarLogin, tvEmPass, twitter);
    }
    // getResourceName turns the int in id into its package:type/entry name, so a missing
    // login_btn, for example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, before any caller can read a null from a field marked non-null. A layout
    // that lacks one of these ids cannot produce a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
