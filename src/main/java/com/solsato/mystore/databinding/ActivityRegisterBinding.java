/*
 * Holds typed references to the views of the register layout, so callers need no repeated lookups
 * or casts. A caller either uses one of the inflate methods, which inflate
 * R.layout.activity_register and pass its root to bind, or calls bind directly on a root it
 * already has. bind looks up each of the 42 child views by id in a fixed order. Only if every one
 * is found does it pass them to the private constructor, which stores them in final fields;
 * otherwise it throws, naming the first id that was missing. getRoot then returns the top
 * LinearLayout.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and
 * non-null, so once a binding exists each view reference stays fixed for its lifetime.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the view ids with underscores dropped and the next letter upper-cased, as
   * the lookups in bind show: Label_first_name_ti becomes LabelFirstNameTi and separator4_1
   * becomes separator41. Changing an id therefore means changing both the lookup in bind and the
   * matching field.
   */
  @NonNull
  public final TextInputLayout LabelFirstNameTi;

  @NonNull
  public final TextInputLayout LabelLastNameIt;

  @NonNull
  public final TextInputLayout LabelPasswordTi;

  @NonNull
  public final TextInputLayout LabelRepeatPasswordTi;

  @NonNull
  public final CheckBox acceptPrivacy;

  @NonNull
  public final CheckBox acceptTermsCb;

  @NonNull
  public final TextView acceptTitle;

  @NonNull
  public final TextView acceptTitlePrivacy;

  @NonNull
  public final Button back;

  @NonNull
  public final Button btLanguage;

  /**
   * The cv cards, the label layouts and the Ti edit texts are separate fields, each found by its
   * own id. bind checks only that each one exists somewhere under the root, not how they are
   * nested.
   */
  @NonNull
  public final MaterialCardView cardView5;

  @NonNull
  public final MaterialCardView cvEmailTi;

  @NonNull
  public final MaterialCardView cvFirstNameTi;

  @NonNull
  public final MaterialCardView cvLastNameTi;

  @NonNull
  public final MaterialCardView cvMobileTi;

  @NonNull
  public final MaterialCardView cvPasswordTi;

  @NonNull
  public final TextInputEditText emailTi;

  @NonNull
  public final TextInputEditText firstNameTi;

  @NonNull
  public final TextView haveAnAccount;

  @NonNull
  public final TextInputLayout labelEmailTi;

  @NonNull
  public final TextInputLayout labelMobileTi;

  @NonNull
  public final TextInputEditText lastNameIt;

  @NonNull
  public final TextView linkPrivacy;

  @NonNull
  public final LottieAnimationView loadingRegister;

  @NonNull
  public final TextInputEditText mobileTi;

  @NonNull
  public final CheckBox newsLetter;

  @NonNull
  public final TextView newsLetterTitle;

  @NonNull
  public final LinearLayout orSection;

  @NonNull
  public final TextInputEditText passwordTi;

  @NonNull
  public final TextInputEditText repeatPasswordTi;

  /**
   * The separator fields are typed as plain View, so only View methods can be used on them without
   * a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator41;

  @NonNull
  public final View separatorName;

  @NonNull
  public final Button signInTxt;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TextView signTitleSub;

  @NonNull
  public final TextView signupBtn;

  @NonNull
  public final TextView termsConditions;

  @NonNull
  public final ConstraintLayout userInputSection;

  /**
   * Stores the references it is given without checking them. bind is the only caller and passes
   * arguments in field order, so adding a view means updating the field, this parameter list and
   * the constructor call in bind together.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout LabelFirstNameTi, @NonNull TextInputLayout LabelLastNameIt,
      @NonNull TextInputLayout LabelPasswordTi, @NonNull TextInputLayout LabelRepeatPasswordTi,
      @NonNull CheckBox acceptPrivacy, @NonNull CheckBox acceptTermsCb,
      @NonNull TextView acceptTitle, @NonNull TextView acceptTitlePrivacy, @NonNull Button back,
      @NonNull Button btLanguage, @NonNull MaterialCardView cardView5,
      @NonNull MaterialCardView cvEmailTi, @NonNull MaterialCardView cvFirstNameTi,
      @NonNull MaterialCardView cvLastNameTi, @NonNull MaterialCardView cvMobileTi,
      @NonNull MaterialCardView cvPasswordTi, @NonNull TextInputEditText emailTi,
      @NonNull TextInputEditText firstNameTi, @NonNull TextView haveAnAccount,
      @NonNull TextInputLayout labelEmailTi, @NonNull TextInputLayout labelMobileTi,
      @NonNull TextInputEditText lastNameIt, @NonNull TextView linkPrivacy,
      @NonNull LottieAnimationView loadingRegister, @NonNull TextInputEditText mobileTi,
      @NonNull CheckBox newsLetter, @NonNull TextView newsLetterTitle,
      @NonNull LinearLayout orSection, @NonNull TextInputEditText passwordTi,
      @NonNull TextInputEditText repeatPasswordTi, @NonNull View separator,
      @NonNull View separator2, @NonNull View separator3, @NonNull View separator4,
      @NonNull View separator41, @NonNull View separatorName, @NonNull Button signInTxt,
      @NonNull TextView signTitle, @NonNull TextView signTitleSub, @NonNull TextView signupBtn,
      @NonNull TextView termsConditions, @NonNull ConstraintLayout userInputSection) {
    this.rootView = rootView;
    this.LabelFirstNameTi = LabelFirstNameTi;
    this.LabelLastNameIt = LabelLastNameIt;
    this.LabelPasswordTi = LabelPasswordTi;
    this.LabelRepeatPasswordTi = LabelRepeatPasswordTi;
    this.acceptPrivacy = acceptPrivacy;
    this.acceptTermsCb = acceptTermsCb;
    this.acceptTitle = acceptTitle;
    this.acceptTitlePrivacy = acceptTitlePrivacy;
    this.back = back;
    this.btLanguage = btLanguage;
    this.cardView5 = cardView5;
    this.cvEmailTi = cvEmailTi;
    this.cvFirstNameTi = cvFirstNameTi;
    this.cvLastNameTi = cvLastNameTi;
    this.cvMobileTi = cvMobileTi;
    this.cvPasswordTi = cvPasswordTi;
    this.emailTi = emailTi;
    this.firstNameTi = firstNameTi;
    this.haveAnAccount = haveAnAccount;
    this.labelEmailTi = labelEmailTi;
    this.labelMobileTi = labelMobileTi;
    this.lastNameIt = lastNameIt;
    this.linkPrivacy = linkPrivacy;
    this.loadingRegister = loadingRegister;
    this.mobileTi = mobileTi;
    this.newsLetter = newsLetter;
    this.newsLetterTitle = newsLetterTitle;
    this.orSection = orSection;
    this.passwordTi = passwordTi;
    this.repeatPasswordTi = repeatPasswordTi;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator41 = separator41;
    this.separatorName = separatorName;
    this.signInTxt = signInTxt;
    this.signTitle = signTitle;
    this.signTitleSub = signTitleSub;
    this.signupBtn = signupBtn;
    this.termsConditions = termsConditions;
    this.userInputSection = userInputSection;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers can use layout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters from the XML are not resolved
   * against any parent, and nothing is attached.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // inflated layout itself rather than parent, which is what bind needs. Passing parent still
    // lets the inflater build layout parameters matching the parent's type.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, from inflate or elsewhere, as long as every id below can be found beneath
   * it.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched for. When a lookup fails and control
    // leaves the block, the code after the block therefore still knows which view was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the constructor call.
    // Because lookups run in this fixed order, only the first missing id is reported: if both
    // accept_privacy and back are absent, the message names accept_privacy.
    missingId: {
      id = R.id.Label_first_name_ti;
      // findChildViewById searches among the descendants of rootView and does not match rootView
      // itself. A view that is found but has a different type than the variable fails with
      // ClassCastException at the assignment instead of breaking out.
      TextInputLayout LabelFirstNameTi = ViewBindings.findChildViewById(rootView, id);
      if (LabelFirstNameTi == null) {
        break missingId;
      }

      id = R.id.Label_last_name_it;
      TextInputLayout LabelLastNameIt = ViewBindings.findChildViewById(rootView, id);
      if (LabelLastNameIt == null) {
        break missingId;
      }

      id = R.id.Label_password_ti;
      TextInputLayout LabelPasswordTi = ViewBindings.findChildViewById(rootView, id);
      if (LabelPasswordTi == null) {
        break missingId;
      }

      id = R.id.Label_repeat_password_ti;
      TextInputLayout LabelRepeatPasswordTi = ViewBindings.findChildViewById(rootView, id);
      if (LabelRepeatPasswordTi == null) {
        break missingId;
      }

      id = R.id.accept_privacy;
      CheckBox acceptPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (acceptPrivacy == null) {
        break missingId;
      }

      id = R.id.accept_terms_cb;
      CheckBox acceptTermsCb = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsCb == null) {
        break missingId;
      }

      id = R.id.accept_title;
      TextView acceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceptTitle == null) {
        break missingId;
      }

      id = R.id.accept_title_privacy;
      TextView acceptTitlePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (acceptTitlePrivacy == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_language;
      Button btLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btLanguage == null) {
        break missingId;
      }

      id = R.id.cardView5;
      MaterialCardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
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

      id = R.id.cv_password_ti;
      MaterialCardView cvPasswordTi = ViewBindings.findChildViewById(rootView, id);
      if (cvPasswordTi == null) {
        break missingId;
      }

      id = R.id.email_ti;
      TextInputEditText emailTi = ViewBindings.findChildViewById(rootView, id);
      if (emailTi == null) {
        break missingId;
      }

      id = R.id.first_name_ti;
      TextInputEditText firstNameTi = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTi == null) {
        break missingId;
      }

      id = R.id.have_an_account;
      TextView haveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (haveAnAccount == null) {
        break missingId;
      }

      id = R.id.label_email_ti;
      TextInputLayout labelEmailTi = ViewBindings.findChildViewById(rootView, id);
      if (labelEmailTi == null) {
        break missingId;
      }

      id = R.id.label_mobile_ti;
      TextInputLayout labelMobileTi = ViewBindings.findChildViewById(rootView, id);
      if (labelMobileTi == null) {
        break missingId;
      }

      id = R.id.last_name_it;
      TextInputEditText lastNameIt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameIt == null) {
        break missingId;
      }

      id = R.id.link_privacy;
      TextView linkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linkPrivacy == null) {
        break missingId;
      }

      id = R.id.loading_register;
      LottieAnimationView loadingRegister = ViewBindings.findChildViewById(rootView, id);
      if (loadingRegister == null) {
        break missingId;
      }

      id = R.id.mobile_ti;
      TextInputEditText mobileTi = ViewBindings.findChildViewById(rootView, id);
      if (mobileTi == null) {
        break missingId;
      }

      id = R.id.news_letter;
      CheckBox newsLetter = ViewBindings.findChildViewById(rootView, id);
      if (newsLetter == null) {
        break missingId;
      }

      id = R.id.news_letter_title;
      TextView newsLetterTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterTitle == null) {
        break missingId;
      }

      id = R.id.or_section;
      LinearLayout orSection = ViewBindings.findChildViewById(rootView, id);
      if (orSection == null) {
        break missingId;
      }

      id = R.id.password_ti;
      TextInputEditText passwordTi = ViewBindings.findChildViewById(rootView, id);
      if (passwordTi == null) {
        break missingId;
      }

      id = R.id.repeat_password_ti;
      TextInputEditText repeatPasswordTi = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordTi == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator4_1;
      View separator41 = ViewBindings.findChildViewById(rootView, id);
      if (separator41 == null) {
        break missingId;
      }

      id = R.id.separator_name;
      View separatorName = ViewBindings.findChildViewById(rootView, id);
      if (separatorName == null) {
        break missingId;
      }

      id = R.id.sign_in_txt;
      Button signInTxt = ViewBindings.findChildViewById(rootView, id);
      if (signInTxt == null) {
        break missingId;
      }

      id = R.id.sign_title;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.sign_title_sub;
      TextView signTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (signTitleSub == null) {
        break missingId;
      }

      id = R.id.signup_btn;
      TextView signupBtn = ViewBindings.findChildViewById(rootView, id);
      if (signupBtn == null) {
        break missingId;
      }

      id = R.id.terms_conditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      id = R.id.user_input_section;
      ConstraintLayout userInputSection = ViewBindings.findChildViewById(rootView, id);
      if (userInputSection == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, LabelFirstNameTi,
          LabelLastNameIt, LabelPasswordTi, LabelRepeatPasswordTi, acceptPrivacy, acceptTermsCb,
          acceptTitle, acceptTitlePrivacy, back, btLanguage, cardView5, cvEmailTi, cvFirstNameTi,
          cvLastNameTi, cvMobileTi, cvPasswordTi, emailTi, firstNameTi, haveAnAccount,
          labelEmailTi, labelMobileTi, lastNameIt, linkPrivacy, loadingRegister, mobileTi,
          newsLetter, newsLetterTitle, orSection, passwordTi, repeatPasswordTi, separator,
          separator2, separator3, separator4, separator41, separatorName, signInTxt, signTitle,
          signTitleSub, signupBtn, termsConditions, userInputSection);
    }
    // Turns the failing numeric id back into its resource name for the message. This runs only
    // after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
