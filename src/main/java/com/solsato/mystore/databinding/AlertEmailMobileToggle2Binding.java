/*
 * Binds the alert_email_mobile_toggle_2 layout, a RelativeLayout root holding seventeen required
 * views. These are card containers, two TextInputLayouts with two TextInputEditTexts, a RadioGroup
 * with three MaterialRadioButtons, an image, an inner ConstraintLayout, and text views including
 * title, code, noButton and yesButton. The inflate methods build the tree and call bind. bind
 * looks up the ids in the order the fields are declared, stops at the first one not found and
 * throws a NullPointerException with its resource name. A returned binding therefore has every
 * field non-null.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

public final class AlertEmailMobileToggle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView5;

  @NonNull
  public final TextView code;

  @NonNull
  public final MaterialCardView cvEmailTi;

  @NonNull
  public final MaterialCardView cvMobileTi;

  /**
   * etEmail is a TextInputLayout and etEmailLogin a TextInputEditText, so typed text is read from
   * the latter; the same split holds for etUsername and etUsernameLogin.
   */
  @NonNull
  public final TextInputLayout etEmail;

  @NonNull
  public final TextInputEditText etEmailLogin;

  @NonNull
  public final TextInputLayout etUsername;

  @NonNull
  public final TextInputEditText etUsernameLogin;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * noButton and yesButton are TextViews, not Buttons, so clicks are handled with
   * setOnClickListener as on any view.
   */
  @NonNull
  public final TextView noButton;

  @NonNull
  public final MaterialRadioButton radioBoth;

  @NonNull
  public final MaterialRadioButton radioEmail;

  /**
   * RadioGroup.getCheckedRadioButtonId returns -1 when no button in the group is checked, so
   * callers reading the choice must handle that case.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton radioMobile;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yesButton;

  private AlertEmailMobileToggle2Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView5, @NonNull TextView code,
      @NonNull MaterialCardView cvEmailTi, @NonNull MaterialCardView cvMobileTi,
      @NonNull TextInputLayout etEmail, @NonNull TextInputEditText etEmailLogin,
      @NonNull TextInputLayout etUsername, @NonNull TextInputEditText etUsernameLogin,
      @NonNull ImageView image, @NonNull ConstraintLayout mainLayout, @NonNull TextView noButton,
      @NonNull MaterialRadioButton radioBoth, @NonNull MaterialRadioButton radioEmail,
      @NonNull RadioGroup radioGroup, @NonNull MaterialRadioButton radioMobile,
      @NonNull TextView title, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.cardView5 = cardView5;
    this.code = code;
    this.cvEmailTi = cvEmailTi;
    this.cvMobileTi = cvMobileTi;
    this.etEmail = etEmail;
    this.etEmailLogin = etEmailLogin;
    this.etUsername = etUsername;
    this.etUsernameLogin = etUsernameLogin;
    this.image = image;
    this.mainLayout = mainLayout;
    this.noButton = noButton;
    this.radioBoth = radioBoth;
    this.radioEmail = radioEmail;
    this.radioGroup = radioGroup;
    this.radioMobile = radioMobile;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertEmailMobileToggle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEmailMobileToggle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates alert_email_mobile_toggle_2 without attaching it. When attachToParent is true the
    // view is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.alert_email_mobile_toggle_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can be used on its own with a view tree that was inflated elsewhere. After construction
   * the binding does no further lookups and only holds the references it was given.
   */
  @NonNull
  public static AlertEmailMobileToggle2Binding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in sequence. A layout missing both et_email and image, for example,
    // fails at et_email, the fifth lookup, and image is never searched.
    missingId: {
      id = R.id.cardView5;
      MaterialCardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.cv_email_ti;
      MaterialCardView cvEmailTi = ViewBindings.findChildViewById(rootView, id);
      if (cvEmailTi == null) {
        break missingId;
      }

      id = R.id.cv_mobile_ti;
      MaterialCardView cvMobileTi = ViewBindings.findChildViewById(rootView, id);
      if (cvMobileTi == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputLayout etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_email_login;
      TextInputEditText etEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (etEmailLogin == null) {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // mainLayout is a ConstraintLayout found by id, so it is a different view from the
      // RelativeLayout root returned by getRoot.
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noButton;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.radioBoth;
      MaterialRadioButton radioBoth = ViewBindings.findChildViewById(rootView, id);
      if (radioBoth == null) {
        break missingId;
      }

      id = R.id.radioEmail;
      MaterialRadioButton radioEmail = ViewBindings.findChildViewById(rootView, id);
      if (radioEmail == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioMobile;
      MaterialRadioButton radioMobile = ViewBindings.findChildViewById(rootView, id);
      if (radioMobile == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yesButton;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root is cast to RelativeLayout, so
      // any other root type throws ClassCastException.
      return new AlertEmailMobileToggle2Binding((RelativeLayout) rootView, cardView5, code,
          cvEmailTi, cvMobileTi, etEmail, etEmailLogin, etUsername, etUsernameLogin, image,
          mainLayout, noButton, radioBoth, radioEmail, radioGroup, radioMobile, title, yesButton);
    }
    // The message is the fixed prefix joined to the full resource name, in package:type/entry
    // form, of the id where the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
